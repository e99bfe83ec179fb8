package com.solritec.highfive.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss") and durations as the screens show them.
 */
public class TimeUtil {

    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Null when the text is not in the server's format.
     */
    public static Date parseDateTime(String text) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    /**
     * e.g. 2019年03月01日
     */
    public static String formatDateChinese(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * A game's time in ms as minutes and seconds, e.g. 1分05秒 (or 35秒 under a minute).
     */
    public static String formatDurationMinSec(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        if (minutes > 0) {
            return String.format(Locale.CHINA, "%d分%02d秒", minutes, seconds);
        }
        return String.format(Locale.CHINA, "%d秒", seconds);
    }

    /**
     * An audio length in ms as a clock, e.g. 01:05.
     */
    public static String formatDurationClock(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
