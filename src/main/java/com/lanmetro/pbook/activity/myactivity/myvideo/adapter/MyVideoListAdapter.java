/*
 * Binds a two-level course list into a RecyclerView. View type 1 rows show a CourseItem header
 * with its open or closed arrow, title and count text. Type 2 rows show a StepItem's name and
 * picture, plus a cached marker when its step id is in cachedIds. updateCacheState swaps in both
 * the row data and the id list and redraws every row; any binding error is logged and leaves that
 * row partly bound.
 */
package com.lanmetro.pbook.activity.myactivity.myvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.helpers.CommonUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;

import java.util.List;

import ui.tree.ListItem;

import course.CourseItem;
import course.StepItem;

public class MyVideoListAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Ids of steps that have a cached copy. Only updateCacheState assigns it, so type 2 rows rely
     * on that call having run before they bind.
     */
    private List<String> cachedIds;
    public String openCourseId="";
    public MyVideoListAdapter(List<ListItem> data) {
        super(data);
        this.addItemType(1, R.layout.item_mymusiclist_v2_title);
        this.addItemType(2, R.layout.item_myvideolist);
    }

    private void bindVideoItem(BaseViewHolder helper,final ListItem item){
        StepItem stepItem=(StepItem)item;
        TextView title=helper.getView(R.id.singtitle);
        title.setText(stepItem.getStepName());


        ImageView icon=helper.getView(R.id.singimg);
        ImageView cached=helper.getView(R.id.iv_cache);
        CommonUtils.loadImageWithDefaults(mContext,icon,stepItem.getStepPic());
        // The marker is set VISIBLE or GONE on every bind because holders are recycled and may
        // still show the state of an earlier step.
        if(cachedIds.contains(stepItem.getStepId())){
            cached.setVisibility(View.VISIBLE);
        }else{
            cached.setVisibility(View.GONE);
        }
    }

    private void bindMusicListItem(BaseViewHolder helper,final ListItem item){
        CourseItem courseItem=(CourseItem) item;

        ImageView mmlStatus=helper.getView(R.id.mml_status);
        View fjLay=helper.getView(R.id.fj_lay);
        if(courseItem.isEmpty){
            fjLay.setVisibility(View.GONE);
        }else{
            fjLay.setVisibility(View.VISIBLE);
        }

        if(courseItem.getInfo().isCollapsed()){
            mmlStatus.setImageResource(R.drawable.mml_close);
        }else{
            mmlStatus.setImageResource(R.drawable.mml_open);
        }

        TextView mmlTitle=helper.getView(R.id.title);
        mmlTitle.setText(courseItem.getInfo().getTitle());

        TextView musiclistNum=helper.getView(R.id.songnum);
        musiclistNum.setText(courseItem.getInfo().getCountText());
    }
    @Override
    public void convert(BaseViewHolder helper, ListItem item) {
        try {
            // The view type registered in the constructor decides the cast: 1 binds as a
            // CourseItem header, 2 as a StepItem, and any other type leaves the row untouched.
            switch (helper.getItemViewType()){
                case 1:
                    bindMusicListItem(helper,item);
                    break;
                case 2:
                    bindVideoItem(helper, item);
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void updateCacheState(List<String> cachedIds, List<ListItem > data){
        this.mData=data;
        this.cachedIds = cachedIds;
        this.notifyDataSetChanged();
    }
}
