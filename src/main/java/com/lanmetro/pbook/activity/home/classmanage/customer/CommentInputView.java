/*
 * Comment input bar that lets the user switch between typing a reply and recording one. It reports
 * typed text, finished recordings and like taps to a single CommentActionListener. Construction
 * inflates the reply layout, looks up its child views and then wires the listeners, so the lookups
 * must come first. The two switch icons only toggle which of the text row and record row is
 * visible, while the keyboard's send action checks the text and forwards it. Callers must supply
 * an Activity through setActivity before the user can send, because hiding the keyboard reads that
 * activity's focused view.
 */
package com.lanmetro.pbook.activity.home.classmanage.customer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.audiorecord.AudioRecordButton;

import app.util.StoragePaths;

import app.helpers.CommonUtils;

import java.io.File;

public class CommentInputView extends LinearLayout implements View.OnClickListener,
        AudioRecordButton.RecordFinishListener{
    private LinearLayout textLayout;
    private ImageView recordSwitch;
    private EditText replyEditText;
    private LinearLayout recordLayout;
    private ImageView editSwitch;
    private AudioRecordButton recordButton;
    private ImageView likeButton;
    private LinearLayout replyLayout;
    /**
     * Kept so the input method service can be looked up when text is sent.
     */
    private Context context;
    /**
     * Single receiver for all three events; every callback path checks it for null, so with no
     * listener set the event is simply dropped.
     */
    private CommentActionListener listener;
    /**
     * Read only on send, where its currently focused view supplies the window token used to hide
     * the keyboard.
     */
    private Activity activity;

    public CommentInputView(Context context) {
        super(context);
        init(context);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with no parent, so the layout's own root size is not applied; the next lines
        // give it full width and content height before adding it.
        replyLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_comment_reply, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        replyLayout.setLayoutParams(params);
        addView(replyLayout);

        // Must run before bindListeners, which attaches listeners to the views found here and
        // would fail on unset fields.
        findViews();

        bindListeners();
    }

    private void bindListeners() {
        recordSwitch.setOnClickListener(this);
        editSwitch.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        recordButton.setAudioFinishRecorderListener(this);
        replyEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only callbacks with no key event or with a key-down are acted on, so the key-up half
            // of a pair is skipped.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 只处理成对回调中的第一次
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // IME_ACTION_SEND comes from a soft keyboard's send key, and IME_NULL is what
                    // arrives for a plain Enter key.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_NULL) {
                        // 隐藏软键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(
                                activity.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                        // 发送消息或长度判断等
                        final String msg = replyEditText.getText().toString().trim();

                        // Whitespace-only input trims to empty, so "   " shows the prompt toast
                        // and returns false, leaving the editor to handle the action itself.
                        if (TextUtils.isEmpty(msg)) {
                            CommonUtils.showShortToast("请输入评论");
                            return false;
                        }


                        // A fixed-name temporary recording is removed from the record temp
                        // directory before a text comment goes out, so only that one file is
                        // touched.
                        File audioFile = new File(StoragePaths.recordTempDir, "cmt2.mp3");
                        if (audioFile.exists()) {
                            audioFile.delete();
                        }

                        // The text field is not cleared here; clearing happens only when the
                        // caller calls clearInput.
                        if (listener != null) {
                            listener.onTextSubmitted(msg);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void findViews() {
        textLayout = replyLayout.findViewById(R.id.ll_text);
        recordSwitch = replyLayout.findViewById(R.id.iv_cut_record);
        replyEditText = replyLayout.findViewById(R.id.et_reply);
        recordLayout = replyLayout.findViewById(R.id.ll_record);
        editSwitch = replyLayout.findViewById(R.id.iv_cut_edit);
        recordButton = replyLayout.findViewById(R.id.recordButton);
        likeButton = replyLayout.findViewById(R.id.iv_like);
    }

    @Override
    public void onRecordFinished(float time, String filePath) {
        if (listener != null) {
            listener.onAudioRecorded(filePath);
        }
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public void clearInput() {
        replyEditText.setText("");
    }

    @Override
    public void onClick(View view) {
        // The two switch cases show exactly one of the text row and the record row. A like tap
        // only notifies the listener, and the icon changes only when the caller later calls
        // setLike.
        switch (view.getId()) {
            case R.id.iv_cut_record:
                textLayout.setVisibility(GONE);
                recordLayout.setVisibility(VISIBLE);
                break;
            case R.id.iv_cut_edit:
                recordLayout.setVisibility(GONE);
                textLayout.setVisibility(VISIBLE);
                break;
            case R.id.iv_like:
                if (listener != null) {
                    listener.onLikeClicked();
                }
                break;
            default:
                break;
        }
    }

    public interface CommentActionListener {

        void onAudioRecorded(String absolutePath);

        void onTextSubmitted(String text);

        void onLikeClicked();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only swaps the icon and does not notify the listener, so callers can show the current like
     * state without triggering onLikeClicked.
     */
    public void setLike(boolean isLike) {
        if (isLike) {
            likeButton.setImageResource(R.drawable.icon_liked);
        } else {
            likeButton.setImageResource(R.drawable.icon_like);
        }
    }
}
