/*
 * Runs one fill-in-the-blank exercise: a sentence whose blanks are marked as #word# pairs is split
 * into text, blank and line-break items shown in tfl_problem, and the candidate answers are shown
 * as chips in flowLayout. Tapping a chip writes its text into the first empty blank, and tapping
 * it again clears that blank; selectedIndexes ties each blank slot to the chip filling it.
 * Submitting compares each blank's input with its answer. On any mismatch the view shakes and the
 * sentence is rebuilt; otherwise the correct sound plays and the host activity is asked for the
 * next page. The arguments must hold a serializable FillInTheBlankInfo under "FillInTheBlankInfo".
 */
package com.lanmetro.pbook.activity.courseactivity.fillinblank.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.ShakeAnimator;
import com.daimajia.androidanimations.library.bouncing_entrances.BounceInLeftAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.bean.FillInTheBlankInfo;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.customer.flowlayout.FlowLayout;
import com.lanmetro.pbook.customer.flowlayout.TagFlowLayout;

import app.helpers.CommonUtils;
import app.util2.ThrottledClickListener;

import tagflow.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import adapter.AnswerAdapter;
import bean.AnswerItem;

public class FillInTheBlankFragment extends Fragment {


    @BindView(R.id.tfl_problem)
    public TagFlowLayout tfl_problem;
    @BindView(R.id.iv)
    public RoundImageView iv;
    @BindView(R.id.ll_audio)
    public LinearLayout llAudio;
    @BindView(R.id.iv_audio)
    public ImageView ivAudio;
    @BindView(R.id.iv_good_job)
    public ImageView ivGoodJob;
    @BindView(R.id.flow_layout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    /**
     * Shaken by checkAnswers when any blank is wrong.
     */
    @BindView(R.id.view)
    public View view;
    public Unbinder unbinder;
    private Context context;
    private FillInTheBlankActivity activity;
    private FillInTheBlankInfo info;
    private AnswerAdapter adapter;

    private boolean audioPlaying = false;
    /**
     * Sentence items in display order: type "0" is plain text, "1" a blank and "2" a line break;
     * the sentence adapter renders this list.
     */
    private List<AnswerItem> answers = new ArrayList<>();
    /**
     * Blank items parsed from the text in order of appearance; buildAnswers takes them one by one
     * as it meets each marker token.
     */
    private List<AnswerItem> blankAnswers = new ArrayList<>();
    /**
     * Words between each pair of '#' in the text; their count caps how many chips may be selected.
     */
    private List<String> blankWords;
    /**
     * Position in answers of each blank, in blank order; slot j here and slot j in selectedIndexes
     * refer to the same blank.
     */
    private List<Integer> blankIndexes = new ArrayList<>();
    /**
     * The spaces around the marker make it a token of its own when buildAnswers splits on single
     * spaces.
     */
    private String separator = " /*-+ ";
    /**
     * For each blank, the index of the chip filling it, or -1 while empty; buildAnswers adds one
     * -1 per blank.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();


    private void setupListeners() {


        tvCommit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                FillInTheBlankFragment.this.checkAnswers();
            }
        });
    }

    /**
     * Null and empty input both count as empty here, because TextUtils.isEmpty treats them alike.
     */
    private boolean hasEmptyBlank() {
        for (int i = 0; i < blankIndexes.size(); i++) {
            if (TextUtils.isEmpty(answers.get(blankIndexes.get(i)).input)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the exercise to its unanswered state after a wrong submission. The lists are cleared
     * first because buildAnswers and parseAnswerTags only append; without this the sentence would
     * repeat and selectedIndexes would grow by the blank count on each retry. Every chip is then
     * deselected and the chip adapter is refreshed.
     */
    private void resetAnswers() {
        selectedIndexes.clear();
        answers.clear();
        blankIndexes.clear();
        blankAnswers.clear();

        adapter.setLocked(false);
        buildAnswers();
        adapter.setItems(answers);
        for (int i = 0; i < info.getAnswers().size(); i++) {
            info.getAnswers().get(i).setSelected(false);
            flowLayout.getAdapter().notifyDataChanged();
        }
    }

    /**
     * Builds both adapters from info; when info is null the method does nothing, which leaves
     * adapter null.
     */
    private void initViews() {
        if (info != null) {
            // blankWords must be filled before buildAnswers, which replaces each of these words in
            // the text.
            blankWords = splitBlanks(info.getText());
            buildAnswers();
            adapter = new AnswerAdapter(context, answers);
            tfl_problem.setAdapter(adapter);

            if (TextUtils.isEmpty(info.getPic())) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.getPic())) {
                    CommonUtils.loadImageWithDefaults(context, iv,info.getPic(),-1);
                } else {
                    iv.setImageResource(R.drawable.default_glide_circle);
                }
            }

            if (TextUtils.isEmpty(info.getAudio())) {
                llAudio.setVisibility(View.GONE);
            } else {
                llAudio.setVisibility(View.VISIBLE);
            }


            // Caps chip selection at the number of blanks.
            flowLayout.setMaxSelectCount(blankWords.size());
            flowLayout.setAdapter(new TagAdapter<FillInTheBlankInfo.AnswerInfo>(info.getAnswers()) {
                @Override
                public void onItemClick(int i, View view) {
                    FillInTheBlankInfo.AnswerInfo answerInfo = info.getAnswers().get(i);
                    if (answerInfo.isSelected()) {
                        answerInfo.setSelected(false);
                    } else {
                        if (hasEmptyBlank()) {
                            answerInfo.setSelected(true);
                        }
                    }
                    notifyDataChanged();

                    String text = answerInfo.getText();
                    // Deselect: find the blank slot holding chip i, clear that blank's input and
                    // mark the slot empty. Example: slots [2, 0] with chip 0 tapped become [2,
                    // -1], and the second blank is cleared.
                    if (selectedIndexes.contains(i)) {//取消
                        for (int j = 0; j < selectedIndexes.size(); j++) {
                            if (i == selectedIndexes.get(j)) {
                                answers.get(blankIndexes.get(j)).input = "";
                                adapter.setItems(answers);
                                selectedIndexes.set(j, -1);
                                break;
                            }
                        }
                    } else {
                        // Select: put the chip text into the first empty blank, so the earliest
                        // cleared blank is refilled first; with slots [2, -1], tapping chip 3
                        // gives [2, 3].
                        for (int j = 0; j < selectedIndexes.size(); j++) {
                            if (selectedIndexes.get(j) == -1) {
                                answers.get(blankIndexes.get(j)).input = text;
                                adapter.setItems(answers);
                                selectedIndexes.set(j, i);
                                break;
                            }
                        }
                    }
                }

                @Override
                public View getView(FlowLayout parent, int position, FillInTheBlankInfo.AnswerInfo s) {
                    TextView tv = (TextView) View.inflate(context, R.layout.layout_answer, null);
                    tv.setText(s.getText());
                    // Selected chips get the selected background and white text, while the others
                    // get the plain background and grey text.
                    if (s.isSelected()) {
                        tv.setBackgroundResource(R.drawable.bg_btn_radius_15px_396860);
                        tv.setTextColor(Color.WHITE);
                    } else {
                        tv.setBackgroundResource(R.drawable.bg_btn_radius_15px_ffffff);
                        tv.setTextColor(Color.parseColor("#999da6"));
                    }
                    return tv;
                }
            });
        }

    }

    /**
     * Evaluates the submission. Blanks are compared in order, and the first mismatch stops the
     * loop, so one wrong blank fails the whole answer.
     */
    private void checkAnswers() {
        adapter.setChecking(true);

        for (int i = 0; i < blankIndexes.size(); i++) {
            AnswerItem answerItem = answers.get(blankIndexes.get(i));
            // Exact String.equals comparison, so case and every character must match.
            if (!answerItem.input.equals(answerItem.answer)) {


                if (activity != null) {
                    // The page is marked answered even on a wrong attempt.
                    activity.markCurrentAnswered();
                }
                YoYo.with(new ShakeAnimator())
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                // The shake can end after the fragment's view is destroyed, and
                                // resetting at that point would touch views that unbind has set to
                                // null.
                                if (getView() == null) {
                                    return;
                                }
                                resetAnswers();
                            }
                        })
                        .duration(800)
                        .playOn(view);
                // Returning here lets the success path below run only when every blank matches.
                return;
            }
        }
        if (activity != null) {
            activity.playCorrectSound();
        }

        ivGoodJob.setVisibility(View.VISIBLE);
        YoYo.with(new BounceInLeftAnimator())
                .duration(800)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (activity != null) {
                            // Moves on only after the 800 ms bounce of the good-job image
                            // finishes.
                            activity.nextPage();
                        }

                    }
                })

                .playOn(ivGoodJob);
    }

    private void buildAnswers() {

        String text = info.getText();


        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < blankWords.size(); i++) {
            sb.setLength(0);

            // replaceFirst takes a regex, so the whole blank is quoted below to match
            // literally.
            if (Arrays.asList(activity.REGEX_SPECIAL_CHARS).contains(blankWords.get(i))) {
                sb.append("#");
                sb.append(blankWords.get(i));
                sb.append("#");
            } else {
                sb.append("#");
                sb.append(blankWords.get(i));
                sb.append("#");
            }
            String regex = Pattern.quote(sb.toString());
            // replaceFirst handles repeated words one at a time, left to right, so each occurrence
            // maps to its own blank.
            text = text.replaceFirst(regex, separator);
            selectedIndexes.add(-1);
        }
        // Parses the original text, because text no longer holds the '#' marks.
        parseAnswerTags(info.getText());

        String[] strings = text.split(" ");
        for (int i = 0, j = 0; i < strings.length; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                continue;
            }
            if ("/*-+".equals(strings[i])) {
                // j counts the markers seen so far, which matches the order in which
                // parseAnswerTags collected the blanks.
                AnswerItem answerItem = blankAnswers.get(j++);
                answers.add(answerItem);
                blankIndexes.add(answers.size() - 1);
            } else if (strings[i].contains("\n")) {
                StringBuilder buffer = new StringBuilder();
                // Example: the token "cat\ndog" yields the text item "cat", a line break, and then
                // the text item "dog".
                for (int k = 0; k < strings[i].length(); k++) {
                    if ("\n".equals(String.valueOf(strings[i].charAt(k)))) {
                        AnswerItem answerItem = new AnswerItem();
                        answerItem.answer = buffer.toString();
                        answerItem.type = "0";
                        answers.add(answerItem);
                        buffer.setLength(0);

                        //插入换行
                        AnswerItem space = new AnswerItem();
                        space.answer = "";
                        space.type = "2";
                        answers.add(space);
                    } else {
                        buffer.append(strings[i].charAt(k));
                        // The last character flushes the buffer, because no newline follows it.
                        if (k == strings[i].length() - 1) {
                            AnswerItem answerItem = new AnswerItem();
                            answerItem.answer = buffer.toString();
                            answerItem.type = "0";
                            answers.add(answerItem);
                            buffer.setLength(0);
                        }
                    }
                }
            } else {
                AnswerItem answerItem = new AnswerItem();
                answerItem.answer = strings[i];
                answerItem.type = "0";
                answers.add(answerItem);
            }
        }
    }

    /**
     * Stores the playback state and swaps the audio icon: the stop image while playing and the
     * play image otherwise.
     */
    public void setAudioPlaying(boolean playing) {
        this.audioPlaying = playing;

        if (playing) {
            ivAudio.setImageResource(R.drawable.rbt_stop);
        } else {
            ivAudio.setImageResource(R.drawable.rbt_play);
        }
    }


    /**
     * Scans for '#' characters and pairs them in order, with the first opening and the next
     * closing, then appends each enclosed text as a blank item of type "1". It appends without
     * clearing blankAnswers, so callers must clear that list first, as resetAnswers does. An odd
     * '#' left at the end stays unpaired and is ignored.
     */
    public void parseAnswerTags(String text) {
        int index_left = -1;
        int index_right = -1;
        for (int i = 0; i < text.length(); i++) {
            String s = text.substring(i, i + 1);
            if (s.indexOf('#') != -1) {
                if (index_left == -1) {
                    index_left = i;
                } else {
                    index_right = i;
                    if (index_left != -1 && index_right != -1) {
                        AnswerItem answerItem = new AnswerItem();
                        answerItem.answer = text.substring(index_left + 1, index_right);
                        answerItem.type = "1";
                        blankAnswers.add(answerItem);
                        index_left = -1;
                        index_right = -1;
                    }
                }
            }

        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: activity and info must exist before initViews runs, and
        // ButterKnife.bind must run before initViews touches the bound views.
        View view = inflater.inflate(R.layout.fragment_fill_blank, container, false);

        context = getContext();
        // The cast assumes the host activity is a FillInTheBlankActivity.
        activity = (FillInTheBlankActivity) getActivity();
        info = (FillInTheBlankInfo) getArguments().getSerializable("FillInTheBlankInfo");
        unbinder = ButterKnife.bind(this, view);

        initViews();
        setupListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; the binding sets each bound field to null.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_audio)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_audio:
                if (activity != null) {
                    activity.toggleRecording(info.getAudio());
                    audioPlaying = !audioPlaying;
                }
                break;
        }
    }

    /**
     * Collects the words between each pair of '#' using the same pairing as parseAnswerTags, so
     * both lists have the same length and order; "a #b# c #d#" gives [b, d].
     */
    public List<String> splitBlanks(String text) {
        List<String> blankWords = new ArrayList<>();
        int index_left = -1;
        int index_right = -1;
        for (int i = 0; i < text.length(); i++) {
            String s = text.substring(i, i + 1);
            if (s.indexOf('#') != -1) {
                if (index_left == -1) {
                    index_left = i;
                } else {
                    index_right = i;
                    if (index_left != -1 && index_right != -1) {
                        String word = text.substring(index_left + 1, index_right);
                        blankWords.add(word);
                        index_left = -1;
                        index_right = -1;
                    }
                }
            }

        }
        return blankWords;
    }

}
