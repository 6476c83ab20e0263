/*
 * Removable audio item that shows one clip through an inner player button beside a delete icon and
 * reports delete taps to a listener. setAudio stores the URL and binds the player with the
 * caller's handler and audio manager, and getAudioUrl hands the same URL back.
 */
package com.lanmetro.pbook.activity.home.classmanage.customer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

public class EditAudioView extends LinearLayout implements View.OnClickListener {

    private WikiRadioBtn radioButton;
    private ImageView deleteButton;
    /**
     * Null until setAudio is called.
     */
    private String audioUrl;
    private OnAudioDeleteListener listener;

    public EditAudioView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_edit_audio, this);
        radioButton = findViewById(R.id.radio_btn);
        deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(this);
    }

    public void setAudio(String audioUrl, Handler handler, AudioManager audioManager) {
        this.audioUrl = audioUrl;
        // The handler and audio manager come from the caller, so several of these views can share
        // one playback setup.
        radioButton.bind(audioUrl, handler, audioManager);
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            if (listener != null) {
                // Passes itself so a container holding several of these can tell which one to
                // remove; the view does not remove itself.
                listener.onDelete(this);
            }
        }
    }

    public EditAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface OnAudioDeleteListener {
        void onDelete(EditAudioView view);
    }

    public void setOnAudioDeleteListener(OnAudioDeleteListener listener) {
        this.listener = listener;
    }
}
