package search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.tabsearch.TagsLayout;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box of the course search: the keyword typed (searched on the keyboard's search key
 * or the search icon) and the history of the last keywords, kept between visits and shown as tags
 * until a result is shown; a tag searches again, the bin clears the history.
 */
public class SearchHelper {
    static final String PREFS = "search_history";
    static final int MAX_HISTORY = 10;

    /** The screen that shows the results. */
    public interface SearchListener {
        View onFindViewById(int resId);

        /** Searches again for the keyword. */
        void onRefresh();
    }

    public String keyword = "";
    private final SearchListener listener;
    private final List<String> history = new ArrayList<>();
    private WithClearEditTextwithnoborder searchEdit;
    private TagsLayout tags;
    private View historyLayout;
    private View noHistory;

    public SearchHelper(SearchListener listener) {
        this.listener = listener;
    }

    public void init() {
        searchEdit = (WithClearEditTextwithnoborder) listener.onFindViewById(R.id.edit_search);
        tags = (TagsLayout) listener.onFindViewById(R.id.image_layout);
        historyLayout = listener.onFindViewById(R.id.searchhislay);
        noHistory = listener.onFindViewById(R.id.nosearchhis);
        String saved = prefs().getString(PREFS, "");
        for (String k : saved.split("\n")) {
            if (!k.isEmpty()) history.add(k);
        }
        searchEdit.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.editText.setSingleLine(true);
        searchEdit.editText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                search(v.getText().toString());
                return true;
            }
            return false;
        });
        View searchIcon = listener.onFindViewById(R.id.img_search);
        if (searchIcon != null) searchIcon.setOnClickListener(v -> search(searchEdit.editText.getText().toString()));
        View clear = listener.onFindViewById(R.id.clearhis);
        if (clear != null) clear.setOnClickListener(v -> {
            history.clear();
            save();
            showHistory();
        });
        showHistory();
    }

    /** Searches for the text (trimmed); an empty text searches nothing. */
    public void search(String text) {
        String k = text == null ? "" : text.trim();
        if (k.isEmpty()) return;
        keyword = k;
        history.remove(k);
        history.add(0, k);
        while (history.size() > MAX_HISTORY) history.remove(history.size() - 1);
        save();
        listener.onRefresh();
    }

    /** A result (or none) is shown: the history gives way to it. */
    public void onResultShown() {
        if (historyLayout != null) historyLayout.setVisibility(View.GONE);
    }

    public List<String> getHistory() {
        return history;
    }

    private void showHistory() {
        tags.removeAllViews();
        Context context = tags.getContext();
        for (String k : history) {
            TextView tag = new TextView(context);
            tag.setText(k);
            tag.setPadding(24, 8, 24, 8);
            tag.setOnClickListener(v -> {
                searchEdit.editText.setText(k);
                search(k);
            });
            // TagsLayout places its children by their margins
            tags.addView(tag, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (noHistory != null) noHistory.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
        if (historyLayout != null) historyLayout.setVisibility(View.VISIBLE);
    }

    private void save() {
        prefs().edit().putString(PREFS, String.join("\n", history)).apply();
    }

    private SharedPreferences prefs() {
        return listener.onFindViewById(R.id.edit_search).getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
