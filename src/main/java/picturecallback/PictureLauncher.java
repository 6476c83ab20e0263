/*
 * Contract for starting picture selection with a PictureSelectionConfig and a caller-supplied
 * integer.
 */
package picturecallback;

import android.content.Context;

import com.luck.picture.lib.config.PictureSelectionConfig;

public interface PictureLauncher {

    void launch(Context context, PictureSelectionConfig config, int whereFrom);

}
