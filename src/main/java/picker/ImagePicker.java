/*
 * Opens the picture picker for one image, from the gallery or the camera. Each path crops the
 * image to a square, compresses it, and loads thumbnails through the shared GlideEngine. The
 * picked LocalMedia comes back to the given callback.
 */
package picker;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import engine.GlideEngine;

/**
 * 选一张头像：相册或拍照，裁剪并压缩
 */
public final class ImagePicker {

    /**
     * Single selection with the camera tile turned off, so a photo can be taken only through
     * openCamera.
     */
    public static void openAlbum(Activity activity, OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .forResult(callback);
    }

    /**
     * Selection mode is not set here, so the picker's default applies to the captured photo.
     */
    public static void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .forResult(callback);
    }
}
