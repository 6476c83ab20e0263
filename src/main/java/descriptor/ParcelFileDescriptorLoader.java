package descriptor;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;

//可以加载全部的model，转换成filedescriptor
public interface ParcelFileDescriptorLoader<T> extends ModelLoader<T, ParcelFileDescriptor> {
}
