/*
 * Walks an evaluation XML string once with a pull parser and builds an EvaluateResult in a single
 * pass. A read_chapter score replaces any sentence score seen before it, and sentence tags after
 * it are ignored; without read_chapter, each sentence overwrites the last, so the final one wins.
 * Each word tag starts a new WordResult, and phone tags inside it take the most recent syll_score.
 * A parse error is printed and the partly filled result is still returned.
 */
package com.solritec.highfive.mvp.model.evaluation.parser;

import android.util.Xml;

import com.solritec.highfive.mvp.model.evaluation.EvaluateResult;
import com.solritec.highfive.mvp.model.evaluation.result.PhoneResult;
import com.solritec.highfive.mvp.model.evaluation.result.WordResult;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * 解析讯飞语音评测（ISE）的xml结果：xml_result / 题型 / rec_paper / read_chapter / sentence / word /
 * syll / phone。总分取read_chapter的total_score（没有时取sentence的），音素的得分取所在音节的syll_score。
 */
public class EvaluationResultParser {

    public EvaluateResult parse(String xml) {
        EvaluateResult result = new EvaluateResult();
        // Set once read_chapter is seen; from then on sentence scores no longer overwrite
        // totalScore.
        boolean hasChapterScore = false;
        // Non-null only between a word start and end tag; phone tags outside that span are
        // dropped.
        WordResult word = null;
        // Not reset per word: a phone before any syll gets 0, and a phone after a word ends keeps
        // the last syll score seen.
        float syllScore = 0;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("read_chapter".equals(tag)) {
                        // A missing or empty total_score reads as 0 and still marks the chapter
                        // score as found.
                        result.totalScore = getFloat(parser, "total_score");
                        hasChapterScore = true;
                    } else if ("sentence".equals(tag)) {
                        if (!hasChapterScore) {
                            result.totalScore = getFloat(parser, "total_score");
                        }
                    } else if ("word".equals(tag)) {
                        // The word is added to the list at once, so a word still open when an
                        // error occurs stays in the result with the phones read so far.
                        word = new WordResult();
                        result.words.add(word);
                    } else if ("syll".equals(tag)) {
                        syllScore = getFloat(parser, "syll_score");
                    } else if ("phone".equals(tag) && word != null) {
                        PhoneResult phone = new PhoneResult();
                        phone.text = parser.getAttributeValue(null, "content");
                        // Read as a float then truncated to int: "1" gives 1, "2.7" gives 2, a
                        // missing attribute gives 0.
                        phone.type = (int) getFloat(parser, "dp_message");
                        // Every phone in the same syll gets the same score, e.g. two phones under
                        // syll_score="4.2" both get 4.2.
                        phone.score = syllScore;
                        word.phones.add(phone);
                    }
                } else if (event == XmlPullParser.END_TAG && "word".equals(parser.getName())) {
                    // Clearing word here is what makes later phone tags outside any word be
                    // skipped.
                    word = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Catches any failure, such as malformed XML or an unparsable number, and stops
            // reading; score and words collected so far are kept.
            e.printStackTrace();
        }
        return result;
    }

    private float getFloat(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        // Missing or empty reads as 0, so an absent score cannot be told apart from a real 0.
        if (value == null || value.isEmpty()) {
            return 0;
        }
        // Accepts values such as "3.25" and ignores surrounding whitespace; other text throws
        // NumberFormatException, which parse catches.
        return Float.parseFloat(value);
    }
}
