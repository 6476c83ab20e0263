/*
 * Base for activity pages, letting the host set any page's speaker state.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import androidx.fragment.app.Fragment;

public abstract class VIFragment extends Fragment {
    public abstract void setSpeaking(boolean speaking);

}
