package gifdecoder;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * The frames of a loaded gif, read through the image loader's gif decoder.
 */
public class FrameDecoder {

    private final GifDecoder decoder;

    public FrameDecoder(GifDecoder decoder) {
        this.decoder = decoder;
    }

    /** The display time of frame n in milliseconds. */
    public int getDelay(int n) {
        return decoder.getDelay(n);
    }
}
