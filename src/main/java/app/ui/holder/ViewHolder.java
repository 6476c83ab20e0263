/*
 * Inflates a list row once, stores itself as that row's tag and hands itself back when the adapter
 * passes the row in again, so each row keeps a single holder. Child views looked up by id are
 * cached in a SparseArray. Each setter finds its view through that cache and returns the holder
 * for chaining.
 */
package app.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.util.DrawableUtil;

/**
 * 通用ViewHolder
 */
public class ViewHolder {
    private View itemView;
    private SparseArray<View> views;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {

        views = new SparseArray<View>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.position = position;

        itemView.setTag(this);

    }

    /**
     * On reuse, context, parent and layoutId are ignored and the tag is cast to ViewHolder, so
     * convertView must have come from this method with the same layout.
     */
    public static ViewHolder obtain(Context context, ViewGroup parent, int layoutId, int position, View convertView) {

        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Position follows the row currently bound, not the one the holder was first made for.
            holder.position = position;
            return holder;
        }

    }

    public View getItemView() {
        return itemView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    public ViewHolder setText2(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = findView(viewId);
        DrawableUtil.displayAvatar(imageView, url);
        return this;
    }

    /**
     * A null resId fails on unboxing.
     */
    public ViewHolder setImageResource2(int viewId, Integer resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource2(int viewId, int resId) {
        // Only a View method is used, yet the view must be an ImageView or the cast fails.
        ImageView imageView = findView(viewId);
        imageView.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setImageUrlCircle(int viewId, String url) {
        ImageView imageView = findView(viewId);
        DrawableUtil.displayCached(imageView, url);
        return this;
    }

    public ViewHolder setImageUrlCrop(int viewId, String url) {
        ImageView imageView = findView(viewId);
        DrawableUtil.displayMemoryCached(imageView, url);
        return this;
    }

    public ViewHolder setRating2(int viewId, float rating) {

        RatingBar ratingBar = findView(viewId);
        ratingBar.setRating(rating);
        return this;
    }


    public ViewHolder setImageUrlWithSize(int viewId, String url, int dp) {
        ImageView imageView = findView(viewId);
        DrawableUtil.displayRoundedCorner(imageView, url, dp, 0);
        return this;
    }

    public ViewHolder setImageUrlWithPadding(int viewId, String url, int dp, int paddingdp) {
        ImageView imageView = findView(viewId);
        DrawableUtil.displayRoundedCorner(imageView, url, dp, paddingdp);
        return this;
    }

    public ViewHolder setCharSequence(int viewId, CharSequence charSequence) {
        TextView textView = findView(viewId);
        textView.setText(charSequence);
        return this;
    }

    public ViewHolder setBackgroundDrawable2(int viewId, Drawable drawable) {
        // The view must be a TextView for the cast to succeed.
        TextView textView = findView(viewId);
        textView.setBackgroundDrawable(drawable);
        return this;
    }

    /**
     * visible takes View.VISIBLE, INVISIBLE or GONE. This setter alone returns nothing, so it must
     * end a chain.
     */
    public void setVisible(int viewId, int visible) {
        View view = findView(viewId);
        view.setVisibility(visible);
    }
}
