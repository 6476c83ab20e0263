/*
 * Keeps a vertical list of text inputs (IEditView) mixed with image and audio views, with inputs
 * placed between and after media items. init adds one empty input with a hint. currentEditView
 * points at the input that media is inserted into; addTextView, focus callbacks and backspace
 * merges keep it updated. A media delete stores the removed view's index in removeIndex before
 * mergeWithPrevious joins the two inputs that are now next to each other. loadItems appends saved
 * items after whatever children already exist, including the first input from init.
 */
package com.lanmetro.pbook.activity.home.classmanage.customer;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.bean.classmanage.QuestionOrReplyUploadInfo;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import java.util.List;

/**
 * 富文本编辑控件
 */
public class RichEditTextView extends LinearLayout implements EditAudioView.OnAudioDeleteListener, EditImageView.OnImageDeleteListener, IEditView.OnInputContentChangeListener {

    /**
     * 上下文引用
     */
    private Context context;

    /**
     * 当前编辑的文本输入框
     */
    private IEditView currentEditView;

    /**
     * 待删除view的序号,用于删除图片或音频后合并相邻的输入框
     */
    private int removeIndex;

    /**
     * Every constructor ends in init, so the view always starts with one empty, focused input
     * before any load or insert.
     */
    public RichEditTextView(Context context) {
        super(context);
        init(context);
    }

    public RichEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RichEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //添加音频控件
    private void addAudioView(String audio, Handler handler, AudioManager audioManager) {
        EditAudioView audioView = new EditAudioView(context);
        audioView.setAudio(audio, handler, audioManager);
        audioView.setOnAudioDeleteListener(this);
        addView(audioView);
    }

    //添加文本输入框
    private void addTextView(String text, int position) {
        IEditView inputView = new IEditView(context);
        inputView.setContent(text);
        inputView.setOnInputContentChangeListener(this);
        // A position of -1 appends at the end; any other value inserts at that index and shifts
        // later children down by one.
        if (position == -1) {
            addView(inputView);
        } else {
            addView(inputView, position);
        }
        currentEditView = inputView;
        currentEditView.getEditText().requestFocus();
        // The new input takes focus and becomes currentEditView, with the caret after its text,
        // which is index 0 for an empty string.
        currentEditView.getEditText().setSelection(text.length(), text.length());
    }

    //添加图片控件
    private void addImageView(String image) {
        EditImageView imageView = new EditImageView(context);
        imageView.setImageUrl(image);
        imageView.setOnImageDeleteListener(this);
        addView(imageView);
    }

    //添加音频或者图片控件
    private void addMediaView(String content, String type, Handler handler, AudioManager audioManager, int position) {
        // Only the exact string "1" selects an image; any other type, including null, is added as
        // audio.
        if ("1".equals(type)) {
            //图片
            EditImageView imageView = new EditImageView(context);
            imageView.setImageUrl(content);
            imageView.setOnImageDeleteListener(this);
            addView(imageView, position);
        } else {
            //音频
            EditAudioView audioView = new EditAudioView(context);
            audioView.setAudio(content, handler, audioManager);
            audioView.setOnAudioDeleteListener(this);
            addView(audioView, position);
        }
    }

    private void init(Context context) {
        this.context = context;
        IEditView inputView = new IEditView(context);
        inputView.setOnInputContentChangeListener(this);
        inputView.setContent("");
        inputView.setHint("添加正文");
        addView(inputView);
        currentEditView = inputView;
        currentEditView.getEditText().requestFocus();
    }

    //移除混排控件之后，如果上下方均为输入框则合并此输入框
    private void mergeWithPrevious() {
        try {
            // removeIndex is the index the deleted view had, so after removal removeIndex - 1 is
            // the view above it and removeIndex is the view that moved up into its place. If the
            // deleted view was first or last, getChildAt returns null, the instanceof checks fail,
            // and nothing merges.
            View previous = getChildAt(removeIndex - 1);
            View next = getChildAt(removeIndex);
            if (previous instanceof IEditView && next instanceof IEditView) {
                IEditView previousEt = (IEditView) previous;
                IEditView nextEt = (IEditView) next;
                String value1 = previousEt.getEditText().getText().toString();
                String value2 = nextEt.getEditText().getText().toString();
                String value;
                // For example, "ab" above and "cd" below become "ab\ncd". If the lower input is
                // empty, no newline is added.
                if (value2.length() > 0) {
                    value = value1 + "\n" + value2;
                } else {
                    value = value1;
                }
                removeView(nextEt);
                previousEt.getEditText().setText(value);
                previousEt.getEditText().requestFocus();
                // The caret is placed where the two texts join, at the end of the upper input's
                // old text.
                previousEt.getEditText().setSelection(value1.length(), value1.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //响应输入框删除键
    @Override
    public void onBackspace(IEditView editView) {
        try {
            //光标在第一位删除键才会触发删除媒体或输入框事件
            int selection = editView.getEditText().getSelectionStart();
            // Only a caret at position 0 reaches across views. For any other caret position this
            // method does nothing.
            if (selection == 0) {
                // For the first child the index is -1, getChildAt returns null, and the key press
                // does nothing here.
                View previewView = getChildAt(indexOfChild(editView) - 1);
                if (previewView != null) {
                    if (previewView instanceof EditImageView) {
                        // A media view above is removed through the same path as its delete
                        // button, so the inputs on either side of it may then be merged.
                        onDelete((EditImageView) previewView);
                    } else if (previewView instanceof EditAudioView) {
                        onDelete((EditAudioView) previewView);
                    } else if (previewView instanceof IEditView) {
                        String value1 = editView.getEditText().getText().toString();
                        IEditView preEditView = (IEditView) previewView;
                        String value2 = preEditView.getEditText().getText().toString();
                        removeView(editView);
                        // The texts are joined with no separator. For example, "ab" above and "cd"
                        // here become "abcd" with the caret at 2.
                        preEditView.getEditText().setText(value2 + value1);
                        preEditView.getEditText().requestFocus();
                        preEditView.getEditText().setSelection(value2.length(), value2.length());
                        currentEditView = preEditView;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //响应删除键点击事件
    @Override
    public void onDelete(EditImageView editImage) {
        // The index is read before removeView, because indexOfChild no longer finds the view once
        // it has been removed.
        removeIndex = indexOfChild(editImage);
        removeView(editImage);
        mergeWithPrevious();
    }

    @Override
    public void onDelete(EditAudioView editAudio) {
        removeIndex = indexOfChild(editAudio);
        removeView(editAudio);
        mergeWithPrevious();
    }

    //设置焦点
    @Override
    public void onFocusGained(IEditView editView) {
        // This keeps insertMediaAtCursor aimed at the input the user last focused.
        currentEditView = editView;
    }

    //向控件中插入媒体内容
    public void insertMediaAtCursor(String content, String type, Handler handler, AudioManager audioManager) {
        try {
            String value = currentEditView.getEditText().getText().toString();
            int selectionStart = currentEditView.getEditText().getSelectionStart();
            // trim makes text that is only whitespace count as empty, and it also strips
            // surrounding spaces from the parts that are kept.
            String beforeStr = value.substring(0, selectionStart).trim();
            String afterStr = value.substring(selectionStart).trim();
            int position = indexOfChild(currentEditView);
            // Caret at the end, or an empty input: the media goes below the current input, and a
            // new empty input goes below the media.
            if (value.length() == 0 || afterStr.length() == 0) {
                addMediaView(content, type, handler, audioManager, position + 1);
                addTextView("", position + 2);
            } else if (beforeStr.length() == 0) {
                // Caret at the start with text after it: with children [E] and position 0, the new
                // input makes [N, E], then the media lands at 1, giving [N, M, E].
                addTextView("", position);
                addMediaView(content, type, handler, audioManager, position + 1);
            } else {
                // Caret inside the text: for "hello world" with the caret at 5, the current input
                // keeps "hello", the media goes below it, and "world" moves to a new input below
                // the media.
                currentEditView.getEditText().setText(beforeStr);
                addMediaView(content, type, handler, audioManager, position + 1);
                addTextView(afterStr, position + 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据数据加载混排控件内容
    public void loadItems(List<QuestionOrReplyUploadInfo> items, Handler handler, AudioManager audioManager) {
        // Each item is added as text if it has text, otherwise as an image, otherwise as audio.
        // Items with none of these are skipped. For example, [image, audio, "x"] appends image,
        // empty input, audio, then "x".
        for (int i = 0; i < items.size(); i++) {
            QuestionOrReplyUploadInfo item = items.get(i);
            if (item == null) {
                continue;
            }
            if (!TextUtils.isEmpty(item.getTxt())) {
                addTextView(item.getTxt(), -1);
            } else if (!TextUtils.isEmpty(item.getImage())) {
                addImageView(item.getImage());
                // An empty input follows a media item only when the next item is non-null and has
                // no text, or when the media item is the last one.
                if (i + 1 < items.size() && items.get(i + 1) != null) {
                    if (TextUtils.isEmpty(items.get(i + 1).getTxt())) {
                        addTextView("", -1);
                    }
                }
                if (i == items.size() - 1) {
                    addTextView("", -1);
                }
            } else if (!TextUtils.isEmpty(item.getAudio())) {
                addAudioView(item.getAudio(), handler, audioManager);
                if (i + 1 < items.size() && items.get(i + 1) != null) {
                    if (TextUtils.isEmpty(items.get(i + 1).getTxt())) {
                        addTextView("", -1);
                    }
                }
                if (i == items.size() - 1) {
                    addTextView("", -1);
                }
            }
        }
    }

}
