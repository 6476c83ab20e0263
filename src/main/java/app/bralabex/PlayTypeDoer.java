/*
 * Manages the play-mode icon on a screen. init sets up a close button that finishes the activity,
 * reduces the host's play type to SINGLE or ORDER, and shows the matching icon. Each tap on the
 * icon then advances the mode: in simple mode it toggles between ORDER and SINGLE, and otherwise
 * it cycles ORDER, LOOP, SINGLE, RANDOM and back to ORDER. Taps write the new type to the host
 * only, while btnManager is set directly only at init. Entering RANDOM also asks the host's button
 * manager to play the current list.
 */
package app.bralabex;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

public class PlayTypeDoer extends BaseDoer {

    public PlayTypeHost host;
    public AudioListBtnManager.EnumPlayType playType;
    public AudioListBtnManager btnManager;

    public LinearLayout closeView;
    public ImageView typeIcon;

    public PlayTypeDoer(PlayTypeHost host) {
        super(host);
        this.host = host;
    }

    @Override
    public void init() {
        closeView = host.getCloseLayout();
        typeIcon = host.getPlayTypeIcon();
        playType = host.getPlayType();
        btnManager = host.getBtnManager();

        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((Activity) getActivityContext(PlayTypeDoer.this)).finish();
            }
        });

        // Only SINGLE is kept at init; any other type is stored on the host as ORDER. btnManager
        // receives the same type as the host.
        if(playType == AudioListBtnManager.EnumPlayType.SINGLE){
            btnManager.setPlayType(playType);
            typeIcon.setImageResource(R.drawable.btn_bralabex_playtype_single_selector);
        }else{
            host.setPlayType(AudioListBtnManager.EnumPlayType.ORDER);
            btnManager.setPlayType(AudioListBtnManager.EnumPlayType.ORDER);
            typeIcon.setImageResource(R.drawable.btn_bralabex_playtype_order_selector);
        }

        typeIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(host.isSimpleMode()){
                    toggleSimple(PlayTypeDoer.this);
                }else{
                    cycleAll(PlayTypeDoer.this);
                }

            }
        });
    }

    public static void cycleAll(PlayTypeDoer doer) {
        doer.cycleAllPlayTypes();
    }

    public static void toggleSimple(PlayTypeDoer doer) {
        doer.toggleOrderSingle();
    }

    private void toggleOrderSingle() {
        // The type is re-read from the host on each tap; LOOP and RANDOM reach the default branch
        // here, so in simple mode a tap leaves them unchanged.
        playType = host.getPlayType();
        switch (playType) {
            case ORDER:
                host.setPlayType(AudioListBtnManager.EnumPlayType.SINGLE);
                typeIcon.setImageResource(R.drawable.btn_bralabex_playtype_single_selector);
                break;
            case SINGLE:
                host.setPlayType(AudioListBtnManager.EnumPlayType.ORDER);
                typeIcon.setImageResource(R.drawable.btn_bralabex_playtype_order_selector);
                break;
            default:
                break;
        }
    }

    private void cycleAllPlayTypes() {
        // For example, starting from SINGLE, one tap sets RANDOM and restarts the list, and the
        // next tap sets ORDER.
        playType = host.getPlayType();
        switch (playType) {
            case ORDER:
                host.setPlayType(AudioListBtnManager.EnumPlayType.LOOP);
                typeIcon.setImageResource(R.drawable.btn_bralabex_playtype_loop_selector);
                break;
            case LOOP:
                host.setPlayType(AudioListBtnManager.EnumPlayType.SINGLE);
                typeIcon.setImageResource(R.drawable.btn_bralabex_playtype_single_selector);
                break;
            case SINGLE:
                host.setPlayType(AudioListBtnManager.EnumPlayType.RANDOM);
                typeIcon.setImageResource(R.drawable.btn_bralabex_playtype_random_selector);
                // This runs after the host's type has already been set to RANDOM.
                host.getBtnManager().playCurrentList();
                break;
            case RANDOM:
                host.setPlayType(AudioListBtnManager.EnumPlayType.ORDER);
                typeIcon.setImageResource(R.drawable.btn_bralabex_playtype_order_selector);
                break;
            default:
                break;
        }

    }

    public static Context getActivityContext(PlayTypeDoer playTypeDoer) {
        return playTypeDoer.jjBaseContext;
    }
}
