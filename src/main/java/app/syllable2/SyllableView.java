/*
 * Runs a syllable-matching exercise. A row of word slots, each a text and an underline, is built
 * from the word list, and a grid of 2, 4 or 6 picture tiles is built for the candidate syllables.
 * When a tile is picked, onWordPicked finds the first open slot, compares the two words, records
 * the result, plays the tile's audio and then animates. A correct tile flies into the slot, and
 * once every slot is filled the whole word is shown centered; a wrong tile flies to the slot,
 * shakes and flies back. All methods share lineItems, uItems, the animating flag and
 * overlayLayout, the temporary layer for flying text. buildWordLines must run before any pick, and
 * computeFontSize must run before initItems so the tiles get the computed size.
 */
package app.syllable2;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.ShakeAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.fragmen.SyllableFragment;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.syllable.SyllableItemBean;
import com.lanmetro.pbook.bean.activity.syllable.SyllableLineItemBean;
import com.lanmetro.pbook.bean.activity.syllable.SyllableUItemBean;
import com.lanmetro.pbook.bean.activity.syllable.UIDataBean;
import com.lanmetro.pbook.bean.activity.wordmem.EType;
import com.lanmetro.pbook.bean.global.UI;
import com.lanmetro.pbook.bean.global.UIBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.animators.FlyAnimator;
import app.animators.FlyInAnimator;
import app.animators.ResetAnimator;
import app.helpers.CommonUtils;
import app.syllable3.DataKeys;
import app.view2.ViewBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SyllableView extends UIBean implements UI, DataKeys {
    public SyllableFragment fragment;
    public DataBean dataBean;
    /**
     * Word slots in display order; each entry owns its current text view and underline, and the
     * rebuild methods replace both.
     */
    public List<SyllableLineItemBean> lineItems = new ArrayList<>();
    /**
     * Picture tiles sorted by their pos index, filled by the init methods.
     */
    public List<SyllableUItemBean> uItems = new ArrayList<>();
    /**
     * Size in sp of slot text, of the flying text and of the hidden measuring view, so measured
     * widths match the drawn slots.
     */
    public int textSize = 41;
    private Typeface typeface;
    private RelativeLayout wordContainer;
    private final TextView measureView;
    /**
     * Set while a fly or whole-word animation is running and cleared in its end callback.
     */
    public boolean animating = false;
    /**
     * Left margin in pixels between neighbouring slot texts.
     */
    public int spacing = 3;
    private RelativeLayout rowContainer;
    /**
     * The pair containers are kept so the next column can be placed to the right of the previous
     * one.
     */
    public RelativeLayout firstRow;
    public RelativeLayout secondRow;
    public RelativeLayout thirdRow;
    private RelativeLayout overlayLayout;
    /**
     * Tile text size in sp, overwritten by computeFontSize.
     */
    public float wordTextSize = 23.0f;
    public int animDuration = 400;
    public int pauseDuration = 800;

    /**
     * All views looked up here come from the given root, so the layout must contain these ids; the
     * data bean is shared with the fragment.
     */
    public SyllableView(View root, SyllableFragment frag) {
        super(root, frag.getActivity());
        this.fragment = frag;
        this.dataBean = frag.bean;
        wordContainer = (RelativeLayout) get(R.id.word_container);
        measureView = (TextView) get(R.id.measure_text);
        rowContainer = (RelativeLayout) get(R.id.syllable_konw_rl);
        overlayLayout = (RelativeLayout) get(R.id.animate_layout);
    }

    /**
     * Correct-answer path: darkens the tile, hides the slot underline, and flies a copy of the
     * slot's word from the tile position to the slot. The offset is slot position minus tile
     * position in window coordinates, e.g. slot at (300, 120) and tile at (500, 600) give offsetX
     * -200 and offsetY -480.
     */
    private void animateMatch(final SyllableUItemBean ui, final SyllableLineItemBean line) {
        try {
            ui.setPaired(true);
            highlightWord(ui);
            final RelativeLayout lineLayout = line.getLine();
            final TextView lineTxt = line.getTxt();
            lineLayout.setVisibility(View.INVISIBLE);
            final int[] lineLocation = new int[2];
            lineTxt.getLocationInWindow(lineLocation);
            final int[] wordLocation = new int[2];
            ui.getTxt().getLocationInWindow(wordLocation);
            FlyAnimator fid = new FlyAnimator();
            fid.offsetX = lineLocation[0] - wordLocation[0];
            fid.offsetY = lineLocation[1] - wordLocation[1];
            overlayLayout.setVisibility(View.VISIBLE);
            TextView flyTxt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), overlayLayout)
                    .wrapContent()
                    .marginTopPx(lineLocation[1])
                    .marginLeftPx(lineLocation[0])
                    .getView();
            flyTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            flyTxt.setTextColor(CommonUtils.getColorResById(com.lanmetro.pbook.R.color.c58));
            flyTxt.setText(line.getData().getWord());
            // The slot is marked drawn before the animation starts, so the rebuild in the end
            // callback shows its text and hides its underline.
            animating = true;
            line.setDrawWord(true);
            YoYo.with(fid).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    try {
                        animating = false;
                        overlayLayout.setVisibility(View.GONE);
                        overlayLayout.removeAllViews();
                        // rebuildLines creates new views, and the slot's text is only laid out
                        // after the next layout pass, so the rest waits for a global layout.
                        rebuildLines();
                        wordContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed at once so the check runs only once per match, not on
                                // every later layout.
                                wordContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                CommonUtils.logInfo("\u7ed8\u5236\u5b8c\u6bd5");
                                // Only the match that fills the last slot starts the whole-word
                                // animation, one second after the layout.
                                if (allWordsDrawn()) {
                                    animateWholeWord(1000);
                                }
                                // getTxt now returns the text view made by the rebuild, not the
                                // one measured before the flight.
                                line.getTxt().setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                }
            }).playOn(flyTxt);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    /**
     * Two tiles go in one column container. The loop collects tiles by pos 0 to 5; only 0 and 1
     * exist, and the missing positions return null and are skipped.
     */
    private void initTwoItems(final List<SyllableItemBean> beans) {
        List<SyllableUItemBean> itemHolders = new ArrayList<>();
        buildPair(-1, 0, 1, beans, itemHolders);
        for (int i = 0; i < 6; i++) {
            SyllableUItemBean uItem = findByPos(i, itemHolders);
            if (uItem != null) {
                uItems.add(uItem);
            }
        }
        CommonUtils.logInfo("\u521d\u59cb\u5316\u6210\u529f");
    }

    /**
     * Only the "DA_Syllable_Pic_Type" key is handled, and its value must be a String. Any unknown
     * type value gets the same image as the third type.
     */
    private void applyPicType(final String key, final Object in, final Object out, final UIDataBean bean) {
        switch (key) {
            case "DA_Syllable_Pic_Type": {
                String type = (String) in;
                switch (type) {
                    case "SongPicType_One"://橙子
                        img(R.id.syllable_konw_one).setImageResource(R.drawable.qa_orange_1);
                        break;
                    case "SongPicType_Two":
                        img(R.id.syllable_konw_one).setImageResource(R.drawable.qa_orange_2);
                        break;
                    case "SongPicType_Three":
                        img(R.id.syllable_konw_one).setImageResource(R.drawable.qa_orange_3);
                        break;
                    default:
                        img(R.id.syllable_konw_one).setImageResource(R.drawable.qa_orange_3);
                        break;
                }
                break;
            }
        }
    }

    /**
     * For "DA_Syllable_Pic" the value is taken as an image URL and loaded into the picture view;
     * other keys are ignored.
     */
    private void applyPic(final String key, final Object in, final Object out, final UIDataBean bean) {
        switch (key) {
            case "DA_Syllable_Pic":
                String url = (String) in;
                CommonUtils.loadImageWithDefaults(fragment.getActivity(), img(R.id.syllable_konw_four).getImageView(), url);
                break;
        }
    }
    /**
     * Returns a binder for a view id. The first call for an id creates a UIDataBean and registers
     * it in uiMap, so later calls and dispatchData all see the same data object.
     */
    public UIBinder bindUi(int id) {
        UIBinder binder = new UIBinder();
        binder.host = this;
        if (dataBean.uiMap.containsKey(id)) {
            binder.uiData = dataBean.uiMap.get(id);
        } else {
            UIDataBean data = new UIDataBean();
            data.id = id;
            dataBean.uiMap.put(id, data);
            binder.uiData = data;
        }
        return binder;
    }

    /**
     * Linear search returning the first tile with the given pos, or null, which callers use to
     * skip empty positions.
     */
    private SyllableUItemBean findByPos(int pos, List<SyllableUItemBean> itemBeans) {
        for (int i = 0; i < itemBeans.size(); i++) {
            if (itemBeans.get(i).getPos() == pos) {
                return itemBeans.get(i);
            }
        }
        return null;
    }

    /**
     * Measures with the hidden text view at the slot size. intValue drops the fraction, e.g. 87.9
     * px becomes 87, matching the widths stored by the rebuild methods.
     */
    private int measureWordWidth(String word) {
        measureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        measureView.setTextColor(CommonUtils.getColorResById(R.color.c58));
        measureView.setText(word);
        int width = Float.valueOf(measureView.getPaint().measureText(word)).intValue();
        CommonUtils.logInfo("\u6587\u5b57\u5bbd\u5ea6 " + width);
        return width;
    }

    /**
     * Returns null for a negative index, such as the -1 from findUnmatchedIndex when no slot is
     * open, and for an empty list. An index past the end throws inside the try and is logged,
     * which also yields null.
     */
    private SyllableLineItemBean lineAt(int index) {
        try {
            if (index >= 0 && lineItems.size() > 0 && lineItems != null) {
                return lineItems.get(index);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return null;
    }

    /**
     * Returns the index of the first slot that is filtered (a blank to fill) and not yet drawn, or
     * -1 when every blank is filled.
     */
    private int findUnmatchedIndex(SyllableUItemBean uItem) {
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean lineItem = lineItems.get(i);
            String word = lineItem.getData().getWord();
            if (lineItem.getData().isFiltered() && word.equals(lineItem.getData().getWord())) {
                if (lineItem.isDrawWord()) {
                    continue;
                } else {
                    return i;
                }
            }
        }
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean lineItem = lineItems.get(i);
            if (lineItem.getData().isFiltered()) {
                if (lineItem.isDrawWord()) {
                    continue;
                } else {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Looks the slot up again by its linepos among filtered, undrawn slots, so callers get the
     * entry holding the newest views after a rebuild; returns null if none matches.
     */
    private SyllableLineItemBean findLineByLinePos(String lineIndex) {
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean lineItem = lineItems.get(i);
            if (lineItem.getData().isFiltered() && lineItem.getData().getLinepos().equals(lineIndex)) {
                if (lineItem.isDrawWord()) {
                    continue;
                } else {
                    return lineItem;
                }
            }
        }
        return null;
    }

    /**
     * Same selection rule as findUnmatchedIndex, but returns the slot itself or null.
     */
    private SyllableLineItemBean findFirstUnmatched() {
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean lineItem = lineItems.get(i);
            if (!lineItem.isDrawWord()) {
                if (lineItem.getData().isFiltered()) {
                    return lineItem;
                }
            }
        }
        return null;
    }

    /**
     * Tile text style: white, at the size set by computeFontSize.
     */
    private TextView styleText(TextView txt) {
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, wordTextSize);
        txt.setTextColor(Color.parseColor("#ffffff"));
        txt.setTypeface(typeface);
        return txt;
    }

    /**
     * Does nothing when the tile has no song text. Otherwise the song's path is registered as a
     * temporary audio resource and tagged with the step model id before playback.
     */
    private void playSong(final SyllableUItemBean uItem) {
        if (CommonUtils.hasText(uItem.getData().getSong())) {
            String song = uItem.getData().getSong();
            Program program = new Program(song, 25);
            CommonUtils.appHelper.addTempRes(fragment.getActivity(), program.path, IGxtConstants.TempResType.audio);
            program.stepModelId = fragment.fragmentData.getData("DA_StepModel_id");
            program.extra = null;
            fragment.activity.audioManager.playProgram(program);
        }
    }

    /**
     * Same as playSong, but starts the song diff milliseconds later.
     */
    private void playSongAt(final SyllableUItemBean uItem,int diff) {
        if (CommonUtils.hasText(uItem.getData().getSong())) {
            String song = uItem.getData().getSong();
            Program program = new Program(song, 25);
            CommonUtils.appHelper.addTempRes(fragment.getActivity(), program.path, IGxtConstants.TempResType.audio);
            program.stepModelId = fragment.fragmentData.getData("DA_StepModel_id");
            program.extra = null;
            fragment.activity.audioManager.playProgramDelayed(program, diff);
        }
    }

    /**
     * Throws away all slot views and builds them again from lineItems, which restores every slot
     * to the width of its own word. Each text after the first is placed to the right of the
     * previous slot's text by id, so the loop must go in order and set each entry's text before
     * the next index. Open slots keep an INVISIBLE text, not GONE, so the text still takes up its
     * width and holds the underline and the later slots in place.
     */
    private void rebuildLines() {
        // Underline thickness in pixels.
        int h = CommonUtils.getDimenPixelOffset(R.dimen.y3);
        wordContainer.removeAllViews();
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableItemBean item = lineItems.get(i).getData();
            SyllableLineItemBean lineItem = lineItems.get(i);
            lineItem.setData(item);
            String word = item.getWord();
            if (i == 0) {
                TextView txt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), wordContainer)
                        .centerVertical()
                        .getView();
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                txt.setTextColor(CommonUtils.getColorResById(R.color.c58));
                txt.setText(word);
                int width = Float.valueOf(txt.getPaint().measureText(word)).intValue();
                lineItem.setLineWidth(width);
                txt.setVisibility(View.INVISIBLE);
                RelativeLayout line = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), wordContainer)
                        .setSizePixels(h, width)
                        .setRule(RelativeLayout.ALIGN_LEFT, txt.getId())
                        .setRule(RelativeLayout.ALIGN_BOTTOM, txt.getId())
                        .marginBottom(R.dimen.y8)
                        .getView();
                line.setBackgroundColor(CommonUtils.deviceInfo.getColorRes(R.color.c97));
                // A word that is not a blank, or a slot already filled, shows its text and hides
                // its underline.
                if (!item.isFiltered() || lineItem.isDrawWord()) {
                    lineItem.setDrawWord(true);
                    txt.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }
                lineItem.setTxt(txt);
                lineItem.setLine(line);
            } else {
                SyllableLineItemBean lastItem = lineItems.get(i - 1);
                TextView backTxt = lastItem.getTxt();
                TextView txt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), wordContainer).toRightOf(backTxt.getId())
                        .toRightOf(backTxt.getId())
                        .marginLeftPx(spacing)
                        .centerVertical()
                        .getView();
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                txt.setTextColor(CommonUtils.getColorResById(R.color.c58));
                txt.setText(word);
                int width = Float.valueOf(txt.getPaint().measureText(word)).intValue();
                txt.setVisibility(View.INVISIBLE);
                lineItem.setLineWidth(width);
                RelativeLayout line = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), wordContainer)
                        .setSizePixels(h, width)
                        .setRule(RelativeLayout.ALIGN_LEFT, txt.getId())
                        .setRule(RelativeLayout.ALIGN_BOTTOM, txt.getId())
                        .marginBottom(R.dimen.y8)
                        .getView();
                line.setBackgroundColor(CommonUtils.deviceInfo.getColorRes(R.color.c97));
                if (!item.isFiltered() || lineItem.isDrawWord()) {
                    lineItem.setDrawWord(true);
                    txt.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }
                lineItem.setTxt(txt);
                lineItem.setLine(line);
            }
        }
    }

    /**
     * Same as rebuildLines, except that the first open slot is measured and labelled with the
     * picked tile's word. That slot's underline takes the tile word's width, e.g. a 40 px slot
     * becomes 80 px for an 80 px word, while its text stays invisible.
     */
    private void rebuildLinesWithWord(SyllableUItemBean uItem, SyllableLineItemBean line) {
        int h = CommonUtils.getDimenPixelOffset(R.dimen.y3);
        int index = findUnmatchedIndex(uItem);
        wordContainer.removeAllViews();
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableItemBean item = lineItems.get(i).getData();
            SyllableLineItemBean lineItem = lineItems.get(i);
            lineItem.setData(item);
            String word = item.getWord();
            if (index == i) {
                word = uItem.getData().getWord();
            }
            if (i == 0) {
                TextView txt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), wordContainer).centerVertical().getView();
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                txt.setTextColor(CommonUtils.getColorResById(R.color.c58));
                txt.setText(word);
                int width = Float.valueOf(txt.getPaint().measureText(word)).intValue();
                lineItem.setLineWidth(width);
                txt.setVisibility(View.INVISIBLE);
                RelativeLayout bottomLine = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), wordContainer)
                        .setSizePixels(h, width)
                        .setRule(RelativeLayout.ALIGN_LEFT, txt.getId())
                        .setRule(RelativeLayout.ALIGN_BOTTOM, txt.getId())
                        .marginBottom(R.dimen.y8)
                        .getView();
                bottomLine.setBackgroundColor(CommonUtils.deviceInfo.getColorRes(R.color.c97));
                if (!item.isFiltered() || lineItem.isDrawWord()) {
                    lineItem.setDrawWord(true);
                    txt.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.INVISIBLE);
                }
                lineItem.setTxt(txt);
                lineItem.setLine(bottomLine);
            } else {
                SyllableLineItemBean lastItem = lineItems.get(i - 1);
                TextView backTxt = lastItem.getTxt();
                TextView txt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), wordContainer)
                        .toRightOf(backTxt.getId())
                        .toRightOf(backTxt.getId())
                        .marginLeftPx(spacing)
                        .centerVertical()
                        .getView();
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                txt.setTextColor(CommonUtils.getColorResById(R.color.c58));
                txt.setText(word);
                int width = Float.valueOf(txt.getPaint().measureText(word)).intValue();
                txt.setVisibility(View.INVISIBLE);
                lineItem.setLineWidth(width);
                RelativeLayout bottomLine = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), wordContainer)
                        .setSizePixels(h, width)
                        .setRule(RelativeLayout.ALIGN_LEFT, txt.getId())
                        .setRule(RelativeLayout.ALIGN_BOTTOM, txt.getId())
                        .marginBottom(R.dimen.y8)
                        .getView();
                bottomLine.setBackgroundColor(CommonUtils.deviceInfo.getColorRes(R.color.c97));
                if (!item.isFiltered() || lineItem.isDrawWord()) {
                    lineItem.setDrawWord(true);
                    txt.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.INVISIBLE);
                }
                lineItem.setTxt(txt);
                lineItem.setLine(bottomLine);
            }
        }
    }

    /**
     * Tile background image, stretched with FIT_XY to fill the tile.
     */
    private ImageView createImage(RelativeLayout parent) {
        ImageView img = (ImageView) ViewBuilder.create(EType.img, fragment.getActivity(), parent)
                .matchParent()
                .centerInParent()
                .getView();
        img.setImageResource(R.drawable.syllable_word);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        return img;
    }

    /**
     * Tile caption centered over the image, styled by styleText.
     */
    private TextView createWordText(RelativeLayout parent, SyllableItemBean beans) {
        TextView txt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), parent)
                .wrapContent()
                .centerInParent()
                .getView();
        styleText(txt);
        txt.setText(beans.getWord());
        return txt;
    }

    /**
     * Last step of a wrong answer. The offsets come from the same two points as the flight in. On
     * end, the overlay is cleared, the underline comes back, the tile loses its highlight and
     * rebuildLines undoes any widening from rebuildLinesWithWord.
     */
    private void flyBack(final SyllableUItemBean uItem, final SyllableLineItemBean line, final TextView flyTxt, final int[] from, final int[] to) {
        FlyInAnimator fi = new FlyInAnimator();
        fi.offsetX = to[0] - from[0];
        fi.offsetY = to[1] - from[1];
        YoYo.with(fi).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                try {
                    animating = false;
                    overlayLayout.setVisibility(View.GONE);
                    overlayLayout.removeAllViews();
                    line.getLine().setVisibility(View.VISIBLE);
                    resetWordColors(uItem);
                    rebuildLines();


                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }).playOn(flyTxt);
    }

    /**
     * Shakes the flown text for animDuration + 400 ms (800 ms with the defaults) and then starts
     * the return flight.
     */
    private void shakeWord(final SyllableUItemBean uItem, final SyllableLineItemBean line, final TextView flyTxt, final int[] from, final int[] to) {
        ShakeAnimator fi = new ShakeAnimator();
        YoYo.with(fi).duration(animDuration + 400).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                try {
                    flyBack(uItem, line, flyTxt, from, to);
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }).playOn(flyTxt);
    }

    /**
     * True only if every slot is drawn; an empty list also gives true.
     */
    private boolean allWordsDrawn() {
        boolean ret = true;
        for (int i = 0; i < lineItems.size(); i++) {
            if (!lineItems.get(i).isDrawWord()) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    /**
     * Undoes highlightWord: removes the image filter and sets the text back to white.
     */
    private void resetWordColors(SyllableUItemBean uItem) {
        uItem.getImg().clearColorFilter();
        uItem.getTxt().setTextColor(CommonUtils.deviceInfo.getColorRes(R.color.white));
    }

    /**
     * Joins all slot words in order, e.g. "ba", "na", "na" give "banana". After the given delay
     * the container plays a ResetAnimator for animDuration + 500 ms.
     */
    private void animateWholeWord(final int pauseDuration) {
        StringBuffer word = new StringBuffer();
        for (int i = 0; i < lineItems.size(); i++) {
            word.append(lineItems.get(i).getData().getWord());
        }
        final String nowordpic = word.toString();
        animating = true;
        final ResetAnimator anim = new ResetAnimator();
        YoYo.with(anim).duration(animDuration + 500).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                try {
                    // On end, the container is reset, every slot is hidden and one centered text
                    // with the full word is added in its place.
                    anim.reset(wordContainer);
                    animating = false;
                    for (int i = 0; i < lineItems.size(); i++) {
                        lineItems.get(i).getLine().setVisibility(View.INVISIBLE);
                        lineItems.get(i).getTxt().setVisibility(View.INVISIBLE);
                    }
                    TextView centerTxt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), wordContainer)
                            .centerInParent()
                            .getView();
                    centerTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    centerTxt.setTextColor(CommonUtils.getColorResById(R.color.c58));
                    centerTxt.setText(nowordpic);
                    ((SyllableActivity)fragment.getActivity()).playCurrentSong();
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }).delay(pauseDuration).playOn(wordContainer);
    }


    /**
     * Routes UI data to a handler by the bean's view id; other ids are ignored, and any exception,
     * such as a value of the wrong type, is logged.
     */
    private void dispatchUiData(final String key, final Object in, final Object out, final UIDataBean bean) {
        try {
            switch (bean.id) {
                case R.id.syllable_konw_one://图片类型
                    applyPicType(key, in, out, bean);
                    break;
                case R.id.syllable_konw_four://图片连接
                    applyPic(key, in, out, bean);
                    break;


            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Wrong-answer path. If the slot is at least as wide as the picked word, the word flies at
     * once. Otherwise the slots are rebuilt wider first, e.g. line width 40 against word width 80,
     * and the flight waits for the next layout so that window positions come from the new views.
     */
    private void placeWord(SyllableUItemBean uItem, SyllableLineItemBean lineItem) {
        highlightWord(uItem);
        int width = measureWordWidth(uItem.getData().getWord());
        if (lineItem.getLineWidth() >= width) {
            flyToLine(uItem, lineItem);
        } else {
            CommonUtils.logInfo("\u9700\u8981\u91cd\u7ed8 " + width + " " + lineItem.getLineWidth());
            rebuildLinesWithWord(uItem, lineItem);
            wordContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    wordContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    CommonUtils.logInfo("\u7ed8\u5236\u5b8c\u6bd5");
                    flyToLine(uItem, lineItem);
                }
            });
        }
    }

    /**
     * Hides the target underline and flies a copy of the tile's word from the tile to the slot,
     * then hands off to shakeWord with both window positions so the return flight can use them.
     */
    private void flyToLine(SyllableUItemBean uItem, SyllableLineItemBean lineItem) {
        final SyllableLineItemBean lineCoord = findLineByLinePos(lineItem.getData().getLinepos());
        final RelativeLayout lineLayout = lineCoord.getLine();
        final TextView lineTxt = lineCoord.getTxt();
        lineLayout.setVisibility(View.INVISIBLE);
        final int[] lineLocation = new int[2];
        lineTxt.getLocationInWindow(lineLocation);
        final int[] wordLocation = new int[2];
        uItem.getTxt().getLocationInWindow(wordLocation);
        FlyAnimator fid = new FlyAnimator();
        fid.offsetX =  lineLocation[0] - wordLocation[0];
        fid.offsetY = lineLocation[1] - wordLocation[1];
        overlayLayout.setVisibility(View.VISIBLE);
        TextView flyTxt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), overlayLayout)
                .wrapContent()
                .marginTopPx(lineLocation[1])
                .marginLeftPx(lineLocation[0])
                .getView();
        flyTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        flyTxt.setTextColor(CommonUtils.getColorResById(com.lanmetro.pbook.R.color.c58));

        flyTxt.setText(uItem.getData().getWord());
        animating = true;
        YoYo.with(fid).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                try {
                    shakeWord(uItem, lineCoord, flyTxt, wordLocation, lineLocation);
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }).playOn(flyTxt);

    }


    /**
     * Four tiles in two columns: pairs (0,2) and (1,3) put indexes 0 and 1 on top and 2 and 3 at
     * the bottom, then the tiles are collected in pos order.
     */
    private void initFourItems(final List<SyllableItemBean> beans) {
        List<SyllableUItemBean> itemHolders = new ArrayList<>();
        buildPair(1, 0, 2, beans, itemHolders);
        buildPair(2, 1, 3, beans, itemHolders);
        for (int i = 0; i < 4; i++) {
            SyllableUItemBean uItem = findByPos(i, itemHolders);
            if (uItem != null) {
                uItems.add(uItem);
            }
        }
        CommonUtils.logInfo("\u521d\u59cb\u5316\u6210\u529f");
    }



    /**
     * The longest syllable picks the tile text size: lengths 1 and 2 give 50.7, 3 gives 34.31, 4
     * gives 26.63 and 5 gives 21.83. An empty list (length 0) or length 6 and up gives 17. Because
     * >= is used, a tie still updates maxLength to the same value.
     */
    public void computeFontSize() {
        List<SyllableItemBean> beans = fragment.fragmentData.getData("DA_Syllable_SyllableList");
        int maxLength = 0;//最长的音节和字体大小成对应关系
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getWord().length() >= maxLength) {
                maxLength = beans.get(i).getWord().length();
            }
        }
        switch (maxLength) {
            case 1:
                wordTextSize = 50.7f;
                break;
            case 2:
                wordTextSize = 50.7f;
                break;
            case 3:
                wordTextSize = 34.31f;
                break;
            case 4:
                wordTextSize = 26.63f;
                break;
            case 5:
                wordTextSize = 21.83f;
                break;
            default:
                wordTextSize = 17f;
                break;
        }
    }

    /**
     * For each registered UI data bean, dispatchUiData is called once per entry in that bean's
     * data list, so a bean with an empty list receives nothing and one with two entries handles
     * the key twice.
     */
    public void dispatchData(String key, Object in, Object out) {
        for (Map.Entry<Integer, UIDataBean> node : dataBean.uiMap.entrySet()) {
            UIDataBean bean = node.getValue();
            java.util.Set<String> dataList = bean.getDataList();
            for (String f : dataList) {
                dispatchUiData(key, in, out, bean);
            }
        }
    }

    /**
     * Entry point for a tile pick. With no open slot it returns without sound or recording.
     * Otherwise the tile's audio plays and a correct or wrong result is recorded and animated.
     */
    public void onWordPicked(SyllableUItemBean uItem) {
        int index = findUnmatchedIndex(uItem);
        SyllableLineItemBean line = lineAt(index);
        if (line == null) {
            return;
        }
        boolean correct = false;
        // A drawn slot switches to the first open one, and correct stays false, so the pick is
        // handled as wrong.
        if (line.isDrawWord()) {
            line = findFirstUnmatched();
            if (line == null) {
                return;
            }
        } else {
            correct = uItem.getData().getWord().equals(line.getData().getWord());
        }
        String stepModelId = fragment.fragmentData.getData("DA_StepModel_id");
        playSong(uItem);
        if (correct) {
            // OK is written only while the result is still Init, so one earlier wrong pick keeps
            // the result at NO for the rest of the exercise.
            if (((String) fragment.fragmentData.getData("DA_Homework_Rlt")).equals("Enum_Rlt_Init")) {
                fragment.fragmentData.putData("DA_Homework_Rlt", "Enum_Rlt_OK");
            }
            fragment.activity.studyInfoUploader.recordStudyInfo(stepModelId, "1");
            animateMatch(uItem, line);
        } else {
            fragment.fragmentData.putData("DA_Homework_Rlt", "Enum_Rlt_NO");
            placeWord(uItem, line);
            fragment.activity.studyInfoUploader.recordStudyInfo(stepModelId, "0");
        }
    }

    /**
     * First build of the slots from the word list. Every call appends to lineItems, so it must run
     * once, before any pick. The view layout matches rebuildLines: words that are not blanks are
     * shown and marked drawn from the start, and blanks get an invisible text with a visible
     * underline.
     */
    public void buildWordLines() {
        List<SyllableItemBean> beans = fragment.fragmentData.getData("DA_Syllable_WordList");
        int h = CommonUtils.getDimenPixelOffset(R.dimen.y3);
        for (int i = 0; i < beans.size(); i++) {
            SyllableItemBean item = beans.get(i);
            SyllableLineItemBean lineItem = new SyllableLineItemBean();
            lineItem.setData(item);
            lineItems.add(lineItem);
            if (i == 0) {
                TextView txt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), wordContainer)
                        .centerVertical()
                        .getView();
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                txt.setTextColor(CommonUtils.getColorResById(R.color.c58));
                txt.setText(item.getWord());
                int width = Float.valueOf(txt.getPaint().measureText(item.getWord())).intValue();
                txt.setVisibility(View.INVISIBLE);
                lineItem.setLineWidth(width);
                RelativeLayout line = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), wordContainer)
                        .setSizePixels(h, width)
                        .setRule(RelativeLayout.ALIGN_LEFT, txt.getId())
                        .setRule(RelativeLayout.ALIGN_BOTTOM, txt.getId())
                        .marginBottom(R.dimen.y8)
                        .getView();
                line.setBackgroundColor(CommonUtils.deviceInfo.getColorRes(R.color.c97));
                if (!item.isFiltered()) {
                    lineItem.setDrawWord(true);
                    txt.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }
                lineItem.setTxt(txt);
                lineItem.setLine(line);
            } else {
                SyllableLineItemBean lastItem = lineItems.get(i - 1);
                TextView backTxt = lastItem.getTxt();
                TextView txt = (TextView) ViewBuilder.create(EType.txt, fragment.getActivity(), wordContainer).toRightOf(backTxt.getId())
                        .toRightOf(backTxt.getId())
                        .marginLeftPx(spacing)
                        .centerVertical()
                        .getView();
                txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                txt.setTextColor(CommonUtils.getColorResById(R.color.c58));
                txt.setText(item.getWord());
                int width = Float.valueOf(txt.getPaint().measureText(item.getWord())).intValue();
                txt.setVisibility(View.INVISIBLE);
                lineItem.setLineWidth(width);
                RelativeLayout line = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), wordContainer)
                        .setSizePixels(h, width)
                        .setRule(RelativeLayout.ALIGN_LEFT, txt.getId())
                        .setRule(RelativeLayout.ALIGN_BOTTOM, txt.getId())
                        .marginBottom(R.dimen.y8)
                        .getView();
                line.setBackgroundColor(CommonUtils.deviceInfo.getColorRes(R.color.c97));
                if (!item.isFiltered()) {
                    lineItem.setDrawWord(true);
                    txt.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }
                lineItem.setTxt(txt);
                lineItem.setLine(line);
            }
        }
    }

    /**
     * Darkens a picked tile: 0x80000000 is half-transparent black in ARGB, and SRC_ATOP draws it
     * only over the image's opaque pixels.
     */
    private void highlightWord(SyllableUItemBean uItem) {
        uItem.getImg().setColorFilter(0x80000000, PorterDuff.Mode.SRC_ATOP);
        uItem.getTxt().setTextColor(CommonUtils.deviceInfo.getColorRes(R.color.c7f));

    }

    /**
     * Builds one container with two tiles and records the pos of each in the tile's bean. For pos
     * 1 to 3 the container is a column placed right of the previous one, which must already exist
     * (pos 2 needs firstRow, pos 3 needs secondRow). The left tile is centered horizontally at the
     * top and the right tile is aligned to the bottom. Pos -1 builds the single container used for
     * two tiles.
     */
    private void buildPair(int pos, int leftIndex, int rightIndex, List<SyllableItemBean> beans, List<SyllableUItemBean> toList) {
        int imgw = CommonUtils.getDimenPixelOffset(R.dimen.y68_5);
        SyllableItemBean leftBean = beans.get(leftIndex);
        SyllableItemBean rightBean = beans.get(rightIndex);
        SyllableUItemBean uLeft = new SyllableUItemBean();
        SyllableUItemBean uRight = new SyllableUItemBean();
        uLeft.setPos(leftIndex);
        uLeft.setData(leftBean);
        uRight.setPos(rightIndex);
        uRight.setData(rightBean);
        toList.add(uLeft);
        toList.add(uRight);
        int lh = CommonUtils.getDimenPixelOffset(R.dimen.y82);
        int rh = CommonUtils.getDimenPixelOffset(R.dimen.y82);
        int pairh = lh;
        if (rh > lh) {
            pairh = rh;
        }
        // Container width: two tile widths plus one gap.
        int pairw = imgw * 2 + CommonUtils.getDimenPixelOffset(R.dimen.y49);
        RelativeLayout parent = null;
        if (pos == 1) {
            parent = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), rowContainer)
                    .setSizePixels(pairw, pairh)
                    .getView();
            firstRow = parent;
        }
        if (pos == 2) {
            parent = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), rowContainer)
                    .setSizePixels(pairw, pairh)
                    .toRightOf(firstRow.getId())
                    .marginLeft(R.dimen.y24_5)
                    .getView();
            secondRow = parent;
        }
        if (pos == 3) {
            parent = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), rowContainer)
                    .setSizePixels(pairw, pairh)
                    .toRightOf(secondRow.getId())
                    .marginLeft(R.dimen.y24_5)
                    .getView();
            thirdRow = parent;
        }
        if (pos == -1) {
            // For pos -1 the container is one tile wide and two tile heights plus a gap tall.
            int pairhh = CommonUtils.getDimenPixelOffset(R.dimen.y82) * 2 + CommonUtils.getDimenPixelOffset(R.dimen.y32);
            int imgww = CommonUtils.getDimenPixelOffset(R.dimen.y68_5);
            parent = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), rowContainer)
                    .setSizePixels(imgww, pairhh)
                    .marginTop(R.dimen.y80_5)
                    .getView();
            firstRow = parent;
        }

        RelativeLayout left = null;
        if (pos == -1) {
            left = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), parent)
                    .setSizePixels(imgw, lh)
                    .getView();
        } else {
            left = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), parent)
                    .setSizePixels(imgw, lh)
                    .centerHorizontal()
                    .getView();
        }
        uLeft.setUI(left, createImage(left), createWordText(left, leftBean));

        RelativeLayout right = null;
        if (pos == -1) {
            right = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), parent)
                    .setSizePixels(imgw, rh)
                    .centerHorizontal()
                    .setRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
                    .getView();
        } else {
            right = (RelativeLayout) ViewBuilder.create(EType.relativeLayout, fragment.getActivity(), parent)
                    .setSizePixels(imgw, rh)
                    .centerHorizontal()
                    .setRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
                    .getView();
        }
        uRight.setUI(right, createImage(right), createWordText(right, rightBean));
    }

    /**
     * Six tiles in three columns: pairs (0,3), (1,4) and (2,5) put indexes 0 to 2 in the top row
     * and 3 to 5 in the bottom row.
     */
    private void initSixItems(final List<SyllableItemBean> beans) {
        List<SyllableUItemBean> itemHolders = new ArrayList<>();
        buildPair(1, 0, 3, beans, itemHolders);
        buildPair(2, 1, 4, beans, itemHolders);
        buildPair(3, 2, 5, beans, itemHolders);
        for (int i = 0; i < 6; i++) {
            SyllableUItemBean uItem = findByPos(i, itemHolders);
            if (uItem != null) {
                uItems.add(uItem);
            }
        }
        CommonUtils.logInfo("\u521d\u59cb\u5316\u6210\u529f");
    }

    /**
     * Only lists of exactly 2, 4 or 6 syllables build tiles; any other size leaves uItems empty.
     */
    public void initItems() {
        List<SyllableItemBean> beans = fragment.fragmentData.getData("DA_Syllable_SyllableList");
        if (beans.size() == 6) {
            initSixItems(beans);
        }
        if (beans.size() == 4) {
            initFourItems(beans);
        }
        if (beans.size() == 2) {
            initTwoItems(beans);
        }
    }
}
