/*
 * Looks up the four views of DictionaryHomeFragment by id and stores them in its public fields;
 * unbind clears them again. A missing view, or one of another type, makes the lookup in the
 * constructor fail. unbind may run only once: target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.widget.MyGridView;

import butterknife.internal.Utils;

public class DictionaryHomeFragment_ViewBinding implements Unbinder
{
	private DictionaryHomeFragment target;

	@UiThread
	public DictionaryHomeFragment_ViewBinding(DictionaryHomeFragment target, View source)
	{
		this.target = target;

		// The description string names the field in any error Utils reports when the id is
		// missing or the view has another type.
		target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", RoundImageView.class);
		target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
		target.seekProgroess = Utils.findRequiredViewAsType(source, R.id.seek_progroess, "field 'seekProgroess'", SeekBar.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyGridView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		DictionaryHomeFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the fragment's view fields are null, which is what bindHomeInfo checks before
		// using them.
		target.ivHome = null;
		target.tvProgress = null;
		target.seekProgroess = null;
		target.rv = null;
	}
}
