package app.bralabex;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

/**
 * What PlayTypeDoer needs: the close area, the play-type icon and the play type itself.
 */
public interface PlayTypeHost extends IBaseListener {
    LinearLayout getCloseLayout();

    ImageView getPlayTypeIcon();

    AudioListBtnManager.EnumPlayType getPlayType();

    void setPlayType(AudioListBtnManager.EnumPlayType playType);

    AudioListBtnManager getBtnManager();

    /** True when a single step is shown: the play type then only toggles between single and order. */
    boolean isSimpleMode();
}
