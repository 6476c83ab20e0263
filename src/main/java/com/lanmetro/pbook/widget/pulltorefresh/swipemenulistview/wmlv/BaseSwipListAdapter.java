/*
 * Abstract BaseAdapter whose only addition is a per-row swipe check; a subclass overrides it to
 * block swiping on chosen positions.
 */
package com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.wmlv;

import android.widget.BaseAdapter;

/**BaseSwipListAdapter，使用方法完全等同于BaseAdapter，和listview的adapter一模一样
 * 
 * 只是多了一个getSwipEnableByPosition方法，根据当前position来判断该项item
 * 是否可以左右滑，
 *
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

	/**是否可以左右滑，默认为都可以滑动
	 */
	public  boolean getSwipEnableByPosition( int position ) {
		return true ;
	}
}
