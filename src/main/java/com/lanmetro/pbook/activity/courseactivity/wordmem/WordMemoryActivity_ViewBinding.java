/*
 * Connects a WordMemoryActivity to its layout views. The constructor looks up the pager, img1 and
 * txt1 by id and stores them in the activity's fields, and it routes clicks on img1 and txt1 to
 * the activity's onViewClicked. unbind undoes both, which is why the two clickable views are kept
 * here.
 */
package com.lanmetro.pbook.activity.courseactivity.wordmem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordMemoryActivity_ViewBinding implements Unbinder
{
	private WordMemoryActivity target;

	private View img1View;
	private View txt1View;

	@UiThread
	public WordMemoryActivity_ViewBinding(WordMemoryActivity target)
	{
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set; otherwise the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WordMemoryActivity_ViewBinding(final WordMemoryActivity target, View source)
	{
		this.target = target;

		View view;
		target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
		view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
		target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
		img1View = view;
		// Clicks pass through ButterKnife's debouncing listener, so a rapid repeat click is
		// dropped before it reaches onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt1, "field 'txt1' and method 'onViewClicked'");
		target.txt1 = Utils.castView(view, R.id.txt1, "field 'txt1'", TextView.class);
		txt1View = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		WordMemoryActivity target = this.target;
		// A second unbind throws here, and clearing target first marks the binding as spent before
		// any field is nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pager = null;
		target.img1 = null;
		target.txt1 = null;

		img1View.setOnClickListener(null);
		img1View = null;
		txt1View.setOnClickListener(null);
		txt1View = null;
	}
}
