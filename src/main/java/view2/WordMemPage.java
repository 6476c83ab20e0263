package view2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemGroup1Bean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemRltStatisBean;
import com.lanmetro.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.helpers.CommonUtils;

/**
 * One page of a word-memory step, drawn into the page's layout. A learning page (group1Bean) shows
 * the word's picture and text and says it; "next" goes on. A test page (group2Bean) shows the
 * pictures of its words, says them one by one in the shuffled order, and waits for the child to
 * tap the right picture: right at the first try counts the word as known ("yes"), a wrong tap
 * plays the "no" sound and the word is asked again until it is found. After the last word the
 * activity goes on. While the page's sound plays the page is paused and waits.
 */
public abstract class WordMemPage {

    protected abstract Activity getHostActivity();

    protected abstract RelativeLayout getLayout();

    protected abstract WordMemPageBean getBean();

    protected abstract boolean isShownToUser();

    protected abstract void playAudio(String url);

    protected abstract void playYes();

    protected abstract void playNo();

    protected abstract void playReady();

    protected abstract void goNext();

    protected abstract Map<String, WordMemRltStatisBean> getStats();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean paused;
    private boolean started;
    /** Test page: the words in asking order, and the index of the word asked now. */
    private final List<WordMemGroup1Bean> asked = new ArrayList<>();
    private int askIndex = -1;
    /** Test page: the asked word was found and the next ask is pending. */
    private boolean answered;
    private final List<ImageView> marks = new ArrayList<>();

    public void init() {
        RelativeLayout layout = getLayout();
        layout.removeAllViews();
        WordMemPageBean bean = getBean();
        LinearLayout column = new LinearLayout(getHostActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(column, lp);
        if (bean.group1Bean != null) {
            buildLearnPage(column, bean.group1Bean);
        } else if (bean.group2Bean != null) {
            buildTestPage(column, bean.group2Bean.itemList);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getHostActivity().getResources().getDisplayMetrics());
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getHostActivity());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private ImageView picture(String url, int sizeDp) {
        ImageView iv = new ImageView(getHostActivity());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(new LinearLayout.LayoutParams(dp(sizeDp), dp(sizeDp)));
        if (!TextUtils.isEmpty(url)) {
            CommonUtils.loadImageWithDefaults(getHostActivity(), iv, url, -1);
        }
        return iv;
    }

    private void buildLearnPage(LinearLayout column, final WordMemGroup1Bean word) {
        ImageView pic = picture(word.randomimg, 200);
        pic.setOnClickListener(v -> say(word));
        column.addView(pic);
        column.addView(text(word.txt, 32));
        TextView next = text("下一个", 20);
        next.setTextColor(Color.WHITE);
        next.setBackgroundColor(Color.parseColor("#3EBC66"));
        next.setPadding(dp(24), dp(8), dp(24), dp(8));
        next.setOnClickListener(v -> goNext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(24);
        column.addView(next, lp);
    }

    private void buildTestPage(LinearLayout column, List<WordMemGroup1Bean> words) {
        column.addView(text("听一听，点出对的图片", 20));
        GridLayout grid = new GridLayout(getHostActivity());
        grid.setColumnCount(words.size() > 4 ? 3 : 2);
        marks.clear();
        for (int i = 0; i < words.size(); i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(getHostActivity());
            cell.setPadding(dp(6), dp(6), dp(6), dp(6));
            cell.addView(picture(words.get(i).randomimg, 110));
            ImageView mark = new ImageView(getHostActivity());
            mark.setImageResource(R.drawable.wmem_yes);
            mark.setVisibility(View.INVISIBLE);
            cell.addView(mark, new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER));
            marks.add(mark);
            cell.setOnClickListener(v -> onPictureTapped(index));
            grid.addView(cell);
        }
        column.addView(grid);
        asked.clear();
        List<Integer> order = words.get(0).radomPosList;
        for (int i = 0; i < words.size(); i++) {
            asked.add(words.get(order != null && order.size() == words.size() ? order.get(i) : i));
        }
    }

    private void say(WordMemGroup1Bean word) {
        if (!TextUtils.isEmpty(word.url)) playAudio(word.url);
    }

    /** The page has become the shown one: a learning page says its word, a test page starts asking. */
    public void onVisible() {
        WordMemPageBean bean = getBean();
        if (bean.group1Bean != null) {
            say(bean.group1Bean);
        } else if (bean.group2Bean != null && !started) {
            started = true;
            playReady();
            askNext(800);
        }
    }

    public WordMemGroup1Bean getAskedWord() {
        return askIndex >= 0 && askIndex < asked.size() ? asked.get(askIndex) : null;
    }

    private void askNext(long delay) {
        handler.postDelayed(() -> {
            Activity host = getHostActivity();
            if (host == null || host.isFinishing() || host.isDestroyed()) {
                return;
            }
            if (paused || !isShownToUser()) {
                askNext(300);
                return;
            }
            askIndex++;
            answered = false;
            if (askIndex >= asked.size()) {
                goNext();
                return;
            }
            WordMemGroup1Bean word = asked.get(askIndex);
            if (!getStats().containsKey(word.txt)) {
                WordMemRltStatisBean stat = new WordMemRltStatisBean();
                stat.txt = word.txt;
                getStats().put(word.txt, stat);
            }
            say(word);
        }, delay);
    }

    /** A tap on picture index of a test page. */
    public void onPictureTapped(int index) {
        WordMemGroup1Bean word = getAskedWord();
        if (word == null || answered || getBean().group2Bean == null) return;
        WordMemRltStatisBean stat = getStats().get(word.txt);
        if (getBean().group2Bean.itemList.get(index) == word) {
            answered = true;
            if (stat.trytimes == 0) stat.rlt = IGxtConstants.WordMemRltType.yes;
            marks.get(index).setVisibility(View.VISIBLE);
            playYes();
            askNext(1000);
        } else {
            stat.trytimes++;
            playNo();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
