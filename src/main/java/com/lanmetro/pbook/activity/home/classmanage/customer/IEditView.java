/*
 * Wraps a text field and reports two events to its listener: the field gaining focus and each
 * press of the delete key. Content and hint pass straight through to the inner EditText, which is
 * also exposed for callers that need it directly.
 */
package com.lanmetro.pbook.activity.home.classmanage.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;

public class IEditView extends LinearLayout implements View.OnFocusChangeListener, View.OnKeyListener{

    private EditText editText;
    private OnInputContentChangeListener listener;

    public IEditView(Context context) {
        super(context);
        init(context);
    }

    public IEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_edit_text, this);
        editText = findViewById(R.id.et_reply);
        editText.setOnFocusChangeListener(this);
        // Both listeners sit on the inner EditText, not on this layout, because that is the view
        // that takes focus and key events.
        editText.setOnKeyListener(this);
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is not reported; only gaining focus reaches the listener.
        if (hasFocus) {
            if (listener != null) {
                listener.onFocusGained(this);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacting only to key-down means each press produces one onBackspace call rather than
        // two.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (listener != null) {
                    listener.onBackspace(this);
                }
            }
        }
        // Returning false leaves the key unconsumed, so the EditText still deletes a character,
        // and onBackspace fires on every press, even when the field is already empty.
        return false;
    }

    public void setOnInputContentChangeListener(OnInputContentChangeListener listener) {
        this.listener = listener;
    }

    public interface OnInputContentChangeListener {

        void onBackspace(IEditView iEditView);

        void onFocusGained(IEditView iEditView);
    }
}
