/*
 * Holds typed references to the 21 controls of a subtitle settings layout: text inputs, buttons, a
 * toggle and their grouping containers. inflate builds the view tree and passes its root to bind.
 * bind resolves every id in a fixed order and stops at the first one absent, so construction
 * happens only with all references present. The binding stores views and nothing else; reading or
 * parsing the EditText contents and wiring the buttons is left to callers.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class SubtitleSettingLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adjustButtonGroup;

  @NonNull
  public final TextView adjustPrompt;

  @NonNull
  public final LinearLayout changeMargin;

  @NonNull
  public final LinearLayout changeSubtitle;

  /**
   * This field and the other EditText fields give raw access to user-typed text. No value is read,
   * validated or converted in this class.
   */
  @NonNull
  public final EditText colorString;

  @NonNull
  public final LinearLayout displayColor;

  @NonNull
  public final Button downSubtitle;

  @NonNull
  public final EditText editTextAlign;

  @NonNull
  public final EditText editTextMargin;

  @NonNull
  public final Button selectPlay;

  @NonNull
  public final Button selectSubtitle;

  @NonNull
  public final Button setColor;

  @NonNull
  public final Button setMargin;

  @NonNull
  public final Button setSize;

  @NonNull
  public final Button slowDown;

  @NonNull
  public final Button speedUp;

  @NonNull
  public final EditText subtitlePath;

  /**
   * Typed as ToggleButton, so the layout element with id subtitle_switch must be a ToggleButton or
   * a subclass of it.
   */
  @NonNull
  public final ToggleButton subtitleSwitch;

  @NonNull
  public final TextView subtitleSwitchSetting;

  @NonNull
  public final TextView subtitleTitle;

  @NonNull
  public final EditText subttextSize;

  /**
   * Parameters are positional, and many share the type Button or EditText. Swapping two of them
   * here or in bind's return statement would still compile but would cross-wire fields, so keep
   * both in step when adding a view.
   */
  private SubtitleSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adjustButtonGroup, @NonNull TextView adjustPrompt,
      @NonNull LinearLayout changeMargin, @NonNull LinearLayout changeSubtitle,
      @NonNull EditText colorString, @NonNull LinearLayout displayColor,
      @NonNull Button downSubtitle, @NonNull EditText editTextAlign,
      @NonNull EditText editTextMargin, @NonNull Button selectPlay, @NonNull Button selectSubtitle,
      @NonNull Button setColor, @NonNull Button setMargin, @NonNull Button setSize,
      @NonNull Button slowDown, @NonNull Button speedUp, @NonNull EditText subtitlePath,
      @NonNull ToggleButton subtitleSwitch, @NonNull TextView subtitleSwitchSetting,
      @NonNull TextView subtitleTitle, @NonNull EditText subttextSize) {
    this.rootView = rootView;
    this.adjustButtonGroup = adjustButtonGroup;
    this.adjustPrompt = adjustPrompt;
    this.changeMargin = changeMargin;
    this.changeSubtitle = changeSubtitle;
    this.colorString = colorString;
    this.displayColor = displayColor;
    this.downSubtitle = downSubtitle;
    this.editTextAlign = editTextAlign;
    this.editTextMargin = editTextMargin;
    this.selectPlay = selectPlay;
    this.selectSubtitle = selectSubtitle;
    this.setColor = setColor;
    this.setMargin = setMargin;
    this.setSize = setSize;
    this.slowDown = slowDown;
    this.speedUp = speedUp;
    this.subtitlePath = subtitlePath;
    this.subtitleSwitch = subtitleSwitch;
    this.subtitleSwitchSetting = subtitleSwitchSetting;
    this.subtitleTitle = subtitleTitle;
    this.subttextSize = subttextSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when attachToParent is true, which needs a non-null parent. Otherwise
    // the root is left detached with parent-specific layout parameters.
    View root = inflater.inflate(R.layout.subtitle_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleSettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if only set_color is absent, eleven lookups succeed, the twelfth breaks, and
    // the message ends in id/set_color.
    missingId: {
      id = R.id.adjust_button_group;
      // findViewById binds one view per id. If the layout repeats an id, the field gets whichever
      // match the search reaches first.
      RelativeLayout adjustButtonGroup = rootView.findViewById(id);
      if (adjustButtonGroup == null) {
        break missingId;
      }

      id = R.id.adjust_prompt;
      TextView adjustPrompt = rootView.findViewById(id);
      if (adjustPrompt == null) {
        break missingId;
      }

      id = R.id.change_margin;
      LinearLayout changeMargin = rootView.findViewById(id);
      if (changeMargin == null) {
        break missingId;
      }

      id = R.id.change_subtitle;
      LinearLayout changeSubtitle = rootView.findViewById(id);
      if (changeSubtitle == null) {
        break missingId;
      }

      id = R.id.color_string;
      EditText colorString = rootView.findViewById(id);
      if (colorString == null) {
        break missingId;
      }

      id = R.id.display_color;
      LinearLayout displayColor = rootView.findViewById(id);
      if (displayColor == null) {
        break missingId;
      }

      id = R.id.down_subtitle;
      Button downSubtitle = rootView.findViewById(id);
      if (downSubtitle == null) {
        break missingId;
      }

      id = R.id.edit_text_align;
      EditText editTextAlign = rootView.findViewById(id);
      if (editTextAlign == null) {
        break missingId;
      }

      id = R.id.edit_text_margin;
      EditText editTextMargin = rootView.findViewById(id);
      if (editTextMargin == null) {
        break missingId;
      }

      id = R.id.select_play;
      Button selectPlay = rootView.findViewById(id);
      if (selectPlay == null) {
        break missingId;
      }

      id = R.id.select_subtitle;
      Button selectSubtitle = rootView.findViewById(id);
      if (selectSubtitle == null) {
        break missingId;
      }

      id = R.id.set_color;
      Button setColor = rootView.findViewById(id);
      if (setColor == null) {
        break missingId;
      }

      id = R.id.set_margin;
      Button setMargin = rootView.findViewById(id);
      if (setMargin == null) {
        break missingId;
      }

      id = R.id.set_size;
      Button setSize = rootView.findViewById(id);
      if (setSize == null) {
        break missingId;
      }

      id = R.id.slow_down;
      Button slowDown = rootView.findViewById(id);
      if (slowDown == null) {
        break missingId;
      }

      id = R.id.speed_up;
      Button speedUp = rootView.findViewById(id);
      if (speedUp == null) {
        break missingId;
      }

      id = R.id.subtitle_path;
      EditText subtitlePath = rootView.findViewById(id);
      if (subtitlePath == null) {
        break missingId;
      }

      id = R.id.subtitle_switch;
      ToggleButton subtitleSwitch = rootView.findViewById(id);
      if (subtitleSwitch == null) {
        break missingId;
      }

      id = R.id.subtitle_switch_setting;
      TextView subtitleSwitchSetting = rootView.findViewById(id);
      if (subtitleSwitchSetting == null) {
        break missingId;
      }

      id = R.id.subtitle_title;
      TextView subtitleTitle = rootView.findViewById(id);
      if (subtitleTitle == null) {
        break missingId;
      }

      id = R.id.subttext_size;
      EditText subttextSize = rootView.findViewById(id);
      if (subttextSize == null) {
        break missingId;
      }

      // Reached only after all 21 lookups passed. A root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new SubtitleSettingLayoutBinding((LinearLayout) rootView, adjustButtonGroup,
          adjustPrompt, changeMargin, changeSubtitle, colorString, displayColor, downSubtitle,
          editTextAlign, editTextMargin, selectPlay, selectSubtitle, setColor, setMargin, setSize,
          slowDown, speedUp, subtitlePath, subtitleSwitch, subtitleSwitchSetting, subtitleTitle,
          subttextSize);
    }
    // The full resource name, such as one ending in ":id/subttext_size", is put into a
    // NullPointerException message, so the log names the exact id absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
