/*
 * ExoPlayer extractors factory that offers only the fragmented MP4 extractor, so no other
 * container format is tried. A single shared instance is exposed through INSTANCE.
 */
package app.video;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

public final class FragmentedMp4ExtractorsFactory implements ExtractorsFactory {

    public static final FragmentedMp4ExtractorsFactory INSTANCE = new FragmentedMp4ExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new extractor, since an extractor keeps parsing state for one
        // stream.
        return new Extractor[] {new FragmentedMp4Extractor()};
    }
}
