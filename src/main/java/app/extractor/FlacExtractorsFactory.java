package app.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

/**
 * Holds no state, so the shared INSTANCE can serve every caller.
 */
public final class FlacExtractorsFactory implements ExtractorsFactory {

	public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

	@Override
	public final Extractor[] createExtractors() {
		return new Extractor[] {new FlacExtractor()};
	}

	/**
	 * The Uri and header overload picks the same extractors, as the interface's default does.
	 */
	@Override
	public Extractor[] createExtractors(final Uri uri, final Map responseHeaders) {
		return createExtractors();
	}

}
