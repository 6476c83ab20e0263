/*
 * Keeps a TextView with its Context so setText can be chained; the text is passed to the view
 * unchanged.
 */
package ui;

import android.content.Context;
import android.widget.TextView;

public class TextHelper {
    public Context context;
    public TextView textView;

    public TextHelper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public TextHelper setText(String text) {
        textView.setText(text);
        return this;
    }
}
