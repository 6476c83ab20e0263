/*
 * Connects a WordMemResultActivity to its layout. The constructor looks up every view field by id,
 * casts each to its declared type, and routes clicks on closeimg and next_btn to the activity's
 * onViewClicked, which tells them apart by id. unbind nulls all of these fields and removes both
 * click listeners through the two saved view references.
 */
package com.lanmetro.pbook.activity.courseactivity.wordmem.wordmemrlt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class WordMemResultActivity_ViewBinding implements Unbinder
{
	private WordMemResultActivity target;

	private View closeimgView;
	private View nextBtnView;

	@UiThread
	public WordMemResultActivity_ViewBinding(WordMemResultActivity target)
	{
		// Uses the window's decor view as the root; initView calls setContentView before
		// ButterKnife.bind, so the views exist when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WordMemResultActivity_ViewBinding(final WordMemResultActivity target, View source)
	{
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type, and the quoted text names the field in that error.
		target.gifImg = Utils.findRequiredViewAsType(source, R.id.gifimg, "field 'gifImg'", GifImageView.class);
		target.gifimg1 = Utils.findRequiredViewAsType(source, R.id.gifimg1, "field 'gifimg1'", ImageView.class);
		target.apple1 = Utils.findRequiredViewAsType(source, R.id.apple1, "field 'apple1'", ImageView.class);
		target.apple2 = Utils.findRequiredViewAsType(source, R.id.apple2, "field 'apple2'", ImageView.class);
		target.apple3 = Utils.findRequiredViewAsType(source, R.id.apple3, "field 'apple3'", ImageView.class);
		// The two clickable views are looked up first and then cast, so the same view can be
		// stored in the field, kept for unbind and given a listener.
		view = Utils.findRequiredView(source, R.id.closeimg, "field 'closeimg' and method 'onViewClicked'");
		target.closeimg = Utils.castView(view, R.id.closeimg, "field 'closeimg'", ImageView.class);
		closeimgView = view;
		// The debounced click goes to onViewClicked, which finishes the activity for closeimg.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
		// The remaining fields are plain lookups with no listener, so unbind only has to null
		// them.
		target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
		target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
		target.img1lay = Utils.findRequiredViewAsType(source, R.id.img1lay, "field 'img1lay'", RelativeLayout.class);
		target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
		target.txtlay = Utils.findRequiredViewAsType(source, R.id.txtlay, "field 'txtlay'", RelativeLayout.class);
		target.yesbar = Utils.findRequiredViewAsType(source, R.id.yesbar, "field 'yesbar'", BGAProgressBar.class);
		target.yesbartxt = Utils.findRequiredViewAsType(source, R.id.yesbartxt, "field 'yesbartxt'", TextView.class);
		target.layYesProcess = Utils.findRequiredViewAsType(source, R.id.lay_yes_process, "field 'layYesProcess'", RelativeLayout.class);
		target.layYes = Utils.findRequiredViewAsType(source, R.id.lay_yes, "field 'layYes'", RelativeLayout.class);
		target.nobar = Utils.findRequiredViewAsType(source, R.id.nobar, "field 'nobar'", BGAProgressBar.class);
		target.nobartxt = Utils.findRequiredViewAsType(source, R.id.nobartxt, "field 'nobartxt'", TextView.class);
		target.layNoProcess = Utils.findRequiredViewAsType(source, R.id.lay_no_process, "field 'layNoProcess'", RelativeLayout.class);
		target.layNo = Utils.findRequiredViewAsType(source, R.id.lay_no, "field 'layNo'", RelativeLayout.class);
		target.allbar = Utils.findRequiredViewAsType(source, R.id.allbar, "field 'allbar'", BGAProgressBar.class);
		target.allbartxt = Utils.findRequiredViewAsType(source, R.id.allbartxt, "field 'allbartxt'", TextView.class);
		target.layAllProcess = Utils.findRequiredViewAsType(source, R.id.lay_all_process, "field 'layAllProcess'", RelativeLayout.class);
		target.layAll = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'layAll'", RelativeLayout.class);
		// A click on next_btn makes onViewClicked send the homework refresh request.
		view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
		target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
		nextBtnView = view;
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
		WordMemResultActivity target = this.target;
		// A second unbind throws, and clearing target first marks the binding as spent.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every view field the constructor set, in the same order.
		target.gifImg = null;
		target.gifimg1 = null;
		target.apple1 = null;
		target.apple2 = null;
		target.apple3 = null;
		target.closeimg = null;
		target.txt1 = null;
		target.img1 = null;
		target.img1lay = null;
		target.txt2 = null;
		target.txtlay = null;
		target.yesbar = null;
		target.yesbartxt = null;
		target.layYesProcess = null;
		target.layYes = null;
		target.nobar = null;
		target.nobartxt = null;
		target.layNoProcess = null;
		target.layNo = null;
		target.allbar = null;
		target.allbartxt = null;
		target.layAllProcess = null;
		target.layAll = null;
		target.nextBtn = null;

		// Removing the listeners stops these views from calling into the activity after unbind.
		closeimgView.setOnClickListener(null);
		closeimgView = null;
		nextBtnView.setOnClickListener(null);
		nextBtnView = null;
	}
}
