/*
 * Renders class broadcast messages as list rows showing the leader's name and photo, the message
 * title and its send date. Every row gets a click listener, but only a user whose type is "0" is
 * taken to ClassMessageDetailActivity with the row's class and message IDs.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.ui.ClassMessageDetailActivity;
import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultInfo;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;

public class ClassBroadcastListAdapter extends BaseQuickAdapter<ClassMessageListResultInfo.ListBean, BaseViewHolder> {

    private Context context;
    private String userType;

    /**
     * Starts with a null data list, so the base adapter begins empty; loginUserType is kept to
     * decide click behaviour later.
     */
    public ClassBroadcastListAdapter(Context ctx, String loginUserType) {
        super(R.layout.item_class_broadcast_list, null);
        context = ctx;
        userType = loginUserType;
    }

    @Override
    public void convert(BaseViewHolder helper, ClassMessageListResultInfo.ListBean item) {
        LinearLayout allLayout = helper.getView(R.id.ll_base);
        RoundImageView image = helper.getView(R.id.iv);
        TextView name = helper.getView(R.id.tv_name);
        TextView time = helper.getView(R.id.tv_time);
        TextView content = helper.getView(R.id.tv_content);
        // A null item binds nothing, so the recycled row keeps its previous texts, image and click
        // listener.
        if (item != null) {
            name.setText(item.getLeader_name());
            content.setText(item.getMessage_name());
            time.setText(item.getSend_date());
//            image设置图片
            if (!TextUtils.isEmpty(item.getLeader_photo())) {
                CommonUtils.loadHeaderImage(context, image, item.getLeader_photo());
            } else {
                    image.setImageResource(R.drawable.icon_default_header);
                }
            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comparing from the literal keeps a null userType from throwing; any value
                    // other than "0" makes the tap do nothing.
                    if ("0".equals(userType)) {
                        Intent classMessageDetailIntent = new Intent(context, ClassMessageDetailActivity.class);
                        classMessageDetailIntent.putExtra("classId", item.getClass_id());
                        classMessageDetailIntent.putExtra("messageId", item.getMessage_id());
                        context.startActivity(classMessageDetailIntent);
                    }
                }
            });
        }
    }
}
