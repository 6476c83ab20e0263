/*
 * Lists bills with their name, reason and an amount converted from cents to yuan. Bills with
 * subtype "1" and a delay-coupon record also show the remaining coupons and a checkbox. Toggling
 * the checkbox updates the bill's checked flag and checkedMap, which is keyed by bill id, so the
 * map holds the ticked bills across all rows.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.request.BillLockRequest;

import app.ui.holder.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillLockAdapter extends MyBaseAdapter<BillLockRequest> {
	public Map<String, BillLockRequest> checkedMap = new HashMap<String, BillLockRequest>();

	public BillLockAdapter(Context context, int textViewResourceId,
			List<BillLockRequest> objects) {
		super(context, textViewResourceId, objects);
	}

	/**
	 * Rounds to two decimals by formatting with US symbols, so the separator is a dot that Double
	 * can parse, and then parsing back; e.g. 1234/100 gives 12.34, and 0.125 gives 0.12 under
	 * DecimalFormat's default HALF_EVEN.
	 */
	private static double get2Double(double value) {
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		String formatted = df.format(value);
		return new Double(formatted);
	}

	public Map<String, BillLockRequest> getCheckedMap() {
		return checkedMap;
	}

	public void setCheckedMap(Map<String, BillLockRequest> checkedMap) {
		this.checkedMap = checkedMap;
	}

	@Override
	public void setConvert(ViewHolder viewHolder, final BillLockRequest bill) {
		viewHolder.setCharSequence(R.id.borrow_baginfo_name, bill.getBaginfo_name());
		viewHolder.setCharSequence(R.id.bill_reason, bill.getBill_reason());
		// 应收金额由分转元
		viewHolder.setCharSequence(R.id.bill_value, "￥"+(bill!=null && bill.getBill_value()!=null && !bill.getBill_value().trim().equals("")?
				String.valueOf(get2Double((Double.valueOf(bill.getBill_value().trim())) / 100 )):""));
		// Hidden first so that a recycled row which last showed the coupon area does not keep it.
		viewHolder.findView(R.id.delay_reson_lin).setVisibility(View.GONE);
		if (bill.getBill_subtype()!=null && bill.getBill_subtype().trim().equals("1")&&bill.getDelayCouponLessBean()!=null) {
			viewHolder.findView(R.id.delay_reson_lin).setVisibility(View.VISIBLE);
			viewHolder.setCharSequence(R.id.delaycoupon, "您的延期卷还剩"+bill.getDelayCouponLessBean().getDelay_coupon()+"张,有效期至"+bill.getDelayCouponLessBean().getDelay_couponvalid());;
			final CheckBox checkBox = viewHolder.findView(R.id.check_btn);
			// The state comes from bill.isChecked, so a recycled checkbox shows this bill's state
			// and not the previous row's.
			checkBox.setChecked(false);
			if (bill.isChecked()) {
				checkBox.setChecked(true);
			}else {
				checkBox.setChecked(false);
			}
			checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click has already toggled the box, so isChecked gives the new state.
					if (checkBox.isChecked()) {
						checkedMap.put(bill.getBill_id(), bill);
						bill.setChecked(true);
					}else {
						checkedMap.remove(bill.getBill_id());
						bill.setChecked(false);
					}
				}
			});
		}else {
			viewHolder.findView(R.id.delay_reson_lin).setVisibility(View.GONE);
		}
	}

}
