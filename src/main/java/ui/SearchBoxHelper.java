/*
 * Chains calls to a WithClearEditTextwithnoborder search box, kept together with its Context. Most
 * methods forward to the widget and return this, while getText and setText go straight to its
 * input field.
 */
package ui;

import android.content.Context;

import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

public class SearchBoxHelper {
    public Context context;
    public WithClearEditTextwithnoborder editText;

    public SearchBoxHelper(Context context, WithClearEditTextwithnoborder editText) {
        this.context = context;
        this.editText = editText;
    }

    public SearchBoxHelper clear() {
        editText.clear();
        return this;
    }

    public SearchBoxHelper hideClearIcon() {
        editText.hideClearIcon();
        return this;
    }

    public SearchBoxHelper setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public String getText() {
        return editText.input.getText().toString();
    }

    public SearchBoxHelper setTextChangeListener(WithClearEditTextwithnoborder.TextChangeListener listener) {
        editText.setTextChangeListener(listener);
        return this;
    }

    public SearchBoxHelper focus() {
        // Focus is requested on the wrapper widget, not on its input field.
        editText.requestFocus();
        return this;
    }

    public SearchBoxHelper setText(String text) {
        editText.input.setText(text);
        return this;
    }

}
