package descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import c0.ModelLoader;
import c0.ModelLoaderFactory;
import c0.MultiModelLoaderFactory;
import c0.StringLoaderBase;

import r.ImageLoader2;

/**
 * Loads ParcelFileDescriptors for String models through StringLoaderBase, which holds the Uri
 * loader.
 */
public class StringDescriptorLoader
    extends StringLoaderBase<ParcelFileDescriptor> implements ParcelFileDescriptorLoader<String> {



  /**
   * @param uriLoader An {@link ModelLoader} that translates {@link android.net.Uri}s to {@link
   *                  ParcelFileDescriptor}s.
   */
  public StringDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(uriLoader);
  }

  /**
   * Uses a Uri loader built by ImageLoader2 from the context instead of one supplied by a factory.
   */
  public StringDescriptorLoader(Context context) {
    this(ImageLoader2.buildLoader(Uri.class, context));
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Strings.
   */
  public static class Factory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(Context context, MultiModelLoaderFactory multiFactory) {
      // Requires a Uri-to-ParcelFileDescriptor loader that multiFactory can build.
      return new StringDescriptorLoader(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
