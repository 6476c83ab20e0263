package utils;

import app.util2.EncodeUtils;

/**
 * Reads numbers the server sends as text.
 */
public final class ParseUtils {
    private ParseUtils() {
    }

    /** A homework's rating level (its step property's hotspot), 0 when absent or no number. */
    public static int parseHotspot(String hotspot) {
        return EncodeUtils.toInt(hotspot);
    }
}
