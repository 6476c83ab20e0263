/*
 * Builds one view per AnswerItem for a flow layout. Type "2" gives an empty view with full width
 * and no height, so the next item starts on a new row. Type "1" gives an underlined blank. Any
 * other type shows the answer as plain text. setItems, setLocked and setChecking each cause the
 * views to be built again; setItems also clears checking, so a new sentence starts unmarked.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetro.pbook.customer.flowlayout.FlowLayout;

import java.util.List;

import bean.AnswerItem;
import tagflow.TagAdapter;

/**
 * Shows a cloze sentence in a TagFlowLayout: words as plain text, blanks underlined with the word
 * put in them (red when checked and wrong), and a full-width empty view at each line break.
 */
public class AnswerAdapter extends TagAdapter<AnswerItem> {

    private final Context context;
    private List<AnswerItem> items;
    /**
     * Only stored here and read back by isLocked; getView does not read it, but setting it still
     * rebuilds the views.
     */
    private boolean locked;
    /**
     * When true, getView compares each filled blank with its answer.
     */
    private boolean checking;

    public AnswerAdapter(Context context, List<AnswerItem> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    public void setItems(List<AnswerItem> items) {
        this.items = items;
        // Cleared before setDatas so the new items are not shown as checked.
        checking = false;
        setDatas(items);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyDataChanged();
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
        notifyDataChanged();
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public View getView(FlowLayout parent, int position, AnswerItem item) {
        if ("2".equals(item.type)) {
            View lineBreak = new View(context);
            // MATCH_PARENT width leaves no room beside this view on its row, so it acts as a line
            // break.
            lineBreak.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return lineBreak;
        }
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setPadding(6, 4, 6, 4);
        if ("1".equals(item.type)) {
            // An empty or null input shows six underscores as the blank.
            boolean empty = TextUtils.isEmpty(item.input);
            tv.setText(empty ? "______" : item.input);
            tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // An empty blank is never red, even while checking. The compare is exact: with answer
            // "cat", input "cat" stays green and "Cat" turns red.
            boolean wrong = checking && !empty && !item.input.equals(item.answer);
            tv.setTextColor(wrong ? Color.RED : Color.parseColor("#396860"));
        } else {
            tv.setText(item.answer);
            tv.setTextColor(Color.parseColor("#333333"));
        }
        return tv;
    }
}
