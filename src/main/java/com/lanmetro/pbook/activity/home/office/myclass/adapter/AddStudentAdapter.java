/*
 * Binds one row per organisation student in the add-student list: avatar, name, phone number and a
 * selection icon driven by the bean's is_student string. Tapping a row's card flips that string on
 * the bean itself and rebinds the row. The adapter's data list therefore also holds the selection
 * state, which AddStudentActivity scans when the user confirms.
 */
package com.lanmetro.pbook.activity.home.office.myclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.office.result.OrgStudentListResultBean;

import app.helpers.CommonUtils;

public class AddStudentAdapter extends BaseQuickAdapter<OrgStudentListResultBean.OrgStudentListInfoBean, BaseViewHolder> {

    private Context context;

    public AddStudentAdapter(Context context) {
        super(R.layout.item_add_student, null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, OrgStudentListResultBean.OrgStudentListInfoBean item) {
        CardView cv = helper.getView(R.id.cv);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvStudentName = helper.getView(R.id.tv_student_name);
        TextView tvPhoneNumber = helper.getView(R.id.tv_phone_number);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (item != null) {
            String customer_photo = item.getCustomer_photo();
            // A null or empty photo goes straight to the default avatar. Otherwise the helper
            // loads the URL, with the same drawable as its fallback.
            if (TextUtils.isEmpty(customer_photo)) {
                ivHeader.setImageResource(R.drawable.icon_default_header1);
            } else {
                CommonUtils.loadImageIfValid(context, ivHeader, item.getCustomer_photo(), R.drawable.icon_default_header1);
            }
            tvStudentName.setText(item.getStudent_name());

            tvPhoneNumber.setText("手機號:" + item.getStudent_phone());

            String is_student = item.getIs_student();
            // Only the exact string "0" shows as unselected; any other value, including null,
            // shows the selected icon.
            if ("0".equals(is_student)) {
                ivSelect.setImageResource(R.drawable.icon_unselect_for_add_student);
            } else {
                ivSelect.setImageResource(R.drawable.icon_selected_for_add_student);
            }
            cv.setOnClickListener(v -> {
                // Toggles "0" to "1" and any other value to "0". It then rebinds the row at its
                // current layout position so the icon follows the new value.
                if ("0".equals(item.getIs_student())) {
                    item.setIs_student("1");
                    notifyItemChanged(helper.getLayoutPosition());
                } else {
                    item.setIs_student("0");
                    notifyItemChanged(helper.getLayoutPosition());
                }
            });
        }
    }

}
