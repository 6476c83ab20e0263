package compress;

/**
 * Which files ImageCompressor compresses; the others are handed on as they are.
 */
public interface CompressFilter {
    boolean accept(String path);
}
