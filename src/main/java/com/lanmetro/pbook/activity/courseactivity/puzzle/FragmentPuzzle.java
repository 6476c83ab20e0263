/*
 * Shows one page of a drag-and-drop sentence puzzle: the sentence is laid out across up to three
 * line layouts as text pieces and PuzzleSelector slots, and picture cards are dragged into those
 * slots. onCreateView reads the page bean from the arguments, creates the AudioManager and calls
 * resetPage, which shuffles the cards, rebuilds cards and lines, and schedules the page audio. The
 * fragment acts as listener for the cards, host for the selectors and listener for the audio.
 * Drops change placedCount and answeredCodes, and once every card is placed the page audio replays
 * and the activity's onAnswer is called after the clip ends. A Handler runs the timed steps by
 * message code, and audio plays only while visibleToUser is true.
 */
package com.lanmetro.pbook.activity.courseactivity.puzzle;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.helpers.CommonUtils;

import app.util2.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.stats.StatisHelper;

import app.view.PuzzleCard;
import app.view.BorderTransformation;

import me.jessyan.autosize.internal.CancelAdapt;

import pl.droidsonroids.gif.GifImageView;

import com.bumptech.glide.Glide;

import app.anim.AnimDrawable;

public class FragmentPuzzle extends Fragment implements CancelAdapt,
        PuzzleCard.CardListener, PuzzleSelector.PuzzleHost,
        AudioManager.RadioListener {
    private static final String LINE_BREAK = "\r\n";
    private static final String ARG_PAGE = "pageNumber";
    private View rootView;// 主view
    // 页面数据
    private PuzzlePageBean pageBean;
    public GifImageView animImage;
    public ImageView bgImage;
    public AudioManager audioManager;
    public LinearLayout line1Layout;// line1view
    public LinearLayout line2Layout;// line2view
    public LinearLayout line3Layout;// line3view
    public LinearLayout bgLayout;// 背景view

    // 要拖动的卡
    public PuzzleCard dragCard = null;
    // 正在放
    public boolean busy = false;
    // 已放好的卡片数
    public int placedCount = 0;
    // 可见
    public boolean visibleToUser = false;
    public boolean initialized = false;
    public long audioDuration = 0;

    /**
     * Used as a set of ids accepted by selectors, with key and value the same; resetPage replaces
     * it with a fresh map.
     */
    public Map<String, String> answeredCodes = new HashMap<String, String>();
    /**
     * Message codes: 1 pulses the card views, 11 restores the dragged card, 12 reports the answer,
     * 18 starts the page audio. Every branch catches exceptions, so a message that arrives after
     * the fragment has left its activity is only logged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        pulseLines();
                        break;
                    case 18:
                        startPuzzleProgram();
                        break;
                    case 11:
                        // Makes the dragged card's view visible again and clears dragCard, so a
                        // drop that is not kept returns the card to its place.
                        if (dragCard != null && dragCard.cardView != null) {
                            dragCard.cardView.setVisibility(View.VISIBLE);
                            dragCard = null;
                        }
                        break;
                    case 12:
                        ((PuzzleActivity) getActivity()).onAnswer(pageBean.group);
                        break;
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };

    /**
     * Pulses each visible card view from line_v1 to line_v6 with its own random delay of 0 to 999
     * ms, then posts message 1 again, repeating every 3000 ms.
     */
    private void pulseLines() {
        for (int i = 1; i <= 6; i++) {
            View view = getActivity().findViewById(
                    CommonUtils.deviceInfo.getResIdByName("line_v" + i));
            if (view.getVisibility() == View.VISIBLE) {
                int delay = random.nextInt(1000);
                YoYo.with(Techniques.Pulse).duration(pulseDuration).delay(delay)
                        .playOn(view);
            }
        }
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    /** The page index this fragment shows. */
    public int position;

    /**
     * The page travels as a Serializable argument, while position is set directly on the new
     * instance.
     */
    public static Fragment newInstance(int position, PuzzlePageBean page) {
        FragmentPuzzle returnFragment = new FragmentPuzzle();
        returnFragment.position = position;
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE, page);
        returnFragment.setArguments(args);
        return returnFragment;
    }

    /**
     * Card i is bound to view line_v(i+1) in the current shuffled order, and the map is keyed by
     * item text, so two cards with the same text share one key and the later one replaces the
     * earlier.
     */
    private void initCards(View view) {
        // ----------- cards ----------
        cards = new HashMap<String, PuzzleCard>();
        for (int i = 0; i < pageBean.cardItems.size(); i++) {
            PuzzleItemBean item = pageBean.cardItems.get(i);
            PuzzleCard card = new PuzzleCard();
            card.item = item;
            card.index = CommonUtils.deviceInfo
                    .getResIdByName("line_v" + (i + 1));
            card.cardView = view.findViewById(card.index);
            card.cardView.setVisibility(View.VISIBLE);
            card.audioPath = item.audio;
            card.audioManager = audioManager;
            CommonUtils.loadImageWithDefaults(getActivity(), card.cardView,
                    item.picture);

            card.listener = this;
            card.setupDrag();

            cards.put(item.text, card);
        }
    }

    /**
     * assignLines runs first so each word item carries a line index from 1 to 3, and each item is
     * then added to the layout named "line" plus that index.
     */
    private void buildLines(View view) {
        try {
            List<PuzzleItemBean> l = pageBean.wordItems;
            assignLines(l, view);

            for (int i = 0; i < l.size(); i++) {
                PuzzleItemBean item = l.get(i);

                LinearLayout layout = view.findViewById(CommonUtils.deviceInfo
                        .getResIdByName("line" + item.index));
                if (layout.getVisibility() != LinearLayout.VISIBLE) {
                    layout.setVisibility(LinearLayout.VISIBLE);
                }

                switch (item.type) {
                    // Text pieces are 15sp, black, bold and single-line, with 11dp of right
                    // padding that matches the padding assignLines adds.
                    case txt:
                        TextView txt = new TextView(getActivity());
                        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        txt.setTextColor(Color.parseColor("#000000"));
                        txt.setText(item.text);
                        txt.setPadding(0, 0, DensityUtil.dip2px(getActivity(), 11f), 0);
                        txt.getPaint().setFakeBoldText(true);
                        txt.setSingleLine(true);

                        layout.addView(txt);
                        break;
                    case selector:
                        // Selectors get the same 11dp right padding and receive their item, this
                        // fragment as host, and the shared audio manager.
                        PuzzleSelector ps = new PuzzleSelector(getActivity());
                        ps.setPadding(0, 0, DensityUtil.dip2px(getActivity(), 11f), 0);
                        layout.addView(ps);

                        ps.item = item;
                        ps.host = this;
                        ps.audioManager = audioManager;
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Greedily wraps items into lines in pixels. A text item's width is measured with a 15sp
     * TextView paint, each selector counts as 62dp, and each item adds 11dp of padding against a
     * 370dp line width.
     */
    private void assignLines(List<PuzzleItemBean> list, View view) {
        try {
            int currentLine = 1;
            int currentWidth = 0;
            int padding = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(11f)).intValue();
            int maxWidth = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(370f)).intValue();
            int sWidth = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(62f)).intValue();

            for (int i = 0; i < list.size(); i++) {
                PuzzleItemBean item = list.get(i);
                int itemWidth = 0;
                switch (item.type) {
                    case txt:
                        TextView txt = new TextView(getActivity());
                        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        txt.setTextColor(Color.parseColor("#000000"));
                        txt.setText(item.text);
                        txt.setSingleLine(true);
                        itemWidth = Float.valueOf(
                                txt.getPaint().measureText(item.text)).intValue();
                        break;
                    case selector:
                        itemWidth = sWidth;
                        break;

                    default:
                        break;
                }

                // newWidth is the running width without this item's trailing padding.
                int newWidth = currentWidth + itemWidth;
                currentWidth += itemWidth + padding;

                // An item moves to the next line when its width plus trailing padding overflows.
                // Example in dp: a running width of 300 plus a 62 selector gives 373 > 370.
                // Although 362 fits without padding, the item still moves and the running width
                // restarts at 62 + 11, the same as when it does not fit even without padding.
                if (currentWidth > maxWidth) {
                    if (newWidth <= maxWidth) {
                        ++currentLine;
                        currentWidth = itemWidth + padding;
                    } else {
                        ++currentLine;
                        currentWidth = itemWidth + padding;
                    }
                }

                // Lines past the third are clamped to 3, so any further overflow piles into the
                // third layout.
                item.index = currentLine <= 3 ? currentLine : 3;

                // An item flagged newLine forces the next item onto a fresh line that starts from
                // zero width.
                if (item.newLine) {
                    ++currentLine;
                    currentWidth = 0;
                }
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Undoes one placement, so a card pulled out of a slot no longer counts toward completion.
     */
    @Override
    public void notifyDragStarted() {
        --placedCount;
    }

    /**
     * While busy, isInteractionDisabled reports true and background drops wait 1150 ms before the
     * card is restored; setting it plays the error sound.
     */
    @Override
    public void setBusy(boolean value) {
        if (value)
            ((PuzzleActivity) getActivity()).playErrorSound();
        busy = value;
    }

    /**
     * Example: with 4 cards, the fourth accepted drop sets awaitingFinalAudio and replays the page
     * audio. It then posts message 12 after audioDuration + 300 ms (4500 ms for a 4200 ms clip),
     * or after 1000 ms if no duration has been recorded yet.
     */
    @Override
    public void onDropAccepted() {
        ((PuzzleActivity) getActivity()).playOkSound();

        ++placedCount;

        if (placedCount >= pageBean.cardItems.size()) {
            awaitingFinalAudio = true;
            startPuzzleProgram();

            int delay = audioDuration <= 0 ? 1000 : Long.valueOf(
                    audioDuration + 300).intValue();
            handler.sendEmptyMessageDelayed(12, delay);
        }
    }

    @Override
    public void onCardDropped() {
        handler.sendEmptyMessage(11);
    }

    @Override
    public boolean isInteractionDisabled() {
        return busy;
    }

    /**
     * Records the clip length only for this page's own program, for use by onDropAccepted.
     */
    @Override
    public void onPlaying(Program program) {
        if (isPuzzleProgram(program))
            audioDuration = audioManager.getDuration();
    }

    @Override
    public void onPaused(Program program) {

    }

    @Override
    public void onProgramChanged(Program program) {

    }

    /**
     * True only if selectItem was called with this id since the last resetPage.
     */
    @Override
    public boolean isAnswerCorrect(String id) {
        if (answeredCodes != null && answeredCodes.containsKey(id)) {
            return true;
        }
        return false;
    }

    @Override
    public void selectItem(String id) {
        answeredCodes.put(id, id);
    }

    @Override
    public PuzzleCard findItem(String text) {
        PuzzleCard item = cards.get(text);
        if (item != null)
            return item;
        return null;
    }

    /**
     * Because cards is keyed by item text, the id must be a card's text to match.
     */
    @Override
    public void resetItem(String id) {
        PuzzleCard card = cards.get(id);
        if (card != null && card.cardView != null) {
            card.cardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PuzzleCard getDragItem() {
        return dragCard;
    }

    @Override
    public void onDragStarted(PuzzleCard card) {
        dragCard = card;
    }

    /**
     * Clears counters, drag state and answers, then shuffles the cards so their slots change. The
     * three line layouts are emptied before cards and lines are rebuilt, which stops views from
     * duplicating on a repeat call.
     */
    public void resetPage() {
        try {
            placedCount = 0;
            busy = false;
            dragCard = null;
            awaitingFinalAudio = false;
            answeredCodes = new HashMap<String, String>();

            // Shuffles the page bean's own card list in place, so later reads of cardItems see the
            // new order.
            Collections.shuffle(pageBean.cardItems);
            line1Layout.removeAllViews();
            line2Layout.removeAllViews();
            line3Layout.removeAllViews();

            initCards(rootView);
            buildLines(rootView);
            bgLayout.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View view, DragEvent event) {
                    // A drop on the background restores the card immediately, or after 1150 ms
                    // while busy. Returning true for every event keeps the layout receiving the
                    // drag events that follow.
                    if (event.getAction() == DragEvent.ACTION_DROP) {
                        CommonUtils.logInfo("DragListener fragment  ACTION_DROP");
                        if (busy) {
                            handler.sendEmptyMessageDelayed(11, 1150);
                        } else {
                            handler.sendEmptyMessage(11);
                        }
                    }
                    return true;
                }
            });

            // Loads the page picture with a placeholder and a 4-unit white border.
            Glide.with(getActivity()).load(pageBean.picture)
                    .placeholder(R.drawable.default_glide_load2)
                    .transform(new BorderTransformation(getActivity(), 4, getActivity().getResources().getColor(R.color.white)))
                    .into(bgImage);

            AnimDrawable animDrawable = new AnimDrawable(getResources(), R.drawable.puzzle_ani1);
            animImage.setImageDrawable(animDrawable);
            animImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPuzzleProgram();
                }
            });

            // The page audio starts 350 ms later through message 18; startPuzzleProgram does
            // nothing unless the page is visible.
            handler.sendEmptyMessageDelayed(18, 350);
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    public Random random = new Random();

    public Map<String, PuzzleCard> cards = new HashMap<String, PuzzleCard>();

    /**
     * Length in milliseconds of each pulse animation.
     */
    public int pulseDuration = 700;
    /**
     * True from the moment every card is placed until the page audio completes; isAudioPlaying
     * reports it.
     */
    public boolean awaitingFinalAudio = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // TV mode uses a separate layout, which must provide the same view ids.
        if (StatisHelper.isTvMode) {
            rootView = inflater.inflate(R.layout.fragment_puzzle_tv_layout,
                    container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_puzzle_layout,
                    container, false);
        }
        try {
            bgImage = rootView.findViewById(R.id.img);
            animImage = rootView.findViewById(R.id.img3);
            line1Layout = rootView.findViewById(R.id.line1);
            line2Layout = rootView.findViewById(R.id.line2);
            line3Layout = rootView.findViewById(R.id.line3);
            bgLayout = rootView.findViewById(R.id.bglay);

            // newInstance stores the page under ARG_PAGE, which resetPage and the card and line
            // builders all depend on.
            pageBean = (PuzzlePageBean) getArguments().getSerializable(
                    ARG_PAGE);

            // Created before resetPage because the cards and selectors are handed this manager
            // while they are built.
            audioManager = new AudioManager(getActivity(), this);
            resetPage();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Stops programs of types 19 and 18; 19 is the type this fragment uses for the page
            // audio.
            List<Integer> types = new ArrayList<Integer>();
            types.add(19);
            types.add(18);
            audioManager.stopPrograms(types);
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The radio service is unbound while paused and bound again in onResume.
        audioManager.unbindRadioService();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            audioManager.bindRadioService();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    @Override
    public boolean isAudioPlaying() {
        return awaitingFinalAudio;
    }

    /**
     * Plays the page audio as a type-19 program and swaps in the puzzle_ani1 animation looped 10
     * times; it is a no-op while the page is hidden.
     */
    public void startPuzzleProgram() {
        try {
            if (!visibleToUser)
                return;
            Program program = new Program(pageBean.audio, 19);
            audioManager.playProgram(program);
            AnimDrawable animDrawable = new AnimDrawable(getResources(), R.drawable.puzzle_ani1);
            animDrawable.setLoopCount(10);
            animImage.setImageDrawable(animDrawable);
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // The pager can call this before onCreateView, so playback is attempted only once the
        // page, the manager and the animation view all exist.
        if (pageBean != null && audioManager != null && animImage != null) {
            startPuzzleProgram();
        }
    }

    /**
     * Matches only type-19 programs for this page's audio path while the page is visible, so audio
     * events for any other program or a hidden page are ignored.
     */
    public boolean isPuzzleProgram(Program program) {
        return program != null
                && program.info.intentype == 19
                && visibleToUser
                && program.path.equals(pageBean.audio);
    }

    /**
     * When the page audio finishes, the waiting flag clears and the animation switches to
     * puzzle_ani2.
     */
    @Override
    public void onCompleted(Program program) {
        try {
            if (isPuzzleProgram(program)) {
                awaitingFinalAudio = false;
                AnimDrawable animDrawable = new AnimDrawable(getResources(), R.drawable.puzzle_ani2);
                animDrawable.setLoopCount(10);
                animImage.setImageDrawable(animDrawable);
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }
}
