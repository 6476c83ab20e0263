package app.util2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 把本地文件交给相机、裁剪等外部界面时使用的 content:// 地址
 */
public final class FileProviderUtils {

    /**
     * The authority is the one the manifest's FileProvider declares: the package name and
     * ".fileprovider".
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
