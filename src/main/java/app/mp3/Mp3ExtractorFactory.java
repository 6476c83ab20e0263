/*
 * ExoPlayer ExtractorsFactory that offers only an Mp3Extractor, so media read through it is parsed
 * as MP3 alone. INSTANCE is shared, and each createExtractors call returns a new extractor.
 */
package app.mp3;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

/**
 * 只提供 mp3 Extractor 的工厂。
 */
public final class Mp3ExtractorFactory implements ExtractorsFactory {
    public static final Mp3ExtractorFactory INSTANCE = new Mp3ExtractorFactory();
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[] {new Mp3Extractor()};
    }
}
