package com.solritec.highfive.util;

import android.util.Base64;

/**
 * Base64 of raw bytes, on one line (it goes into an HTTP header).
 */
public class Base64Util {

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
