/*
 * Adapts File models to ParcelFileDescriptor loading by handing them to FileLoader together with a
 * Uri-to-descriptor loader. The nested Factory lets Glide's GenericLoaderFactory build that Uri
 * loader during registration.
 */
package descriptor;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.FileLoader;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads ParcelFileDescriptors for File models by delegating to the Uri loader held by
 * FileLoader.
 */
public class FileDescriptorLoader
    extends FileLoader<ParcelFileDescriptor> implements ParcelFileDescriptorLoader<File> {

  public FileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(uriLoader);
  }

  public FileDescriptorLoader(Context context) {
    // Builds the Uri loader through Glide's static helper from the context, instead of taking one
    // from a factory.
    this(Glide.buildFileDescriptorModelLoader(Uri.class, context));
  }

  /** Factory for loading {@link ParcelFileDescriptor}s from Files. */
  public static class Factory implements ModelLoaderFactory<File, ParcelFileDescriptor> {

    @Override
    public ModelLoader<File, ParcelFileDescriptor> build(Context context, GenericLoaderFactory multiFactory) {
      return new FileDescriptorLoader(multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
    }

    /**
     * Holds nothing, so teardown has nothing to release.
     */
    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
