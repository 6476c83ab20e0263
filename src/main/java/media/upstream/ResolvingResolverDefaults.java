/*
 * Static helper whose resolveReportedUri hands back its URI argument and never consults the
 * resolver.
 */
package media.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public final class ResolvingResolverDefaults {

    /**
     * Reports the given uri unchanged.
     */
    public static Uri resolveReportedUri(ResolvingDataSource.Resolver resolver, Uri uri) {
        return uri;
    }

}
