package util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.util2.FileProviderUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 调用系统裁剪界面，并保存裁剪结果
 */
public final class CropHelper {

    /**
     * Opens the system crop screen on the file, with a square aspect and the given output size.
     * With returnData the cropped picture comes back in the result's "data" extra.
     */
    public static void startCrop(Activity activity, File file, int width, int height, int requestCode, boolean returnData) {
        Uri uri = FileProviderUtils.getUriForFile(activity, file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", returnData);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Writes the picture of the crop result to path as JPEG; a result without one writes nothing.
     */
    public static void saveCropResult(Intent data, String path) {
        if (data == null || data.getExtras() == null) return;
        Bitmap bitmap = data.getExtras().getParcelable("data");
        if (bitmap == null) return;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
