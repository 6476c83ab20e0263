/*
 * Lists the students of one class, each with avatar, name, age, a read-only learning progress bar
 * and a percentage. Tapping a card opens ModifyStudentNameDialog prefilled with that student's
 * name and age. The dialog's confirm callback runs submitModify, which sends a
 * ModifyStudentInfoRequestBean through CommonUtils.modelCache and, on success, writes the new
 * values into the bound bean and rebinds the row. The adapter holds the host activity rather than
 * a plain Context because it needs its support FragmentManager to show the dialog.
 */
package com.lanmetro.pbook.activity.home.office.myclass.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.myclass.ui.ModifyStudentNameDialog;
import com.lanmetro.pbook.activity.home.office.myclass.ui.MyClassDetailActivity;
import com.lanmetro.pbook.bean.activity.office.ModifyStudentInfoRequestBean;
import com.lanmetro.pbook.bean.activity.office.result.ClassStudentListResultBean;

import app.helpers.CommonUtils;
import app.util2.EncodeUtils;
import app.widget.ToastUtil;

import java.text.NumberFormat;

public class MyClassDetailAdapter extends BaseQuickAdapter<ClassStudentListResultBean.ClassStudentListInfoBean, BaseViewHolder> {

    private MyClassDetailActivity activity;

    public MyClassDetailAdapter(MyClassDetailActivity activity) {
        super(R.layout.item_my_class_detail, null);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ClassStudentListResultBean.ClassStudentListInfoBean item) {
        CardView cv = helper.getView(R.id.cv);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvStudentName = helper.getView(R.id.tv_student_name);
        TextView tvStudentAge = helper.getView(R.id.tv_student_age);
        SeekBar seekProgress = helper.getView(R.id.seek_progress);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        if (item != null) {
            String customer_photo = item.getCustomer_photo();
            if (TextUtils.isEmpty(customer_photo)) {
                ivHeader.setImageResource(R.drawable.icon_default_header1);
            } else {
                CommonUtils.loadImageIfValid(activity, ivHeader, item.getCustomer_photo(), R.drawable.icon_default_header1);
            }
            tvStudentName.setText(item.getStudent_name());

            tvStudentAge.setText("年龄:" + EncodeUtils.toInt(item.getStudent_age()) + "岁");

            int not_learned = EncodeUtils.toInt(item.getNot_learned());
            int learned = EncodeUtils.toInt(item.getLearned());
            // Disabled so the bar is display-only. Max is the total lesson count, progress is the
            // learned part and secondary progress is the full total, so the unlearned rest draws
            // as the secondary track. For example, learned 3 and not_learned 7 give max 10,
            // progress 3 and the text "30%".
            seekProgress.setEnabled(false);
            seekProgress.setMax(not_learned + learned);
            seekProgress.setProgress(learned);
            seekProgress.setSecondaryProgress(not_learned + learned);

            tvProgress.setText(formatPercent(learned, not_learned + learned));
        }

        if (item != null)
            cv.setOnClickListener(v -> {
                showEditDialog(item, helper, v);
            });
    }

    /**
     * Whole-number percentage of learned over total. Zero on either side returns "0%" before any
     * division, so a 0/0 case never reaches the formatter.
     */
    private String formatPercent(int learned, int total) {
        if (learned == 0 || total == 0) return "0%";
        NumberFormat nt = NumberFormat.getInstance();
        nt.setMaximumFractionDigits(-1);
        return nt.format((float) learned / (float) total * 100) + "%";
    }

    /*
        编辑学生的名字和年龄
     */
    private void showEditDialog(ClassStudentListResultBean.ClassStudentListInfoBean item, BaseViewHolder helper, View v) {
        final ModifyStudentNameDialog dialog = new ModifyStudentNameDialog();
        dialog.setStudentInfo(item.getStudent_name(), EncodeUtils.toInt(item.getStudent_age()));
        // The row position is read when the user confirms, not when the dialog opens. submitModify
        // uses it to fetch the bean from getData().
        dialog.setOnConfirmListener((name, age) -> submitModify(helper.getLayoutPosition(), name, age, dialog));
        if (!dialog.isAdded())
            dialog.show(activity.getSupportFragmentManager(), dialog.fragmentTag());
    }

    /*
        提交修改学生的信息
     */
    private void submitModify(int position, String name, String age, ModifyStudentNameDialog dialog) {
        ClassStudentListResultBean.ClassStudentListInfoBean info = getData().get(position);
        ModifyStudentInfoRequestBean req = new ModifyStudentInfoRequestBean();
        req.setOrder_id(info.getOrder_id());
        req.setStudent_name(name);
        req.setStudent_age(age);

        CommonUtils.modelCache.request(req, (code, data, error, cacheFlag) -> {
            // Only a response whose rlt_code is "00" counts as success. A null data object or any
            // other code shows the failure toast and leaves the dialog open, so the user can retry
            // or close it.
            if (data != null && "00".equals(data.getRlt_code())) {
                ToastUtil.show(activity, activity.getString(R.string.mychangeinfo_successchange));

                // The local bean is updated only after the server accepts the change, and then
                // only this one row is rebound to show it.
                info.setStudent_name(name);
                info.setStudent_age(age);

                notifyItemChanged(position);

                dialog.dismiss();
            } else {
                ToastUtil.show(activity, activity.getString(R.string.mychangeinfo_failchange));
            }
        });
    }
}
