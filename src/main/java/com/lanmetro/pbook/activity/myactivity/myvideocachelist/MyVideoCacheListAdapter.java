/*
 * Binds the cached-video screen's rows. Type 1 rows are course headers showing open or closed
 * state and the step count; type 2 rows are steps showing name, picture, the edit-mode marker and
 * cache status. The status is read from the activity's CacheManager on every bind. Not-cached,
 * failed and update-needed steps get a download button, cached steps hide it, and downloading
 * steps show a 0–100 progress bar. activity must be set before binding; downloads and downloading
 * binds post MSG_UPDATE_PROGRESS to its progressHandler, which rebinds the row.
 */
package com.lanmetro.pbook.activity.myactivity.myvideocachelist;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.helpers.CommonUtils;

import cacheitem.CacheCourseItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.home.myvideocachelist.MVCacheContextBean;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.lanmetro.pbook.util.IGxtConstants;

import java.util.List;

import videocache.VideoDownloader;

import ui.tree.ListItem;

/**
 * 离线视频适配器
 */
public class MyVideoCacheListAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Set by the activity after construction. Every step bind reads editMode, cacheManager and
     * progressHandler through it.
     */
    public MyVideoCacheListActivity activity;

    /**
     * Course id of the one open group; the activity maintains it, and this adapter only stores it.
     */
    public String openCourseId="";

    public MyVideoCacheListAdapter(List<ListItem> data) {
        super(data);
        this.addItemType(1, R.layout.item_mymusiclist_v2_title);
        this.addItemType(2, R.layout.item_myvideocache_context);
    }

    private void bindNotCachedItem(BaseViewHolder helper, final MVCacheContextBean cacheBean){
        View downingLay=helper.getView(R.id.downinglay);
        View bar=helper.getView(R.id.downingbar);

        downingLay.setVisibility(View.VISIBLE);
        // The bar is hidden because a recycled holder may have shown it for a downloading step.
        bar.setVisibility(View.GONE);
        downingLay.setOnClickListener(new View.OnClickListener() {//点击下载
			@Override
				public void onClick(View v) {
					// Starts the download with only the step id, the url and the video name as
					// file path. It then posts a refresh so the row rebinds into its downloading
					// state after 300 ms.
					CVCDownLoadBean downloadBean=new CVCDownLoadBean();

					Stepinfo stepinfo=new Stepinfo();
					stepinfo.setStep_id(cacheBean.getStepId());
					downloadBean.stepInfo=stepinfo;

					downloadBean.videoUrl=cacheBean.getUrl();
					downloadBean.filePath=cacheBean.getVideoName();

					VideoDownloader.download(activity, downloadBean);

					Message message=new Message();
					message.what= MyVideoCacheListActivity.MSG_UPDATE_PROGRESS;
					message.obj=cacheBean;
					activity.progressHandler.sendMessageDelayed(message, 300);
				}
        });
    }

    private void bindCacheStatus(BaseViewHolder helper,final MVCacheContextBean obj){

        IGxtConstants.VideoCacheStatus status =activity.cacheManager.getStatus(obj.getUrl(),obj.getStepId());
        // no_cache, failed and need_update all bind the same download button; only their log text
        // differs.
        switch (status){
            //未下载
            case no_cache:{
                CommonUtils.logInfo("未下载");
                bindNotCachedItem(helper,obj);
            }
            break;

            //下载成功
            case chached:{
                View downingLay=helper.getView(R.id.downinglay);
                // Cached steps show neither the download button nor the bar.
                downingLay.setVisibility(View.GONE);
                break;
            }

            //下载失败
            case failed:{
                CommonUtils.logInfo("下载失败");
                bindNotCachedItem(helper,obj);
                break;
            }
            //要更新
            case need_update:{
                CommonUtils.logInfo("下载更新");
                bindNotCachedItem(helper,obj);
                break;
            }

            case downloading: {
                View downingLay = helper.getView(R.id.downinglay);
                downingLay.setVisibility(View.VISIBLE);
                // Clears the download listener a recycled holder may still carry, so tapping a
                // running download starts nothing.
                downingLay.setOnClickListener(null);

                SeekBar bar = helper.getView(R.id.downingbar);
                bar.setVisibility(View.VISIBLE);

                bar.setMax(100);
                bar.setPadding(0, 0, 0, 0);
                // The max is 100, so progress is read on a 0–100 scale.
                bar.setProgress(activity.cacheManager.getProgress(obj.getUrl(), obj.getStepId()));

                Message message = new Message();
                message.what = MyVideoCacheListActivity.MSG_UPDATE_PROGRESS;
                message.obj = obj;

                // Each bind while downloading schedules the next refresh, which keeps the
                // activity's polling loop going.
                activity.progressHandler.sendMessageDelayed(message, 300);
                break;
            }
        }
    }

    private void bindStepItem(BaseViewHolder helper, final ListItem item) {
        final MVCacheContextBean content = (MVCacheContextBean) item;

        TextView title = helper.getView(R.id.singtitle);
        title.setText(content.getVideoName());

        ImageView imageView = helper.getView(R.id.singimg);
        CommonUtils.loadImageWithDefaults(mContext, imageView, content.getStepPic());

        if (activity.editMode) {
            helper.getView(R.id.img1).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.img1).setVisibility(View.GONE);
        }

        this.bindCacheStatus(helper, content);


    }
    private void bindCourseItem(BaseViewHolder helper, final ListItem item) {

        CacheCourseItem courseItem = (CacheCourseItem) item;

        ImageView mmlStatus = helper.getView(R.id.mml_status);
        View fjLay = helper.getView(R.id.fj_lay);

        // The first group hides its fj_lay view; later headers show it.
        if (courseItem.isFirst) {
            fjLay.setVisibility(View.GONE);
        } else {
            fjLay.setVisibility(View.VISIBLE);
        }

        if (courseItem.getCourse().isClose()) {
            mmlStatus.setImageResource(R.drawable.mml_close);
        } else {
            mmlStatus.setImageResource(R.drawable.mml_open);
        }

        TextView mmlTitle = helper.getView(R.id.title);
        mmlTitle.setText(courseItem.getCourse().getCourseName());

        TextView musiclistNum = helper.getView(R.id.songnum);
        // libNum is the step count kept by the activity, shown as e.g. (共3个).
        musiclistNum.setText("(共" + courseItem.getCourse().getLibNum() + "个)");
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem item) {
        try {
            // Any binding exception is logged and the row is left partly bound.
            switch (helper.getItemViewType()) {
                case 1:
                    this.bindCourseItem(helper, item);
                    break;
                case 2:
                    this.bindStepItem(helper, item);
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
