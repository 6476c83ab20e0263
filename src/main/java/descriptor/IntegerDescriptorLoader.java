package descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import com.bumptech.glide.Glide;

/**
 * Loads ParcelFileDescriptors for Integer models. ResourceLoader receives the context along
 * with the Uri loader it delegates to.
 */
public class IntegerDescriptorLoader
    extends ResourceLoader<ParcelFileDescriptor> implements ParcelFileDescriptorLoader<Integer> {

  public IntegerDescriptorLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(context, uriLoader);
  }

  public IntegerDescriptorLoader(Context context) {
    this(context, Glide.buildFileDescriptorModelLoader(Uri.class, context));
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Integer models.
   */
  public static class Factory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, GenericLoaderFactory multiFactory) {
      // Works only if multiFactory can build a Uri-to-ParcelFileDescriptor loader.
      return new IntegerDescriptorLoader(context, multiFactory
          .buildModelLoader(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
