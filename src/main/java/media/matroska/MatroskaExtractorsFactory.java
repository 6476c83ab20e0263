/*
 * Supplies an extractors factory whose list holds one Matroska extractor; the URI-and-headers
 * overload delegates to ExtractorsFactoryDefaults, passing this factory.
 */
package media.matroska;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.Map;

import extractor.ExtractorsFactoryDefaults;

public final class MatroskaExtractorsFactory
        implements ExtractorsFactory {
    /**
     * Shared instance; the class has no fields of its own, so one object serves every caller.
     */
    public static final MatroskaExtractorsFactory INSTANCE =
            new MatroskaExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // A new extractor is built on each call, so callers never share parsing state.
        return new Extractor[] {new MatroskaExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
