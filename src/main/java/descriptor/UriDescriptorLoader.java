package descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import c0.ModelLoader;
import c0.ModelLoaderFactory;
import c0.MultiModelLoaderFactory;
import c0.UrlModel;
import c0.UriContextLoaderBase;

import r.ImageLoader2;

import w.AssetPathFetcher;
import w.ContentUriFetcher;
import w.DataFetcher;

/**
 * Loads ParcelFileDescriptors for Uri models. The base class receives both the context and a
 * UrlModel loader.
 */
public class UriDescriptorLoader
    extends UriContextLoaderBase<ParcelFileDescriptor> implements ParcelFileDescriptorLoader<Uri> {

  public UriDescriptorLoader(Context context, ModelLoader<UrlModel, ParcelFileDescriptor> uriLoader) {
    super(context, uriLoader);
  }

  public UriDescriptorLoader(final Context context) {
    this(context, ImageLoader2.buildLoader(UrlModel.class, context));
  }

  @Override
  public DataFetcher<ParcelFileDescriptor> buildAssetFetcher(Context context, String pathToAsset) {
    // Assets come from the application context, so the fetcher receives only an AssetManager and
    // not the passed context.
    return new AssetPathFetcher(context.getApplicationContext().getAssets(), pathToAsset);
  }

  @Override
  public DataFetcher<ParcelFileDescriptor> buildUriFetcher(Context context, Uri uri) {
    // Content Uris are opened with the context exactly as passed.
    return new ContentUriFetcher(context, uri);
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Uris.
   */
  public static class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(final Context context, MultiModelLoaderFactory multiFactory) {
      // Needs a UrlModel-to-ParcelFileDescriptor loader that multiFactory can build.
      return new UriDescriptorLoader(context, multiFactory.build(UrlModel.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
