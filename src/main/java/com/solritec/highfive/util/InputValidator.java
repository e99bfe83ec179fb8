package com.solritec.highfive.util;

/**
 * Form checks of the login, register and reset screens.
 */
public class InputValidator {

    /**
     * The SMS code has six characters.
     */
    public static boolean isValidVerifyCode(String code) {
        return code != null && code.length() == 6;
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6;
    }
}
