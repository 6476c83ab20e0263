package descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import c0.ModelLoader;
import c0.ModelLoaderFactory;
import c0.MultiModelLoaderFactory;
import c0.UriLoaderBase;

import r.ImageLoader2;

import java.io.File;

/**
 * Loads ParcelFileDescriptors for File models by delegating to the Uri loader held by
 * UriLoaderBase.
 */
public class FileDescriptorLoader
    extends UriLoaderBase<ParcelFileDescriptor> implements ParcelFileDescriptorLoader<File> {

  public FileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(uriLoader);
  }

  public FileDescriptorLoader(Context context) {
    this(ImageLoader2.buildLoader(Uri.class, context));
  }

  /** Factory for loading {@link ParcelFileDescriptor}s from Files. */
  public static class Factory implements ModelLoaderFactory<File, ParcelFileDescriptor> {

    @Override
    public ModelLoader<File, ParcelFileDescriptor> build(Context context, MultiModelLoaderFactory multiFactory) {
      // File support works only if multiFactory can build a Uri-to-ParcelFileDescriptor loader.
      return new FileDescriptorLoader(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
