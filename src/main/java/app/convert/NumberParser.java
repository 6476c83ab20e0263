package app.convert;

/**
 * 数字文本的转换
 */
public final class NumberParser {

    /**
     * Text that is no whole number gives 0.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
