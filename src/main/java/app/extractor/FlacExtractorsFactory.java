package app.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

import compat.ExtractorsFactoryDefaults;

/**
 * Holds no state, so the shared INSTANCE can serve every caller.
 */
public final class FlacExtractorsFactory implements ExtractorsFactory {

	public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

	@Override
	public final Extractor[] createExtractors() {
		return FlacExtractor.a();
	}

	/**
	 * The Uri and header overload is handed to the shared default helper instead of choosing
	 * extractors itself.
	 */
	@Override
	public Extractor[] createExtractors(final Uri uri, final Map responseHeaders) {
		return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, responseHeaders);
	}

}
