/*
 * ExoPlayer extractors factory limited to the plain MP4 extractor. It is shared through INSTANCE
 * and returns a new extractor on each call.
 */
package app.video;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {

    public static final Mp4ExtractorsFactory INSTANCE = new Mp4ExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {new Mp4Extractor()};
    }
}
