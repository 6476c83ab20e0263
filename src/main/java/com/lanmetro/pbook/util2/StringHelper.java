package com.lanmetro.pbook.util2;

import app.util2.StringUtil;

/**
 * Text checks under the name the point-read pages use (the work is StringUtil's).
 */
public class StringHelper {

    public static boolean isStringNotEmpty(String value) {
        return StringUtil.isStringNotEmpty(value);
    }
}
