package descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import c0.ModelLoader;
import c0.ModelLoaderFactory;
import c0.MultiModelLoaderFactory;
import c0.ResourceLoaderBase;

import r.ImageLoader2;

/**
 * Loads ParcelFileDescriptors for Integer models. ResourceLoaderBase receives the context along
 * with the Uri loader it delegates to.
 */
public class IntegerDescriptorLoader
    extends ResourceLoaderBase<ParcelFileDescriptor> implements ParcelFileDescriptorLoader<Integer> {

  public IntegerDescriptorLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(context, uriLoader);
  }

  public IntegerDescriptorLoader(Context context) {
    this(context, ImageLoader2.buildLoader(Uri.class, context));
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Integer models.
   */
  public static class Factory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, MultiModelLoaderFactory multiFactory) {
      // Works only if multiFactory can build a Uri-to-ParcelFileDescriptor loader.
      return new IntegerDescriptorLoader(context, multiFactory
          .build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
