/*
 * Runs one fill-in-the-blank spelling exercise. A sentence whose missing words are wrapped in '#'
 * pairs is shown character by character, with "_" in each blank. The missing words appear as
 * tappable chips in a flowing RecyclerView. Tapping a chip writes its word into the first empty
 * blank, or takes it back out, while a floating copy is animated on a transparent window overlay.
 * When no "_" remains, the joined letters are compared with the sentence minus its '#' marks. A
 * wrong answer shakes the sentence and empties every blank again. The lists letters, letterSlots,
 * blankPositions and blankIndexes must stay in step.
 */
package com.lanmetro.pbook.activity.courseactivity.spellwords.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.RubberBandAnimator;
import com.daimajia.androidanimations.library.attention.ShakeAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.spellwords.bean.SpellWordsInfo;
import com.lanmetro.pbook.activity.courseactivity.spellwords.customer.FlowLayoutManager;
import com.lanmetro.pbook.activity.courseactivity.spellwords.customer.SpaceItemDecoration;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;
import app.util2.ThrottledClickListener;

import model.AnswerSlot;

import words.WordOrderUtils;

import app.animators.FlyAnimator;
import app.animators.FlyInAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SpellWordsFragment extends Fragment {
    /**
     * Layer added to the window's decor view by addOverlayLayout; every flying copy of a word is
     * added here and removed when its animation ends.
     */
    private ViewGroup answerContainer;
    private String fullAnswer;

    /**
     * Converts density-independent pixels to pixels and truncates the result; at density 2.0, 6dp
     * gives 12.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 内部类
     */
    public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {
        /**
         * Chip models shown by this adapter; the checked flag marks a chip whose word currently
         * sits in a blank and greys the chip out.
         */
        private List<SpellWordsInfo.AnswerInfo> answers;

        public AnswerAdapter(List<SpellWordsInfo.AnswerInfo> answers) {
            this.answers = answers;
        }

        /**
         * Paints a chip grey when checked and white otherwise, then attaches the tap handler that
         * moves its word into or out of the sentence.
         */
        @Override
        public void onBindViewHolder(AnswerViewHolder holder, final int position) {
            final SpellWordsInfo.AnswerInfo info = answers.get(position);
            holder.answerText.setText(info.getText());
            if (info.isChecked()) {
                holder.answerContainer.setBackgroundResource(R.drawable.bg_btn_radius_10px_dcdcdc);
                holder.answerText.setTextColor(Color.parseColor("#777777"));
            } else {
                holder.answerContainer.setBackgroundResource(R.drawable.bg_btn_radius_10px_ffffff);
                holder.answerText.setTextColor(Color.parseColor("#000000"));
            }

            holder.answerContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    // The toggle comes first: a chip can only become checked while some blank is
                    // still empty, so once all blanks are filled, taps on unused chips change
                    // nothing.
                    if (info.isChecked()) {
                        info.setChecked(false);
                    } else {
                        if (getCurrentAnswer(SpellWordsFragment.this).contains("_")) {
                            info.setChecked(true);
                        }
                    }

                    // Redraws every chip so the new checked colour shows; the handler below keeps
                    // using this holder and the captured position.
                    notifyDataSetChanged();

                    final String text = info.getText();
                    // blankIndexes holds, for each blank, the adapter position of the chip filling
                    // it, or -1 when the blank is empty; if this chip is already placed, the tap
                    // takes it back out.
                    if (getBlankIndexes(SpellWordsFragment.this).contains(position)) {
                        for (int i = 0; i < getBlankIndexes(SpellWordsFragment.this).size(); i++) {
                            if (position == (Integer) getBlankIndexes(SpellWordsFragment.this).get(i)) {
                                // Restores "_" in letters and in the slot's TextView at once, so
                                // the current answer shows this blank as empty again.
                                getLetters(SpellWordsFragment.this).set((Integer) getBlankPositions(SpellWordsFragment.this).get(i), "_");

                                ((AnswerSlot) getLetterSlots(SpellWordsFragment.this).get((Integer) getBlankPositions(SpellWordsFragment.this).get(i))).textView.setText("_");
                                // Animates a copy of the word between the blank and this chip,
                                // then frees the blank by storing -1.
                                startFlyBack(SpellWordsFragment.this, holder.locationView, ((AnswerSlot) getLetterSlots(SpellWordsFragment.this).get((Integer) getBlankPositions(SpellWordsFragment.this).get(i))).textView, text);

                                getBlankIndexes(SpellWordsFragment.this).set(i, -1);
                                break;
                            }
                        }
                    } else {
                        // Otherwise the word goes into the first blank that holds -1, scanning the
                        // blanks from left to right.
                        for (int j = 0; j < getBlankIndexes(SpellWordsFragment.this).size(); j++) {
                            if ((Integer) getBlankIndexes(SpellWordsFragment.this).get(j) == -1) {
                                // letters changes immediately, but the slot's TextView only
                                // receives the word when the fly animation ends in
                                // removeViewAndSetText.
                                getLetters(SpellWordsFragment.this).set((Integer) getBlankPositions(SpellWordsFragment.this).get(j), text);
                                int[] location = new int[2];
                                // The chip's screen position is stored in the slot so resetAnswers
                                // can later fly the word back to it.
                                holder.locationView.getLocationOnScreen(location);

                                ((AnswerSlot) getLetterSlots(SpellWordsFragment.this).get((Integer) getBlankPositions(SpellWordsFragment.this).get(j))).location = location;
                                startFlyToBlank(SpellWordsFragment.this, holder.locationView, ((AnswerSlot) getLetterSlots(SpellWordsFragment.this).get((Integer) getBlankPositions(SpellWordsFragment.this).get(j))).textView, text);

                                if (!getCurrentAnswer(SpellWordsFragment.this).contains("_")) {
                                    onBlanksFilled(SpellWordsFragment.this);
                                }
                                getBlankIndexes(SpellWordsFragment.this).set(j, position);
                                break;
                            }
                        }
                    }
                }
            });
        }

        @Override
        public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AnswerViewHolder(View.inflate(getFragmentContext(SpellWordsFragment.this), R.layout.layout_spell_words_answer, null));
        }

        @Override
        public int getItemCount() {
            return answers.size();
        }

        public class AnswerViewHolder extends RecyclerView.ViewHolder {
            public TextView answerText;
            public RelativeLayout answerContainer;
            /**
             * Anchor view whose screen position is the start or end point of the flying-word
             * animations.
             */
            public View locationView;

            public AnswerViewHolder(View view) {
                super(view);
                answerText = view.findViewById(R.id.tv);
                answerContainer = view.findViewById(R.id.rl_base);
                locationView = view.findViewById(R.id.location);
            }
        }
    }

    @BindView(R.id.iv)
    public RoundImageView iv;
    @BindView(R.id.iv_speaker)
    public ImageView ivSpeaker;
    @BindView(R.id.rv)
    public RecyclerView rv;

    private Context context;
    public Unbinder unbinder;
    private SpellWordsActivity activity;
    private SpellWordsInfo spellWordsInfo;

    /**
     * Set by setSpeaking and flipped by speaker taps; the speaker icon changes only in
     * setSpeaking.
     */
    private boolean speaking = false;

    @BindView(R.id.v)
    public View v;

    /**
     * Words found between '#' pairs, in sentence order; one blank is made for each entry.
     */
    private List<String> wordBlanks;
    /**
     * Chip words, in sentence order or shuffled depending on the info's correct flag.
     */
    private List<String> answerWords;
    /**
     * One entry per blank: the adapter position of the chip placed there, or -1 while the blank is
     * empty.
     */
    private List<Integer> blankIndexes = new ArrayList<>();

    /**
     * Current text of each sentence position; a filled blank holds a whole word, so an entry can
     * be longer than one character.
     */
    private List<String> letters = new ArrayList<>();
    /**
     * One slot per character of the blanked sentence, each owning its TextView and original
     * character, plus the chip's screen position once the blank is filled.
     */
    private List<AnswerSlot> letterSlots = new ArrayList<>();

    /**
     * Index into letters and letterSlots of each "_", in order; entry i here pairs with entry i of
     * blankIndexes.
     */
    private List<Integer> blankPositions = new ArrayList<>();

    private List<SpellWordsInfo.AnswerInfo> answerInfos = new ArrayList<>();
    @BindView(R.id.ll_show_off_words)
    public LinearLayout llShowOffWords;

    /**
     * Animators for the reset animation; the list is cleared and refilled on each resetAnswers
     * call.
     */
    private List<Animator> animators = new ArrayList<>();

    /**
     * Builds the sentence views. Example: "I #like# #apples#" becomes "I _ _", so letters is
     * ["I"," ","_"," ","_"], blankPositions is [2,4] and blankIndexes is [-1,-1].
     */
    private void setupLetterViews() {
        String content = spellWordsInfo.getTranslation();
        for (int i = 0; i < wordBlanks.size(); i++) {
            String word = wordBlanks.get(i);
            // Pattern.quote keeps any regex characters in the word literal; replaceFirst consumes
            // the pairs in the same order splitBlanks found them.
            content = content.replaceFirst(Pattern.quote("#" + word + "#"),"_");
            blankIndexes.add(-1);
        }
        for(int i = 0; i < content.length(); i++) {
            String text = String.valueOf(content.charAt(i));
            AnswerSlot answerSlot = new AnswerSlot();
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.5f);
            tv.setTextColor(getResources().getColor(R.color.pub_color_000000));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            answerSlot.textView = tv;
            answerSlot.text = text;
            letters.add(text);
            letterSlots.add(answerSlot);

            // Any "_" character in the blanked text counts as a blank position.
            if ("_".equals(text)) {
                blankPositions.add(letters.size() - 1);
            }
        }
        refreshLetterViews();
    }

    /**
     * Rebuilds the sentence row from the slots and resets each TextView to its slot's original
     * character, which puts "_" back in every blank.
     */
    private void refreshLetterViews() {
        llShowOffWords.removeAllViews();
        for(int i = 0; i < letterSlots.size(); i++) {
            AnswerSlot answerSlot = letterSlots.get(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is in raw pixels, not converted with dpToPx.
            lp.leftMargin = 6;
            answerSlot.textView.setText(answerSlot.text);
            llShowOffWords.addView(answerSlot.textView, lp);
        }
    }

    /**
     * Swaps the speaker icon between the animated drawable, which is started at once, and the
     * still icon.
     */
    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
        if (speaking) {
            ivSpeaker.setImageResource(R.drawable.anim_white_speaker);
            AnimationDrawable ad = (AnimationDrawable) ivSpeaker.getDrawable();
            ad.start();
        } else {
            ivSpeaker.setImageResource(R.drawable.icon_white_speaker3);
        }
    }

    /**
     * Binds the views, reads the SpellWordsInfo argument and builds the exercise; without
     * arguments no content is built.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spell_words, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // The cast assumes the host is a SpellWordsActivity; any other host throws
        // ClassCastException.
        activity = (SpellWordsActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            spellWordsInfo = (SpellWordsInfo) bundle.getSerializable("SpellWordsInfo");
        }
        initContent();
        return view;
    }

    /**
     * Runs after the correct-answer animation and tells the activity the word is finished.
     */
    private void onCorrectAnimationEnd(Animator animator) {
        if(activity != null) {
            activity.onSpellFinished();
        }
    }

    /**
     * Runs after the wrong-answer shake and empties all blanks again.
     */
    private void onWrongAnimationEnd(Animator animator) {
        resetAnswers();
    }

    /**
     * The overlay is created first because the flying copies need it. The chip models are built
     * from answerWords and handed to spellWordsInfo, whose answer list resetAnswers later
     * unchecks.
     */
    private void initContent() {
        if (spellWordsInfo != null) {
            answerContainer = addOverlayLayout();
            fullAnswer = spellWordsInfo.getTranslation().replaceAll("#","");
            wordBlanks = splitBlanks(spellWordsInfo.getTranslation());
            if(spellWordsInfo.isCorrect()) {
                answerWords = WordOrderUtils.buildOrderedWords(wordBlanks);
            } else {
                answerWords = WordOrderUtils.buildShuffledWords(wordBlanks);
            }
            for (int i = 0; i < answerWords.size(); i++) {
                SpellWordsInfo.AnswerInfo answerInfo = new SpellWordsInfo.AnswerInfo();
                answerInfo.setText(answerWords.get(i));
                answerInfo.setChecked(false);
                answerInfos.add(answerInfo);
            }
            spellWordsInfo.setAnswers(answerInfos);

            setupLetterViews();

            // With no word value, the image is replaced by the placeholder view v; otherwise the
            // word value is passed to the image loader as its source.
            if (TextUtils.isEmpty(spellWordsInfo.getWord())) {
                iv.setVisibility(View.GONE);
                v.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(spellWordsInfo.getWord())) {
                    CommonUtils.loadImageWithDefaults(context, iv, spellWordsInfo.getWord(), 1);
                } else {
                    iv.setImageResource(R.drawable.default_glide_load2);
                }
            }

            // The speaker button is shown only when there is phonetic audio to play.
            if (TextUtils.isEmpty(spellWordsInfo.getPhonetic())) {
                ivSpeaker.setVisibility(View.GONE);
            } else {
                ivSpeaker.setVisibility(View.VISIBLE);
            }

            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            // Six dp gap between chips, which are placed by the flow layout manager.
            rv.addItemDecoration(new SpaceItemDecoration(dpToPx(6.0f)));
            rv.setLayoutManager(flowLayoutManager);
            rv.setAdapter(new AnswerAdapter(answerInfos));
        }
    }

    // Adds a full-screen transparent layer to the window's decor view that hosts the flying letters.
    private ViewGroup addOverlayLayout() {
        // Needs the fragment to be attached; the layer stays on the decor view until onDestroyView
        // removes it.
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.setId(Integer.MAX_VALUE);
        layout.setBackgroundResource(android.R.color.transparent);
        decorView.addView(layout);
        return layout;
    }

    /**
     * Concatenates letters, so a filled blank contributes its whole word and an empty one
     * contributes "_".
     */
    private String getCurrentAnswer() {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < letters.size(); i++) {
            sb.append(letters.get(i));
        }
        return sb.toString();
    }

    /**
     * Reports to the activity first, then plays an 800 ms animation on the sentence row: a rubber
     * band followed by onSpellFinished when right, or a shake followed by resetAnswers when wrong.
     */
    private void checkAnswer() {
        if(getCurrentAnswer().equals(fullAnswer)) {
            if(activity != null) {
                activity.onSpellCorrect();
            }
            YoYo.with(new RubberBandAnimator())
                    .duration(800L)
                    .onEnd(animator -> onCorrectAnimationEnd(animator)).playOn(llShowOffWords);
        } else {
            if(activity != null) {
                activity.onSpellWrong();
            }
            YoYo.with(new ShakeAnimator())
                    .duration(800L)
                    .onEnd(animator -> onWrongAnimationEnd(animator)).playOn(llShowOffWords);
        }
    }

    /**
     * Rebuilds letters, blankPositions and blankIndexes the same way setupLetterViews does, but
     * keeps the existing slots and TextViews; the caller must clear the three lists first or their
     * entries are doubled.
     */
    private void resetLetters() {
        String content = spellWordsInfo.getTranslation();
        for (int i = 0; i < wordBlanks.size(); i++) {
            String word = wordBlanks.get(i);
            content = content.replaceFirst(Pattern.quote("#" + word + "#"),"_");
            blankIndexes.add(-1);
        }
        for(int i = 0; i < content.length(); i++) {
            String text = String.valueOf(content.charAt(i));
            letters.add(text);

            if ("_".equals(text)) {
                blankPositions.add(letters.size() - 1);
            }
        }
        refreshLetterViews();
    }

    /**
     * Places a copy of the word at the blank's screen position and plays FlyInAnimator for 400 ms
     * with the blank-minus-chip offset; the copy is removed when the animation ends.
     */
    private void flyBack(View locationView, TextView destinationView, String selectedText) {
        int[] destinationLocation = new int[2];
        destinationView.getLocationOnScreen(destinationLocation);

        int[] sourceLocation = new int[2];
        locationView.getLocationOnScreen(sourceLocation);

        FlyInAnimator flyin = new FlyInAnimator();
        flyin.offsetX = destinationLocation[0] - sourceLocation[0];
        flyin.offsetY = destinationLocation[1] - sourceLocation[1];

        TextView ghost = new TextView(context);
        ghost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.5f);
        ghost.setTextColor(CommonUtils.getColorResById(R.color.pub_color_000000));
        ghost.setText(selectedText);
        answerContainer.addView(ghost);
        placeViewAt(ghost, destinationLocation);

        YoYo.with(flyin)
                .duration(400L)
                .onEnd(animator -> removeFlyingView(ghost, animator))
                .playOn(ghost);
    }

    /**
     * Positions a view in the overlay by using its screen coordinates as the left and top margins
     * of RelativeLayout params.
     */
    private View placeViewAt(View view, int[] location) {
        int x = location[0];
        int y = location[1];
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Same setup as flyBack but with FlyAnimator; when it ends, the copy is removed and the word
     * is written into the blank's TextView.
     */
    private void flyToBlank(View locationView, TextView destinationView, String selectedText) {
        int[] destinationLocation = new int[2];
        destinationView.getLocationOnScreen(destinationLocation);

        int[] sourceLocation = new int[2];
        locationView.getLocationOnScreen(sourceLocation);

        FlyAnimator flyAnimator = new FlyAnimator();
        flyAnimator.offsetX = destinationLocation[0] - sourceLocation[0];
        flyAnimator.offsetY = destinationLocation[1] - sourceLocation[1];

        TextView ghost = new TextView(context);
        ghost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.5f);
        ghost.setTextColor(CommonUtils.getColorResById(R.color.pub_color_000000));
        ghost.setText(selectedText);
        answerContainer.addView(ghost);
        placeViewAt(ghost, destinationLocation);

        YoYo.with(flyAnimator).duration(400L).onEnd(animator -> removeViewAndSetText(ghost, destinationView, selectedText, animator)).playOn(ghost);
    }

    // Collects the words enclosed between pairs of '#' markers.
    public List<String> splitBlanks(String text) {
        // Example: "a #b# c #d#" gives ["b","d"]; a lone trailing '#' is ignored, and "##" yields
        // an empty word.
        List<String> fillInBlank = new ArrayList<>();
        int indexOfStartSymbol = -1;
        int indexOfEndSymbol = -1;
        for (int i = 0; i < text.length(); i++) {
            // Yields "0" when the character is '#' and "-1" otherwise.
            String result = text.substring(i, i + 1).indexOf('#') + "";
            if (result.equals("-1")) {
                continue;
            }
            // The first '#' of a pair opens it and the next one closes it; the text between them
            // is stored and both markers reset.
            if (indexOfStartSymbol == -1) {
                indexOfStartSymbol = i;
                continue;
            } else {
                if (indexOfStartSymbol != -1 && indexOfEndSymbol == -1)
                    indexOfEndSymbol = i;
                else if (indexOfStartSymbol == -1) {
                    indexOfStartSymbol = i;
                }
                if (indexOfStartSymbol != -1 && indexOfEndSymbol != -1) {
                    String word = text.substring(indexOfStartSymbol + 1, indexOfEndSymbol);
                    fillInBlank.add(word);
                    indexOfStartSymbol = -1;
                    indexOfEndSymbol = -1;
                    continue;
                }
            }
        }
        return fillInBlank;
    }

    /**
     * Ends a fly-back by dropping the copy from the overlay.
     */
    private void removeFlyingView(TextView ghost, Animator animator) {
        answerContainer.removeView(ghost);
    }

    /**
     * Ends a fly-in by removing the copy, then showing the word in the blank's TextView.
     */
    private void removeViewAndSetText(TextView ghost, TextView destinationView, String selectedText, Animator animator) {
        answerContainer.removeView(ghost);
        destinationView.setText(selectedText);
    }

    /**
     * Flies every placed word from its blank back to the chip position saved in its slot, fading
     * each copy in to 0.7 alpha over 400 ms. It relies on every blank slot having a saved
     * location, which holds when it is called after all blanks were filled.
     */
    private void resetAnswers() {
        animators.clear();

        for (int i = 0; i < blankPositions.size(); i++){
            AnswerSlot answerSlot = letterSlots.get(blankPositions.get(i));
            int[] dl = new int[2];
            answerSlot.textView.getLocationOnScreen(dl);
            // The copy moves by the negative of the blank-minus-chip offset, so it ends at the
            // chip.
            int[] sl = answerSlot.location;
            int offsetX = dl[0] - sl[0];
            int offsetY = dl[1] - sl[1];

            TextView ghost = new TextView(context);
            ghost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.5f);
            ghost.setTextColor(CommonUtils.getColorResById(R.color.pub_color_000000));
            ghost.setText(answerSlot.textView.getText().toString());
            answerContainer.addView(ghost);
            placeViewAt(ghost, dl);

            ObjectAnimator oa = ObjectAnimator.ofFloat(ghost, "alpha", 0f, 0.7f);
            animators.add(oa);
            oa = ObjectAnimator.ofFloat(ghost, "translationX", 0f, -offsetX);
            animators.add(oa);
            oa = ObjectAnimator.ofFloat(ghost, "translationY", 0f, -offsetY);
            animators.add(oa);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(400L);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the whole overlay also removes any other flying copy still in it.
                getAnswerContainer(SpellWordsFragment.this).removeAllViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        set.start();

        // State is rebuilt as soon as the animation starts, not when it ends; the copies already
        // carry the words, so the sentence can show "_" right away.
        blankIndexes.clear();
        letters.clear();
        blankPositions.clear();
        resetLetters();

        // Unchecks every chip through the model list and redraws the adapter.
        for(int i = 0; i < spellWordsInfo.getAnswers().size(); i++) {
            spellWordsInfo.getAnswers().get(i).setChecked(false);
            rv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Removes the overlay from the decor view so it does not outlive the fragment's views, then
     * releases the ButterKnife bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (answerContainer != null && answerContainer.getParent() != null) {
            ((ViewGroup) answerContainer.getParent()).removeView(answerContainer);
        }
        unbinder.unbind();
    }

    /**
     * Asks the activity to play the phonetic audio and flips the speaking flag; the icon is left
     * unchanged.
     */
    @OnClick(R.id.iv_speaker)
    public void onViewClicked() {
        if(activity != null) {
            activity.playAudio(spellWordsInfo.getPhonetic());
            speaking = !speaking;
        }
    }

    /**
     * The static accessors from here down give the inner adapter's tap handler access to the
     * fragment's private state and methods.
     */
    public static ViewGroup getAnswerContainer(SpellWordsFragment spellWordsFragment) {
        return spellWordsFragment.answerContainer;
    }

    public static Context getFragmentContext(SpellWordsFragment spellWordsFragment) {
        return spellWordsFragment.context;
    }

    public static String getCurrentAnswer(SpellWordsFragment spellWordsFragment) {
        return spellWordsFragment.getCurrentAnswer();
    }

    public static List getBlankIndexes(SpellWordsFragment spellWordsFragment) {
        return spellWordsFragment.blankIndexes;
    }

    public static List getLetters(SpellWordsFragment spellWordsFragment) {
        return spellWordsFragment.letters;
    }

    public static List getLetterSlots(SpellWordsFragment spellWordsFragment) {
        return spellWordsFragment.letterSlots;
    }

    public static List getBlankPositions(SpellWordsFragment spellWordsFragment) {
        return spellWordsFragment.blankPositions;
    }

    /**
     * Called from the adapter once no blank is left empty.
     */
    public static void onBlanksFilled(SpellWordsFragment spellWordsFragment) {
        spellWordsFragment.checkAnswer();
    }

    public static void startFlyBack(SpellWordsFragment spellWordsFragment, View locationView, TextView destinationView, String selectedText) {
        spellWordsFragment.flyBack(locationView, destinationView, selectedText);
    }

    public static void startFlyToBlank(SpellWordsFragment spellWordsFragment, View locationView, TextView destinationView, String selectedText) {
        spellWordsFragment.flyToBlank(locationView, destinationView, selectedText);
    }
}
