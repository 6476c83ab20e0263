/*
 * Base type of every exercise page with hooks that do nothing by default; subclasses override them
 * to supply a text view, an icon view and its two drawables.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;

import me.jessyan.autosize.internal.CancelAdapt;

public class ExerciseBaseFragment extends Fragment implements CancelAdapt {

    /**
     * Called by the activity when this page's delayed play message fires.
     */
    public void onFragmentShown() {

    }

    public SpanTextView getSpanTextView() {
        return null;
    }

    public void setIconPlaying(boolean playing) {
        ImageView imageView = getIconView();
        if (imageView != null) {
            int normalRes = getNormalIconRes();
            int activeRes = getActiveIconRes();
            // A zero id means the subclass supplies no icon, so nothing changes.
            if (normalRes == 0 || activeRes == 0) {
                return;
            }
            if (playing) {
                imageView.setImageResource(activeRes);//动图依据imageview的src设置，而不是background;
                ((AnimationDrawable) imageView.getDrawable()).start();
            } else {
                imageView.setImageResource(normalRes);
            }
        }
    }

    public int getNormalIconRes(){
        return 0;
    }

    public int getActiveIconRes(){
        return 0;
    }

    public ImageView getIconView() {
        return null;
    }

}
