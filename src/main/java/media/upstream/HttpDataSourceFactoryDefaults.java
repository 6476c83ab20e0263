/*
 * Static helper that builds a data source by calling the given HTTP factory's no-argument
 * createDataSource, adding no configuration of its own.
 */
package media.upstream;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpDataSourceFactoryDefaults {

    public static DataSource createDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }

}
