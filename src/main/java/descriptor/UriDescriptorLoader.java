/*
 * Adapts Uri models to ParcelFileDescriptor loading on top of Glide's UriLoader. UriLoader sends
 * asset and local Uris to the two fetcher hooks below and other Uris to the GlideUrl loader passed
 * in. The nested Factory gets that GlideUrl loader from GenericLoaderFactory during registration.
 */
package descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.UriLoader;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Loads ParcelFileDescriptors for Uri models. The base class receives both the context and a
 * GlideUrl loader.
 */
public class UriDescriptorLoader
    extends UriLoader<ParcelFileDescriptor> implements ParcelFileDescriptorLoader<Uri> {

  public UriDescriptorLoader(Context context, ModelLoader<GlideUrl, ParcelFileDescriptor> uriLoader) {
    super(context, uriLoader);
  }

  public UriDescriptorLoader(final Context context) {
    // Builds the GlideUrl loader through Glide's static helper from the context.
    this(context, Glide.buildFileDescriptorModelLoader(GlideUrl.class, context));
  }

  @Override
  public DataFetcher<ParcelFileDescriptor> getAssetPathFetcher(Context context, String pathToAsset) {
    // Opens the asset path through the application context's AssetManager rather than through the
    // caller's context.
    return new FileDescriptorAssetPathFetcher(context.getApplicationContext().getAssets(), pathToAsset);
  }

  @Override
  public DataFetcher<ParcelFileDescriptor> getLocalUriFetcher(Context context, Uri uri) {
    // The local fetcher opens the Uri through the context passed to this hook.
    return new FileDescriptorLocalUriFetcher(context, uri);
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Uris.
   */
  public static class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(final Context context, GenericLoaderFactory multiFactory) {
      // Needs a GlideUrl-to-ParcelFileDescriptor loader that multiFactory can build.
      return new UriDescriptorLoader(context, multiFactory.buildModelLoader(GlideUrl.class, ParcelFileDescriptor.class));
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
