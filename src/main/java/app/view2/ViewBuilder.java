/*
 * Builds one TextView, ImageView or RelativeLayout, attaches it to a parent and returns a
 * chainable wrapper that sets its layout, text, image and visibility. create picks the widget from
 * the EType, gives it a fresh id from generateId and adds it to the parent; every later call
 * switches on the same type field, so calls that do not fit that type do nothing. Size and margin
 * changes read the current params through getLayoutParams and write them back through
 * applyLayoutParams, so earlier settings carry through the chain.
 */
package app.view2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.activity.wordmem.EType;

import app.helpers.CommonUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fields are public, so callers may reach the widget directly; only the one matching type is
 * non-null after create.
 */
public class ViewBuilder {

	public Context context;

	public RelativeLayout relativeLayout;
	public TextView textView;
	public ImageView imageView;

	/**
	 * Defaults to none, so a builder made with new rather than create leaves every type-switched
	 * call as a no-op.
	 */
	public EType type = EType.none;

	/**
	 * Before API 17 ids come from an atomic compare-and-set loop: read the counter, compute the
	 * next value, and retry if another thread changed it first. It returns the value read, so the
	 * first call yields 1. At 0x00FFFFFF it returns that value and stores 1, keeping ids in the
	 * same low 24-bit range View.generateViewId uses.
	 */
	public static int generateId() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			for (;;) {
				final int result = idCounter.get();
				int newValue = result + 1;
				if (newValue > 0x00FFFFFF)
					newValue = 1; // Roll over to 1, not 0.
				if (idCounter.compareAndSet(result, newValue)) {
					return result;
				}
			}
		} else {
			return View.generateViewId();
		}
	}

	private static final AtomicInteger idCounter = new AtomicInteger(1);

	/**
	 * The id is set before addView, so it can serve as a rule anchor right away. For none or any
	 * other type, no widget is made and nothing is added; parent must be non-null for the three
	 * handled types.
	 */
	public static ViewBuilder create(EType type, Context c, ViewGroup parent) {
		ViewBuilder vb = new ViewBuilder();
		vb.type = type;
		vb.context = c;
		switch (type) {
		case txt:
			vb.textView = new TextView(c);
			vb.textView.setId(generateId());
			parent.addView(vb.textView);
			break;
		case img:
			vb.imageView = new ImageView(c);
			vb.imageView.setId(generateId());
			parent.addView(vb.imageView);
			break;
		case relativeLayout:
			vb.relativeLayout = new RelativeLayout(c);
			vb.relativeLayout.setId(generateId());
			parent.addView(vb.relativeLayout);
			break;

		default:
			break;
		}
		return vb;

	}

	/* ------------------------------------------------------------------- */

	/* 尺寸 */

	public RelativeLayout.LayoutParams getLayoutParams() {
		ViewGroup.LayoutParams layoutParams=null;
		switch (type) {
			case txt:
				layoutParams = textView.getLayoutParams();
				break;
			case img:
				layoutParams = imageView.getLayoutParams();
				break;
			case relativeLayout:
				layoutParams = relativeLayout.getLayoutParams();
				break;

			default:
				break;
		}
		if(layoutParams instanceof RelativeLayout.LayoutParams){
			return (RelativeLayout.LayoutParams) layoutParams;
		}
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return  new RelativeLayout.LayoutParams(params);

	}

	/**
	 * setLayoutParams makes the widget lay out again; for none nothing happens.
	 */
	public void applyLayoutParams(ViewGroup.MarginLayoutParams params) {
		switch (type) {
			case txt:
				textView.setLayoutParams(params);
				break;
			case img:
				imageView.setLayoutParams(params);
				break;
			case relativeLayout:
				relativeLayout.setLayoutParams(params);
				break;
			default:
				break;
		}
	}

	/**
	 * The argument is a dimension resource id, resolved through the application's Resources rather
	 * than the builder's context. For example, an 8dp resource at density 2.0 gives a 16px top
	 * margin. Only the top margin changes.
	 */
	public ViewBuilder marginTop(int leftdp) {
		ViewGroup.MarginLayoutParams params = getLayoutParams();
		Resources res = ApplicationController.getInstance().getResources();
		int dimension = res.getDimensionPixelSize(leftdp);
		params.setMargins(params.leftMargin, dimension, params.rightMargin,
				params.bottomMargin);
		applyLayoutParams(params);
		return this;
	}

	/**
	 * The value is used as raw pixels with no density scaling.
	 */
	public ViewBuilder marginTopPx(int leftPx) {
		ViewGroup.MarginLayoutParams params = getLayoutParams();
		ApplicationController.getInstance().getResources();
		int dimension = leftPx;
		params.setMargins(params.leftMargin, dimension, params.rightMargin,
				params.bottomMargin);
		applyLayoutParams(params);
		return this;
	}

	/**
	 * Same as marginTop but only the right margin changes.
	 */
	public ViewBuilder marginRight(int leftdp) {
		ViewGroup.MarginLayoutParams params = getLayoutParams();
		Resources res = ApplicationController.getInstance().getResources();
		int dimension = res.getDimensionPixelSize(leftdp);
		params.setMargins(params.leftMargin, params.topMargin, dimension,
				params.bottomMargin);
		applyLayoutParams(params);
		return this;
	}

	public ViewBuilder marginRightPx(int leftPx) {
		ViewGroup.MarginLayoutParams params = getLayoutParams();
		ApplicationController.getInstance().getResources();
		int dimension = leftPx;
		params.setMargins(params.leftMargin, params.topMargin, dimension,
				params.bottomMargin);
		applyLayoutParams(params);
		return this;
	}

	/**
	 * Same as marginTop but only the left margin changes.
	 */
	public ViewBuilder marginLeft(int leftdp) {
		ViewGroup.MarginLayoutParams params = getLayoutParams();
		Resources res = ApplicationController.getInstance().getResources();
		int dimension = res.getDimensionPixelSize(leftdp);
		params.setMargins(dimension, params.topMargin, params.rightMargin,
				params.bottomMargin);
		applyLayoutParams(params);
		return this;
	}

	public ViewBuilder marginLeftPx(int leftPx) {
		ViewGroup.MarginLayoutParams params = getLayoutParams();
		ApplicationController.getInstance().getResources();
		int dimension = leftPx;
		params.setMargins(dimension, params.topMargin, params.rightMargin,
				params.bottomMargin);
		applyLayoutParams(params);
		return this;
	}

	/**
	 * Same as marginTop but only the bottom margin changes.
	 */
	public ViewBuilder marginBottom(int leftdp) {
		ViewGroup.MarginLayoutParams params = getLayoutParams();
		Resources res = ApplicationController.getInstance().getResources();
		int dimension = res.getDimensionPixelSize(leftdp);
		params.setMargins(params.leftMargin, params.topMargin,
				params.rightMargin, dimension);
		applyLayoutParams(params);
		return this;
	}

	public ViewBuilder marginBottomPx(int leftPx) {
		ViewGroup.MarginLayoutParams params = getLayoutParams();
		ApplicationController.getInstance().getResources();
		int dimension = leftPx;
		params.setMargins(params.leftMargin, params.topMargin,
				params.rightMargin, dimension);
		applyLayoutParams(params);
		return this;
	}

	/* ------------------------------------------------------------------- */
	public ViewBuilder wrapContent() {
		RelativeLayout.LayoutParams params = getLayoutParams();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		applyLayoutParams(params);
		return this;
	}

	/**
	 * Both arguments are dimension resource ids passed to getDimensionPixelSize, height first,
	 * then width.
	 */
	public ViewBuilder setSize(int LayoutPxHeight, int LayoutPxWidth) {
		RelativeLayout.LayoutParams params = getLayoutParams();
		Resources res = ApplicationController.getInstance().getResources();
		int height = res.getDimensionPixelSize(LayoutPxHeight);
		int width = res.getDimensionPixelSize(LayoutPxWidth);
		params.width = width;
		params.height = height;
		applyLayoutParams(params);
		return this;
	}

	public ViewBuilder matchParent() {
		RelativeLayout.LayoutParams params = getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		applyLayoutParams(params);
		return this;
	}

	/**
	 * Height comes first, then width, both in raw pixels; MATCH_PARENT or WRAP_CONTENT constants
	 * may also be passed.
	 */
	public ViewBuilder setSizePixels(int height, int width) {
		RelativeLayout.LayoutParams params = getLayoutParams();
		ApplicationController.getInstance().getResources();
		params.width = width;
		params.height = height;
		applyLayoutParams(params);
		return this;
	}

	/* ------------------------------------------------------------------- */
	public ViewBuilder addRule2(int verb) {
		RelativeLayout.LayoutParams layoutParams = getLayoutParams();
		layoutParams.addRule(verb);
		return this;
	}

	/**
	 * anchor is the id of a sibling view, such as one produced by generateId.
	 */
	public ViewBuilder setRule(int verb, int anchor) {
		RelativeLayout.LayoutParams layoutParams = getLayoutParams();
		layoutParams.addRule(verb, anchor);
		return this;
	}

	public ViewBuilder centerInParent() {
		return addRule2(RelativeLayout.CENTER_IN_PARENT);
	}

	public ViewBuilder centerHorizontal() {
		return addRule2(RelativeLayout.CENTER_HORIZONTAL);
	}

	public ViewBuilder centerVertical() {
		return addRule2(RelativeLayout.CENTER_VERTICAL);
	}

	public ViewBuilder toLeftOf(int id) {
		return setRule(RelativeLayout.LEFT_OF, id);
	}

	public ViewBuilder toRightOf(int id) {
		return setRule(RelativeLayout.RIGHT_OF, id);
	}

	public ViewBuilder above(int id) {
		return setRule(RelativeLayout.ABOVE, id);
	}

	public ViewBuilder below(int id) {
		return setRule(RelativeLayout.BELOW, id);
	}

	/* ------------------------------------------------------------------- */

	public ViewBuilder setTextColor(int id) {
		switch (type) {
		case txt:
			textView.setTextColor(id);
			break;
		default:
			break;
		}
		return this;
	}

	public ViewBuilder setText(String s) {
		switch (type) {
		case txt:
			textView.setText(s);
			break;
		default:
			break;
		}
		return this;
	}

	/**
	 * Units are scaled pixels: 14 gives 14sp, which grows with the user's font scale.
	 */
	public ViewBuilder setTextSize(int SP) {
		switch (type) {
		case txt:
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SP);
			break;
		default:
			break;
		}
		return this;
	}

	public ViewBuilder setSingleLine() {
		switch (type) {
		case txt:
			textView.setSingleLine(true);
			break;
		default:
			break;
		}
		return this;
	}

	/* ------------------------------------------------------------------- */

	public ViewBuilder show() {
		try {
			switch (type) {
			case txt:
				textView.setVisibility(View.VISIBLE);
				break;
			case img:
				imageView.setVisibility(View.VISIBLE);
				break;
			case relativeLayout:
				relativeLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return this;
	}

	/**
	 * GONE removes the widget from layout, so views placed relative to it move.
	 */
	public ViewBuilder hide() {
		try {
			switch (type) {
			case txt:
				textView.setVisibility(View.GONE);
				break;
			case img:
				imageView.setVisibility(View.GONE);
				break;
			case relativeLayout:
				relativeLayout.setVisibility(View.GONE);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return this;
	}

	/**
	 * INVISIBLE hides the widget but keeps its space in the layout.
	 */
	public ViewBuilder makeInvisible() {
		try {
			switch (type) {
				case txt:
					textView.setVisibility(View.INVISIBLE);
					break;
				case img:
					imageView.setVisibility(View.INVISIBLE);
					break;
				case relativeLayout:
					relativeLayout.setVisibility(View.INVISIBLE);
					break;
				default:
					break;
			}

		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return this;
	}

	/* ------------------------------------------------------------------- */

	public ViewBuilder loadImage(String url) {
		if (type == EType.img) {
			CommonUtils.loadImageWithDefaults(context, imageView, url, -1);
		}

		return this;
	}

	/* ------------------------------------------------------------------- */
	/* imageView related */

	public ViewBuilder setImageResource(int resId) {
		if (type == EType.img)
			imageView.setImageResource(resId);
		return this;
	}

	public ViewBuilder setScaleType(ImageView.ScaleType value) {
		if (type == EType.img)
			imageView.setScaleType(value);
		return this;
	}

	/* ------------------------------------------------------------------- */
	public Object getView() {
		try {
			switch (type) {
			case img:
				return imageView;
			case txt:
				return textView;
			case relativeLayout:
				return relativeLayout;
			default:
				break;
			}

		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return null;
	}

}
