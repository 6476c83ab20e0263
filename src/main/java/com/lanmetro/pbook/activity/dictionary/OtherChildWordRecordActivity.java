/*
 * Lists recordings that other users made for one word, showing each user's photo, name and age
 * with a play button and a hidden score area. initPage inflates the layout, reads the word id,
 * creates the shared audio manager and presenter, shows a loading view, and asks a
 * NetRefreshListView helper to refresh. netList sends the request for the word id, and onAfterNet
 * hides the loading view and passes the returned records to the helper through doUIAfternet. Rows
 * are filled through setAdapterConvert or onUpdateView, and both go to bindRecordItem. Audio is
 * registered on resume, unregistered on pause and stopped on destroy.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.dictionary.OtherChildRecordInfo;
import com.lanmetro.pbook.bean.activity.dictionary.OtherChildRecordRequestBean;
import com.lanmetro.pbook.bean.activity.dictionary.OtherChildRecordResultBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.CustomeNetUtil;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.controller.util.NetRefreshListView;
import com.lanmetro.pbook.widget.PullToRefreshListView;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;

import app.ui.holder.ViewHolder;

import homework2.ChildRecordPresenter;
import homework2.LoadingHelper;

import app.logging.Logger;

import app.widget.ToastUtil;

import audio.AudioShowListener;

import com.bumptech.glide.Glide;

import app.transform.CircleCropTransform;

import app.helpers.CommonUtils;

/**
 * 其他人的单词跟读录音列表
 * 可播放，无评分
 */
public class OtherChildWordRecordActivity extends BaseActivity implements ChildRecordPresenter.ChildRecordListener,
        LoadingHelper.LoadingListener, NetRefreshListView.IAdapterRefrshListener,
        NetRefreshListView.INetRefreshListListener, INetinfo2Listener {
    @ViewInject(R.id.list_view)
    public PullToRefreshListView listView;
    @ViewInject(R.id.nonelay)
    public LinearLayout noneLayout;
    public AudioBtnManager audioManager;
    public ChildRecordPresenter presenter;
    public NetRefreshListView refreshListView;
    public LoadingHelper loadingHelper;
    /**
     * Last successful response; getDataTotalSize reports its record count, or 0 before any
     * response.
     */
    private OtherChildRecordResultBean recordResult;
    private String wordId;

    /**
     * Fills one row from an OtherChildRecordInfo. Any failure, such as a wrong item type or a
     * missing view, is logged and can leave the row partly bound.
     */
    private void bindRecordItem(Object t, ViewHolder holder) {
        try {
            OtherChildRecordInfo recordInfo = (OtherChildRecordInfo) t;
            final ImageView img = holder.findView(R.id.img);
            final AudioImageView audio = holder.findView(R.id.audio_img);
            TextView name = holder.findView(R.id.name);
            TextView age = holder.findView(R.id.age);

            RelativeLayout scoreLAy = holder.findView(R.id.scorelay);

            scoreLAy.setVisibility(View.GONE);
            name.setText(recordInfo.getCustomer_name());
            age.setText(recordInfo.getCustomer_age());

            // The program code 11 passed below is also the code onDestroy uses to stop playback,
            // so the two must stay equal.
            audio.setPlayType(2);
            audio.imageView.setImageResource(R.drawable.ocr_play);
            // Rows are recycled, so the button is reset before a new recording is loaded, clearing
            // state left by the previous item.
            audio.resetView();
            audio.prepareProgram(recordInfo.getCustomized_audio(), 11, false);
            // Every row is bound to the single AudioBtnManager owned by this activity.
            audio.bindManager(audioManager);
            // Shows the pause icon while playing and the play icon on finish or stop. onStarted
            // returns the button's default delay.
            audio.setOnShowListener(new AudioShowListener() {

                @Override
                public void onFinished() {
                    audio.imageView.setImageResource(R.drawable.ocr_play);

                }

                @Override
                public void onStopped() {
                    audio.imageView.setImageResource(R.drawable.ocr_play);

                }

                @Override
                public long onStarted() {
                    audio.imageView.setImageResource(R.drawable.ocr_pause);
                    return BaseAudioBtn.defaultDelay;
                }

            });
            // The photo is cropped to a circle with a default head image as placeholder;
            // dontAnimate turns off the fade-in.
            Glide.with(getThis())
                    .load(recordInfo.getCustomer_photo())
                    .placeholder(R.drawable.msg_head_default)
                    .dontAnimate()
                    .transform(new CircleCropTransform(getThis()))
                    .into(img);

        } catch (Exception e1) {
            Logger.error(e1);
        }
    }

    @Override
    public void initPage() {
        setContentView(R.layout.otherchild_record_layout);
        ViewUtils.inject(this);

        // A missing extra leaves wordId null, and it is then sent as is in every request.
        wordId = getIntent().getStringExtra("word_id");

        audioManager = new AudioBtnManager(this);
        presenter = new ChildRecordPresenter(this);
        presenter.init();

        loadingHelper = new LoadingHelper(this);
        // Stays visible until onAfterNet hides it, on success or failure.
        loadingHelper.showLoading();

        refreshListView = new NetRefreshListView("/course/getotherhomework.json", R.layout.otherchildrecord_item_layout, this);
        refreshListView.initeAdapterListener(this);

        refreshListView.refresh();
    }

    @Override
    public View findViewById4(int id) {
        return findViewById(id);
    }

    @Override
    public void drawUIWithEmptyList(String tag) {
        noneLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void drawUIWithList(String tag) {
        noneLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

    }

    @Override
    public int getDataTotalSize(String tag) {
        if (recordResult != null && recordResult.getRlt_data() != null) {
            return recordResult.getRlt_data().size();
        }
        return 0;
    }

    @Override
    public void isEnd(String tag) {
        ToastUtil.show(this, getString(R.string.no_more));
    }

    /**
     * page is not used: the request carries only the word id, so each call asks for the same
     * records.
     */
    @Override
    public void netList(int page, String tag) {
        OtherChildRecordRequestBean requestBean = new OtherChildRecordRequestBean();
        requestBean.setWord_id(wordId);
        CommonUtils.NetRequester.request(requestBean, this);
    }

    @Override
    public void onAfterNet(String path, Response response, NetErrorBean netErrorBean, Object paramObject) {
        loadingHelper.hideLoading();

        // A null or wrongly typed response goes to the shared failure handler with the error
        // message, or with an empty string when no error bean arrived.
        if (response == null || !(response instanceof OtherChildRecordResultBean)) {
            CustomeNetUtil.doNetFailure(path, netErrorBean == null ? "" : netErrorBean.msg, this);
        } else {
            recordResult = (OtherChildRecordResultBean) response;

            // The helper receives the record list, or null when the result has no data.
            refreshListView.doUIAfternet(recordResult != null && recordResult.getRlt_data() != null ? recordResult.getRlt_data() : null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback for program code 11, the code each row's audio is prepared with.
        audioManager.stopIfPlaying(11);
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String tag) {
        return listView;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here is paired with register in onResume.
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioManager.register();
    }

    /**
     * Rebinds a row in place, taking the holder from the view's tag and the item from the
     * adapter's list at position.
     */
    @Override
    public void onUpdateView(View convertView, int position) {
        try {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            OtherChildRecordInfo manResult = (OtherChildRecordInfo) refreshListView.adapter.getList().get(
                    position);
            bindRecordItem(manResult, holder);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }


    }

    @Override
    public void setAdapterConvert(ViewHolder holder, Object t, String tag) {
        try {

            bindRecordItem(t, holder);
        } catch (Exception e1) {
            CommonUtils.logException(e1);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onItemClickListener(int position, String tag) {
    }

    @Override
    public Activity onGetContext() {
        return this;
    }
}
