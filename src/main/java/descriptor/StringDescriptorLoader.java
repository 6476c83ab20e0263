package descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;

import com.bumptech.glide.Glide;

/**
 * Loads ParcelFileDescriptors for String models through StringLoader, which holds the Uri
 * loader.
 */
public class StringDescriptorLoader
    extends StringLoader<ParcelFileDescriptor> implements ParcelFileDescriptorLoader<String> {



  /**
   * @param uriLoader An {@link ModelLoader} that translates {@link android.net.Uri}s to {@link
   *                  ParcelFileDescriptor}s.
   */
  public StringDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(uriLoader);
  }

  /**
   * Uses a Uri loader built by Glide from the context instead of one supplied by a factory.
   */
  public StringDescriptorLoader(Context context) {
    this(Glide.buildFileDescriptorModelLoader(Uri.class, context));
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Strings.
   */
  public static class Factory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(Context context, GenericLoaderFactory multiFactory) {
      // Requires a Uri-to-ParcelFileDescriptor loader that multiFactory can build.
      return new StringDescriptorLoader(multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
