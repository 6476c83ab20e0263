/*
 * Shows one tab's page-by-page list of papers for a special column and loads it lazily. initView
 * reads the tab bean from the arguments built by newInstance. It then wires a NetRefreshListView,
 * which asks netList for each page, and a SpecolNetInfoDoer, whose success or failure callback
 * feeds the result back into that list. Each request carries the sort order read from the host
 * SpecolTabAcitivity, so the fragment works only inside that activity. setAdapterConvert binds
 * each paper row, and formatTime turns a publish date into a relative age label.
 */
package com.lanmetro.pbook.activity.specol.specoldetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.bean.activity.specol.GetspetypelistItemBean;
import com.lanmetro.pbook.bean.data.NewspaperListBean;
import com.lanmetro.pbook.bean.response.NewspaperListResponse;
import com.lanmetro.pbook.controller.netinfo.Ask4TrueInfo;
import com.lanmetro.pbook.controller.netinfo.CustomeNetUtil;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.SpecolNetInfoDoer;
import com.lanmetro.pbook.controller.util.NetRefreshListView;
import com.lanmetro.pbook.util.LazyFragment;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.util.ActivityUtil;

import app.util2.StringUtil;

import app.helpers.CommonUtils;

import app.ui.holder.ViewHolder;

import app.logging.Logger;

import app.widget.ToastUtil;

import com.bumptech.glide.Glide;

import app.transform.CircleCropTransform;

import specoltab.TypeLabelHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;


public class SpecolTabLazyFragment extends LazyFragment implements NetRefreshListView.INetRefreshListListener, INetinfoListener {
    @ViewInject(R.id.list_view)
    public PullToRefreshListView listView;

    public NetRefreshListView refreshList;
    public SpecolNetInfoDoer netInfoDoer;
    public TypeLabelHelper textHelper;

    /**
     * The bean goes into the arguments bundle so initView can read it back, including after the
     * system recreates the fragment.
     */
    public static Fragment newInstance(int fragmentOder, GetspetypelistItemBean bean) {
        Fragment fragment = new SpecolTabLazyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_SPECOL_TAB", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SpecolFragmentData fragmentData;

    @Override
    public void initView(View parentView) {
        fragmentData = new SpecolFragmentData();
        textHelper = new TypeLabelHelper(getActivity());
        Bundle arguments = getArguments();//获得传递过来的数据
        fragmentData.tabBean = (GetspetypelistItemBean) arguments.getSerializable("INTENT_SPECOL_TAB");
        //关联视图
        listView = parentView.findViewById(R.id.list_view);
//获得数据
        netInfoDoer = new SpecolNetInfoDoer(this);
        // The list loads from this endpoint into rows inflated from item_specolpaper. It calls
        // back into this fragment for requests, row binding, clicks and empty or end states.
        refreshList = new NetRefreshListView<>("/readingpaper/paperlist.json", R.layout.item_specolpaper, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specolpaper;
    }

    @Override
    public void lazyLoad() {
        // A null response means no page has loaded yet, so a tab loads when it first becomes
        // visible but not again when revisited. A fresh load then needs refresh, as the sort
        // button does.
        if (fragmentData.listResponse == null)
            refresh();
    }

    @Override
    public void drawUIWithEmptyList(String flag) {
        listView.setVisibility(View.GONE);
        ToastUtil.show(getActivity(), getActivity().getString(
                R.string.nomoredata));//无更多数据
    }

    @Override
    public void drawUIWithList(String flag) {
        listView.setVisibility(View.VISIBLE);
    }

    public void refresh() {
        refreshList.refresh();
    }

    @Override
    public int getDataTotalSize(String flag) {
        // Returns 0 while nothing is loaded or when any level of the response, including the paper
        // list, is null. Otherwise it reports the server's total rather than the size of the page
        // received.
        if (fragmentData.listResponse == null || fragmentData.listResponse.getRlt_data() == null || fragmentData.listResponse.getRlt_data().getPaperbean() == null) {
            return 0;
        } else {

            return Integer.valueOf(fragmentData.listResponse.getRlt_data().getTotal());
        }
    }

    @Override
    public void isEnd(String flag) {
        ToastUtil.show(getActivity(), getActivity().getString(
                R.string.nomoredata));//无更多数据
    }

    @Override
    public void netList(int page, String flag) {
        Ask4TrueInfo info = new Ask4TrueInfo();
        // Pages are requested five papers at a time, using the page number netList is called with.
        info.count = 5;
        info.page = page;
        info.papertype = fragmentData.tabBean.getCodevalue();
        info.specolid = fragmentData.tabBean.specolid;
        info.istrial = fragmentData.tabBean.istrial;
        // The cast requires the host to be SpecolTabAcitivity, and name() sends the enum constant
        // name, asc or desc, as the paper order.
        info.paperpos=((SpecolTabAcitivity)getActivity()).getAscType().name();
        // The dialog shown here is dismissed in both onSuccessAfterNet and onFailuerAfterNet, so
        // it stays up until one of those callbacks runs.
        loadingDialog.show();
        netInfoDoer.net4getpaperlist(info);
    }

    @Override
    public void onFailuerAfterNet(String url, String failCode, String message, Object extraData) {
        loadingDialog.dismiss();
        refreshList.onNetFailure();
        CustomeNetUtil.doNetFailure(url, message, getActivity());
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String flag) {
        return listView;
    }

    @Override
    public void onItemClickListener(int which, String flag) {
        // The index which points into the adapter's current list, whose entries are the paper
        // beans handed over in onSuccessAfterNet.
        NewspaperListBean data = (NewspaperListBean) refreshList.getAdapterList().get(which);
        CommonUtils.openActivity(getActivity(), LanneNoActivity.class, data.getPaper_id());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("sssss " + fragmentData.tabBean.getCodename());

    }

    @Override
    public void onSuccessAfterNet(String url, Object obj, Object extraData) {
        loadingDialog.dismiss();
        // Only the paper-list endpoint is handled; a response for any other url only dismisses the
        // dialog.
        switch (url) {
            case "/readingpaper/paperlist.json":
                fragmentData.listResponse = (NewspaperListResponse) obj;
                // The whole response is kept for lazyLoad and getDataTotalSize. Only its paper
                // list is handed to the list for drawing, or null when the response or its data is
                // missing.
                refreshList.doUIAfternet((fragmentData.listResponse == null || fragmentData.listResponse.getRlt_data() == null) ? null : fragmentData.listResponse.getRlt_data().getPaperbean());
                break;
        }
    }

    @Override
    public void setAdapterConvert(ViewHolder vh, Object obj, String flag) {
        try {
            NewspaperListBean data = (NewspaperListBean) obj;
            TextView class_text = vh.findView(R.id.classtxt);
            TextView headname_text = vh.findView(R.id.headname);
            TextView desctitle_text = vh.findView(R.id.desctitle);
            TextView desctitle2_text = vh.findView(R.id.desctitle2);
            TextView looktxt = vh.findView(R.id.looktxt);
            TextView lovetxt = vh.findView(R.id.lovetxt);
            TextView cmttxt = vh.findView(R.id.cmttxt);
            TextView time = vh.findView(R.id.time);
            ImageView headimg = vh.findView(R.id.headimg);
            ImageView descimg = vh.findView(R.id.descimg);

            Glide.with(getActivity()).load(data.getPaper_author_pic())
                    .placeholder(R.drawable.rround_empty_avatar)
                    .bitmapTransform(new CircleCropTransform(getActivity()))
                    .into(headimg);
            // The layout's own max widths are saved in view tags the first time a view is bound,
            // because the no-image branch below overwrites them with 326dp. A recycled view that
            // later gets an image reads the tags to restore the original widths.
            if (desctitle_text.getTag(R.id.desctitle) == null) {
                desctitle_text.setTag(R.id.desctitle, desctitle_text.getMaxWidth());
                desctitle2_text.setTag(R.id.desctitle2, desctitle2_text.getMaxWidth());
            }
            // With a picture, the titles share the row with it at their layout widths; without
            // one, the picture is hidden and the titles widen to 326dp.
            if(StringUtil.isStringNotEmpty(data.getPaper_specol_list_pic())){
                descimg.setVisibility(View.VISIBLE);
                desctitle_text.setMaxWidth((Integer) desctitle_text.getTag(R.id.desctitle));
                desctitle2_text.setMaxWidth((Integer) desctitle2_text.getTag(R.id.desctitle2));
                Glide.with(getActivity()).load(data.getPaper_specol_list_pic())
                        .placeholder(R.drawable.empaybanner_bg)
                        .bitmapTransform(new RoundedCornersTransformation(getActivity(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(descimg);
            }else{
                descimg.setVisibility(View.GONE);
                desctitle_text.setMaxWidth(Float.valueOf(ActivityUtil.dpToPx(getActivity(), 326.0F)).intValue());
                desctitle2_text.setMaxWidth(Float.valueOf(ActivityUtil.dpToPx(getActivity(), 326.0F)).intValue());
            }

            class_text.setText(data.getPaper_type_name());
            class_text.setPadding(Float.valueOf(ActivityUtil.dpToPx(getActivity(), 9.0F)).intValue(), 0, Float.valueOf(ActivityUtil.dpToPx(getActivity(), 9.0F)).intValue(), 0);
            textHelper.applyStyle(class_text,data.getPaper_type_name());
            headname_text.setText(data.getPaper_author());
            desctitle_text.setText(data.getPaper_title());
            desctitle2_text.setText(data.getPaper_desc());
            looktxt.setText(data.getPaper_review_times());
            lovetxt.setText(data.getPaper_store_count());
            cmttxt.setText(data.getPaper_comment_count());

            // The publish date is parsed with millisecond precision; if the parsed date is null,
            // formatTime leaves the time label empty.
            time.setText(formatTime(getActivity(), StringUtil.parseDateWithPattern(data.getPaper_publish_date(), "yyyy-MM-dd HH:mm:ss.SSS"), null));
        } catch (Exception e) {
            // Any binding error is only logged, leaving that row partly filled rather than
            // stopping the list.
            Logger.error(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before initView has created fragmentData, hence the null checks around the
        // debug log.
        if (fragmentData != null && fragmentData.tabBean != null) {
            Logger.debug("setUserVisibleHint(" + isVisibleToUser + ") " + fragmentData.tabBean.getCodename());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public static String formatTime(Context context, Date startTime, String patten) {
        if (startTime == null)
            return "";
        // The absolute difference is used, so a future date is labelled by its distance just like
        // a past one.
        long millis = Math.abs(System.currentTimeMillis() - startTime.getTime());
        int delay_time = 30;
        String time = "";
        // Buckets by elapsed time, each value truncated: up to 30 seconds gives time_now, under a
        // minute the seconds, then whole minutes, hours and days. For example, 45 s gives 45 plus
        // time_sec, and 90 minutes (5,400,000 ms) gives 1 plus time_hour.
        if (Math.abs(millis) < 60 * 1000) {
            long seconds = millis / 1000;
            if (seconds <= delay_time) {
                time = context.getString(R.string.time_now);
            } else {
                time = seconds + context.getString(R.string.time_sec);
            }
        } else if (Math.abs(millis) >= 60 * 1000 && Math.abs(millis) < 60 * 60 * 1000) {
            long min = millis / (60 * 1000);
            time = min + context.getString(R.string.time_min);
        } else if (Math.abs(millis) >= 60 * 60 * 1000
                && Math.abs(millis) < 60 * 60 * 24 * 1000) {
            long hour = millis / (60 * 60 * 1000);
            time = hour + context.getString(R.string.time_hour);
        } else if (Math.abs(millis) >= 60 * 60 * 24 * 1000
                && Math.abs(millis) < 1702967296L) {
            long day = millis / (60 * 60 * 24 * 1000);
            time = day + context.getString(R.string.time_day);
        } else {
            // Beyond the day range the label falls back to month, day and time of day without the
            // year, using the default locale and time zone.
            time = new SimpleDateFormat("MM-dd HH:mm").format(startTime).toString();
        }
        return time;
    }

    /**
     * State of one tab: the bean it was created for and the last list response, which stays null
     * until the first successful load.
     */
    public class SpecolFragmentData {
        public GetspetypelistItemBean tabBean;
        public NewspaperListResponse listResponse;
    }
}
