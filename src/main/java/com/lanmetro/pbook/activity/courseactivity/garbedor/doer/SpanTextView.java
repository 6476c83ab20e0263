package com.lanmetro.pbook.activity.courseactivity.garbedor.doer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView whose text carries coloured ranges and small icons. Each icon stands on one character
 * appended to the text and carries a tag, so callers can remove it again by that tag; tapping an
 * icon tells the OnImageLinkClickListener (other taps are ordinary clicks).
 */
public class SpanTextView extends TextView {

    /** Told the view, the text position of the tapped icon and the icon's tag. */
    public interface OnImageLinkClickListener {
        void onImageLinkClick(View v, int position, String tag);
    }

    private OnImageLinkClickListener onImageLinkClickListener;

    /** An icon span that remembers the tag it was added under. */
    static class TaggedImageSpan extends ImageSpan {
        final String tag;

        TaggedImageSpan(Drawable drawable, String tag) {
            super(drawable, ImageSpan.ALIGN_BASELINE);
            this.tag = tag;
        }
    }

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private SpannableStringBuilder builder() {
        return new SpannableStringBuilder(getText());
    }

    /** Colours the characters from start (inclusive) to end (exclusive). */
    public void setTextColorSpan(int start, int end, int color) {
        SpannableStringBuilder b = builder();
        b.setSpan(new ForegroundColorSpan(color), Math.max(0, start), Math.min(end, b.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(b);
    }

    /** Appends the drawable at its own size as an icon under tag. */
    public void addImageSpan(int resId, String tag) {
        Drawable d = getResources().getDrawable(resId);
        int size = Math.round(getTextSize());
        d.setBounds(0, 0, d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : size,
                d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : size);
        append(d, ' ', tag);
    }

    public void setImageSpan(int resId, String tag) {
        addImageSpan(resId, tag);
    }

    /** Appends the drawable, sized size[0] x size[1] pixels, on the character ch, under tag. */
    public void addImageSpan(int resId, int ch, int[] size, String tag) {
        Drawable d = getResources().getDrawable(resId);
        d.setBounds(0, 0, size[0], size[1]);
        append(d, (char) ch, tag);
    }

    public void appendImage(int resId, int ch, int[] size, String tag) {
        addImageSpan(resId, ch, size, tag);
    }

    public void appendImageSpan(int resId, int ch, int[] size, String tag) {
        addImageSpan(resId, ch, size, tag);
    }

    private void append(Drawable d, char ch, String tag) {
        SpannableStringBuilder b = builder();
        int start = b.length();
        b.append(ch);
        b.setSpan(new TaggedImageSpan(d, tag), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(b);
    }

    /** Removes the icons added under tag, with the characters they stand on. */
    public void removeImageSpan(String tag) {
        SpannableStringBuilder b = builder();
        for (TaggedImageSpan span : b.getSpans(0, b.length(), TaggedImageSpan.class)) {
            if (span.tag.equals(tag)) {
                int start = b.getSpanStart(span), end = b.getSpanEnd(span);
                b.removeSpan(span);
                b.delete(start, end);
            }
        }
        setText(b);
    }

    public void removeImageSpans(String tag) {
        removeImageSpan(tag);
    }

    public void removeSpan(String tag) {
        removeImageSpan(tag);
    }

    public void removeTaggedSpan(String tag) {
        removeImageSpan(tag);
    }

    public void removeSpans(String tag) {
        removeImageSpan(tag);
    }

    public void setOnImageLinkClickListener(OnImageLinkClickListener listener) {
        onImageLinkClickListener = listener;
    }

    /** Drops the colours, keeping text and icons. */
    public void resetSpans() {
        SpannableStringBuilder b = builder();
        for (ForegroundColorSpan span : b.getSpans(0, b.length(), ForegroundColorSpan.class)) {
            b.removeSpan(span);
        }
        setText(b);
    }

    /** Drops the colours and the icons, keeping the text. */
    public void clearSpans() {
        resetSpans();
        SpannableStringBuilder b = builder();
        for (TaggedImageSpan span : b.getSpans(0, b.length(), TaggedImageSpan.class)) {
            int start = b.getSpanStart(span), end = b.getSpanEnd(span);
            b.removeSpan(span);
            b.delete(start, end);
        }
        setText(b);
    }

    public void reset() {
        clearSpans();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (onImageLinkClickListener != null && layout != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            int line = layout.getLineForVertical((int) event.getY() - getTotalPaddingTop() + getScrollY());
            int offset = layout.getOffsetForHorizontal(line, event.getX() - getTotalPaddingLeft() + getScrollX());
            SpannableStringBuilder b = builder();
            for (TaggedImageSpan span : b.getSpans(Math.max(0, offset - 1), Math.min(b.length(), offset + 1), TaggedImageSpan.class)) {
                onImageLinkClickListener.onImageLinkClick(this, b.getSpanStart(span), span.tag);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
