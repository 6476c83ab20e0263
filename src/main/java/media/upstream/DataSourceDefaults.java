package media.upstream;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/**
 * Static defaults for DataSource; the source argument is never consulted.
 */
public final class DataSourceDefaults {

    /**
     * Default response headers: always an empty map.
     */
    public static Map getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }

}
