package com.lanmetro.pbook.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * A borderless text field with a clear button, which reports each change of its text to a
 * TextChangeListener. editText and input both name the field itself.
 */
public class WithClearEditTextwithnoborder extends WithClearEditText {

    /** Told the new text after every change. */
    public interface TextChangeListener {
        void onTextChanged(String s);
    }

    public EditText input;
    public View container;
    private TextChangeListener textChangeListener;
    private boolean clearIconHidden;

    public WithClearEditTextwithnoborder(Context context) {
        this(context, null);
    }

    public WithClearEditTextwithnoborder(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = editText;
        init();
    }

    /** Takes the border off the field. */
    public void init() {
        editText.setBackground(null);
    }

    /** The screen content that holds this field. */
    public void setContainer(View container) {
        this.container = container;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setPasswordField() {
        setPasswordMode();
    }

    public void setNumberInputType() {
        setNumberInput();
    }

    public void setPhoneInputType() {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /** Keeps the clear button hidden from now on. */
    public void hideClearIcon() {
        clearIconHidden = true;
        clearIcon.setVisibility(GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (clearIconHidden) {
            clearIcon.setVisibility(GONE);
        }
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(s.toString());
        }
    }
}
