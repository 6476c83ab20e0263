/*
 * Builds a horizontal row in code: a single-line EditText that takes the free width, and a clear
 * icon that starts hidden. The row registers itself as the field's TextWatcher, so
 * afterTextChanged shows the icon whenever the text is non-empty. Tapping the icon sets empty
 * text, which hides it again through the same callback. The input-type setters change only the
 * field.
 */
package com.lanmetro.pbook.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A text field with a clear button: the button shows while the field holds text and empties the
 * field when tapped. editText is the field itself.
 */
public class WithClearEditText extends LinearLayout implements TextWatcher {

    public EditText editText;
    public ImageView clearIcon;

    public WithClearEditText(Context context) {
        this(context, null);
    }

    public WithClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Width 0 with weight 1 gives the field all the width the icon leaves over.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearIcon = new ImageView(context);
        clearIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearIcon.setContentDescription("Clear");
        // Starts hidden to match the empty field; afterTextChanged controls it from the first edit
        // on.
        clearIcon.setVisibility(GONE);
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        addView(clearIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // From here on every edit runs afterTextChanged, including setText from clear or from
        // callers.
        editText.addTextChangedListener(this);
    }

    /** Empties the field (the clear button's action). */
    public void clear() {
        // Setting empty text fires afterTextChanged, which hides the clear icon.
        editText.setText("");
    }

    public void setHintRes(int resId) {
        editText.setHint(resId);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /** Hides what is typed. */
    public void setPasswordMode() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The input type alone does not hide the characters; the transformation method masks what
        // is shown.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void setPasswordInput() {
        setPasswordMode();
    }

    public void setNumberInput() {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setPhoneInput() {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length matters: one character shows the icon, and an empty field hides it.
        clearIcon.setVisibility(s.length() > 0 ? VISIBLE : GONE);
    }
}
