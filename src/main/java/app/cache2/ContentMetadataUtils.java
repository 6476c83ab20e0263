/*
 * Reads two values from a cache ContentMetadata: the stored content length under "exo_len" and the
 * redirect URI under "exo_redir".
 */
package app.cache2;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public final class ContentMetadataUtils {
     
    public static long getContentLength(ContentMetadata metadata) {
        // Returns -1 when no length has been stored.
        return metadata.get("exo_len", -1L);
    }

    @Nullable
    public static Uri getRedirectUri(ContentMetadata metadata) {
        // A missing redirect entry gives null rather than a parsed URI.
        String uriString = metadata.get("exo_redir", (String)null);
        return uriString != null ? Uri.parse(uriString) : null;
    }

}
