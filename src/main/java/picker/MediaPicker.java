/*
 * Both entry points open a PictureSelector image screen from the given activity with the Glide
 * image engine. The outcome reaches the app's ResultCallback through one shared adapter listener:
 * a picked list goes to onSuccess and a cancel goes to onCancel.
 */
package picker;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import engine.GlideEngine;
import picturecallback.ResultCallback;

/**
 * One picture from the gallery or the camera, through PictureSelector, handed to the callback.
 */
public class MediaPicker {

    public static void openGallery(Activity activity, ResultCallback<LocalMedia> callback) {
        // The gallery lists images only and allows one pick, so the list handed on holds at most
        // one picture.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1).forResult(listener(callback));
    }

    public static void openCamera(Activity activity, ResultCallback<LocalMedia> callback) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                .forResult(listener(callback));
    }

    private static OnResultCallbackListener<LocalMedia> listener(final ResultCallback<LocalMedia> callback) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The library's list is passed on whole; no element is taken out here.
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
    }
}
