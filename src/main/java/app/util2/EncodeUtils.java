package app.util2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Numbers that the server sends as text, and text put into URLs.
 */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    /** The number in the (trimmed) text; 0 when it is empty or not a whole number. */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        return toInt(text);
    }

    public static int parseTotal(String text) {
        return toInt(text);
    }

    public static int parseProgress(String text) {
        return toInt(text);
    }

    public static int a(String text) {
        return toInt(text);
    }

    /** The text URL-encoded as UTF-8; "" for null. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
