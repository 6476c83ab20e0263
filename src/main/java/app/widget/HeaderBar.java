/*
 * Builds a reusable title bar from layout_common_header and lets callers configure it. They can
 * set a back icon, a title that is either text or a custom centered view, a background, and a row
 * of icon or text actions appended in call order. Every setter looks up its child by id in the
 * inflated header each time, so the layout must contain iv_back, tv_title, fl_title_container and
 * ll_actions. Callers place the bar by adding getView() to their own hierarchy.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;

public final class HeaderBar {
	
	/**
	 * Inflated without a parent, so the root's layout attributes from the XML are not applied. The
	 * container that receives getView() decides the bar's size.
	 */
	@SuppressLint("InflateParams")
	public HeaderBar(Context context) {
		this.context = context;
		this.header = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.layout_common_header, null);
	}

	/**
	 * Inflates one action layout and appends it to ll_actions with wrap-content width and full
	 * height. Actions therefore line up in the order they were added, and addAction uses the same
	 * parameters for views the caller supplies.
	 */
	private View inflateAction(int actionLayout) {
		ViewGroup actions = header.findViewById(R.id.ll_actions);
		View action = LayoutInflater.from(context).inflate(actionLayout, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		actions.addView(action, lp);
		return action;
	}
	
	public void addAction(View action){
		ViewGroup actions = header.findViewById(R.id.ll_actions);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
		actions.addView(action, lp);
	}

	public ImageView addIconActionRes(int drawable, OnClickListener listener) {
		return addIconAction(context.getResources().getDrawable(drawable),
				listener);
	}

	public ImageView addIconAction(Drawable drawable, OnClickListener listener) {
		// The root of view_header_action_icon must be an ImageView, or this cast throws.
		ImageView action = (ImageView) inflateAction(R.layout.view_header_action_icon);
		action.setImageDrawable(drawable);
		action.setOnClickListener(listener);
		return action;
	}

	public TextView addTextActionRes(int text, OnClickListener listener) {
		return addTextAction(context.getText(text), listener);
	}

	public TextView addTextAction(CharSequence text, OnClickListener listener) {
		// The root of view_header_action_text must be a TextView, or this cast throws.
		TextView action = (TextView) inflateAction(R.layout.view_header_action_text);
		action.setText(text);
		action.setOnClickListener(listener);
		return action;
	}

	public View getView() {
		return header;
	}

	public void setBackImage(Bitmap bm) {
		ImageView back = header.findViewById(R.id.iv_back);
		back.setImageBitmap(bm);
	}

	public void setBackImageDrawable(Drawable drawable) {
		ImageView back = header.findViewById(R.id.iv_back);
		back.setImageDrawable(drawable);
	}

	public void setBackImageResource(int id) {
		ImageView back = header.findViewById(R.id.iv_back);
		back.setImageResource(id);
	}

	public void setBackClickListener(OnClickListener listener) {
		View back = header.findViewById(R.id.iv_back);
		back.setOnClickListener(listener);
	}

	public void setBackVisibility(int visibility) {
		View back = header.findViewById(R.id.iv_back);
		back.setVisibility(visibility);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setBackgroundColor(int color) {
		// The current drawable is cleared first so the plain color replaces any background set
		// from a resource or the layout. setBackground requires API 16, which the annotation
		// declares.
		header.setBackground(null);
		header.setBackgroundColor(color);
	}
	
	public void setBackgroundResource(int id) {
		header.setBackgroundResource(id);
	}
	
	public void setTitleRes(int res) {
		setTitle(context.getText(res));
	}

	public void setTitle(CharSequence title) {
		TextView titleView = header.findViewById(R.id.tv_title);
		titleView.setText(title);
	}
	
	public void setTitleColor(int color) {
		TextView titleView = header.findViewById(R.id.tv_title);
		titleView.setTextColor(color);
	}
	
	// Replaces the text title with a custom view centered in the title container
	public void setTitleView(View psView)
	{
		// A null view is ignored and the text title stays as it is. Each call adds another view to
		// the container without removing earlier ones. setTitle changes the hidden text but does
		// not make it visible again.
		if (psView==null)
		{
			return;
		}
		
		header.findViewById(R.id.tv_title).setVisibility(View.GONE);
		FrameLayout.LayoutParams lpTittle = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lpTittle.gravity = Gravity.CENTER;
		FrameLayout flTittle = header.findViewById(R.id.fl_title_container);
		flTittle.addView(psView,lpTittle);
	}
	
	public void setTitleContainerVisibility(int psTittleVisibility)
	{
		header.findViewById(R.id.fl_title_container).
				setVisibility(psTittleVisibility);
	}
	 
	private Context context;
	private ViewGroup header;
}
