/*
 * Shows one question page: a collapsible header for the first model (the title step) and, below
 * it, a list of the remaining steps. onCreateView reads the page data, creates the audio manager
 * and custom doer, wires the adapter, fills the header, then fills stepList with every model
 * except the first, so step index i corresponds to model index i+1. Audio playback reports back
 * through AudioManager callbacks. While audio plays, handler messages re-post themselves every 650
 * ms to animate icons: what 2 for the header play button and what 3 for a step. what 1 rebinds a
 * single list row. Tapping a row expands it and collapses the previously expanded one.
 */
package com.lanmetro.pbook.activity.courseactivity.qa.fragment.listfragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.qa.QAPageDataBean;
import com.lanmetro.pbook.activity.courseactivity.qa.widget.AppBarStateChangeListener;
import com.lanmetro.pbook.bean.activity.qa.QAFragmentDataBean;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import customdoer.QaFragmentCustomDoer;

import app.logging.Logger;

import app.widget.ToastUtil;

import com.bumptech.glide.Glide;

/**
 * 单个Description的Fragment-中间部分
 */
public class QAListFragment extends Fragment implements IGxtConstants, AudioManager.ProgramCallback, QaFragmentCustomDoer.QaFragmentListener {

    private static final String PAGE_NUMBER_KEY = "pageNumber";

    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView toolbarInfo;
    public QAPageDataBean pageData;

    public RelativeLayout toolbarLayout;
    public RelativeLayout lessLayout;
    public ImageView lessImage;
    public TextView lessText;
    public TextView moreText;
    public ImageView orangePlay;
    public ImageView arrowToolbar;
    public NoScrollListView listView;
    public FragmentQAListAdapter adapter;
    public Toolbar toolbar;
    public AudioManager audioManager;
    public QAFragmentDataBean fragmentData;
    /**
     * Holds modelList without its first entry; it is filled only after the adapter is built, then
     * notifyDataSetChanged is called.
     */
    public List<Stepmodelinfo> stepList = new ArrayList<>(5);
    /**
     * Set true while this page's audio reports playing; the step icon timer only keeps running
     * while it stays true.
     */
    public boolean isAudioActive = false;//音乐播放是否被激活
    public Stepmodelinfo firstStep = null;
    public QaFragmentCustomDoer customDoer;

    /**
     * Created with no looper argument, so it runs on the thread that constructs the fragment; the
     * delayed messages it receives drive the icon animation loops.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    refreshItemView(message.arg1);

                    break;
                case 2:
                    animatePlayIcon();

                    break;
                case 3:
                    updateStepPlayingState((String) message.obj);
                    break;
            }
        }
    };

    /**
     * 刷新单项Item数据
     */
    private void refreshItemView(int position) {
        // Maps an adapter position to a child of the list. For example, position 5 with first
        // visible 3 gives child 2. A negative offset is a row above the screen and is skipped;
        // past the last child getChildAt yields null, which updateView ignores.
        int visiblePosition = listView.getFirstVisiblePosition();
        int offset = position - visiblePosition;
        if (offset >= 0) {
            View view = listView.getChildAt(offset);
            adapter.updateView(view,position);
        }
    }

    /**
     * 切换显示图片或完整文字题目
     */
    private void toggleDescription() {
        // Only pages whose title has a picture can switch views; isShowMore records which side is
        // showing, and each call flips it.
        if (fragmentData.isHasPic) {
            if (!fragmentData.isShowMore) {
                lessLayout.setVisibility(View.GONE);
                arrowToolbar.setVisibility(View.GONE);
                moreText.setVisibility(View.VISIBLE);
                toolbarInfo.setText(getString(R.string.qa_clicktoshow));
                moreText.setText(firstStep.getModel_text());
                fragmentData.isShowMore = true;
            } else {
                lessLayout.setVisibility(View.VISIBLE);
                moreText.setVisibility(View.GONE);
                arrowToolbar.setVisibility(View.GONE);
                toolbarInfo.setText(getString(R.string.qa_clicktoshowtxt));
                // Returning to the picture view reloads the image, because the view was hidden
                // rather than kept visible.
                Glide.with(getActivity()).load(firstStep.getModel_pic()).placeholder(R.drawable.empaybanner_bg).into(lessImage);
                lessText.setText(firstStep.getModel_text());
                fragmentData.isShowMore = false;
            }
        }
    }

    /**
     * 播放结束后重置播放图标
     */
    private void handleAudioProgram(Program program) {
        // Called when a program finishes or stops. The header audio is recognised by the fixed id
        // and URL, and its play icon is reset to frame 3 with its pending what 2 ticks cancelled.
        // Step audio is recognised by a title model id equal to this page's first model.
        int i;
        if (program.programId.equals("QA_AUDIO_TITLE")
                && program.audioUrl.equals(pageData.modelList.get(0).getModel_audio())) {
            isAudioActive = false;
            orangePlay.setImageResource(R.drawable.qa_orange_3);
            handler.removeMessages(2);
            return;
        } else if (program.titleModelId.equals(pageData.modelList.get(0).getModel_id())) {
            isAudioActive = false;
            handler.removeMessages(3);
            Object candidate = null;
            i = -1;
            int j = 0;
            //遍历头部ImageView View之后的item集合，判断播放音频后回调的programId与该被遍历到item产生id是否匹配。
            Object matched;
            // candidate stays null, so matched becomes non-null only when a step id equals the
            // program id; i then holds that step's position.
            while (true) {
                matched = candidate;
                if (j >= stepList.size()) {
                    break;
                }
                if (adapter.getList().get(j).getModel_id().equals(program.programId)) {
                    matched = adapter.getList().get(j);
                    i = j;

                    break;
                }
                j++;
            }

            //如果这个idList没有的话,不会执行这个方法，直接return掉。
            if ((Stepmodelinfo) matched != null) {
                ((Stepmodelinfo) matched).getCustomModelInfoBean().playingimg = 3;
                refreshItemView(i);
            }
            return;
        }
    }

    private void initViews(View view) {

        collapsingToolbar = view.findViewById(R.id.collapsing_toolbar);
        appBar = view.findViewById(R.id.appbar);

        toolbarLayout = view.findViewById(R.id.lay_toolbar);
        lessLayout = view.findViewById(R.id.lay_less);
        lessText = view.findViewById(R.id.less_txt);
        moreText = view.findViewById(R.id.more_txt);
        toolbarInfo = view.findViewById(R.id.toolbar_info);

        lessImage = view.findViewById(R.id.less_img);
        orangePlay = view.findViewById(R.id.orange_play);
        arrowToolbar = view.findViewById(R.id.arrow_toolbar);

        toolbar = view.findViewById(R.id.toolbar);

        listView = view.findViewById(R.id.list);
        // handler, customDoer, audioManager and the title id must be set here before setAdapter,
        // because setConvert uses all of them on the first bind.
        adapter = new FragmentQAListAdapter(getActivity(), R.layout.item_qa_list, stepList);
        adapter.handler = handler;
        adapter.qaFragmentCustomDoer = customDoer;
        adapter.jjAudioManager = audioManager;
        adapter.title_model_id = pageData.modelList.get(0).getModel_id();

        //默认选择选中的是哪个问题
        if (pageData.selectionData != null) {
            // Starts at 1 to skip the title model and converts to a step index with i-1. For
            // example, model 3 marked selected gives selectIndex 2. If several are marked, the
            // last one wins.
            int i = 1;
            while (i < pageData.modelList.size()) {
                if (pageData.modelList.get(i).getCustomModelInfoBean().qaselectindex == 1) {
                    adapter.selectIndex = (i - 1);
                }
                i += 1;
            }
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                final Stepmodelinfo stepmodelinfo = adapter.getList().get(position);
                // Trial steps only show a toast and never change the selection.
                if (stepmodelinfo.istry()) {
                    ToastUtil.show(getActivity(), getString(R.string.trialcourse));
                    return;
                }
                int i = adapter.getIndexByid(stepmodelinfo.getModel_id());
                if (i == adapter.selectIndex)
                    return;

                // The old row is collapsed first and refreshed through a what 1 message, then the
                // new row is marked expanded and refreshed the same way.
                if (adapter.selectIndex != -1) {
                    stepList.get(adapter.selectIndex).getCustomModelInfoBean().qaselectindex = -1;
                    sendHandlerMessage(1, adapter.selectIndex);
                }
                adapter.selectIndex = i;
                pageData.selectedIndex = i;

                stepList.get(i).getCustomModelInfoBean().qaselectindex = 1;
                sendHandlerMessage(1, adapter.selectIndex);
            }
        });
        orangePlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The fixed id QA_AUDIO_TITLE is what the callbacks use to tell header audio from
                // step audio. No titleModelId is set here.
                final Program program = new Program(pageData.modelList.get(0).getModel_audio(), 15);
                pageData.modelList.get(0).getCustomModelInfoBean().playingimg = 3;
                program.programId = "QA_AUDIO_TITLE";
                audioManager.playProgramList(program);
            }
        });
    }

    /**
     * Stores the page data under the key that onCreateView reads back.
     */
    public static Fragment newInstance(int pageNumber, QAPageDataBean pageDataBean) {
        final Fragment fragment = new QAListFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("pageNumber", pageDataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 头部数据填充
     */
    private void initHeader() {
        // A title picture makes the header show image plus short text and sets isHasPic, which
        // decides whether the toggle and toolbar strip are used at all.
        if (StringUtil.isStringNotEmpty(firstStep.getModel_pic())) {
            lessLayout.setVisibility(View.VISIBLE);
            moreText.setVisibility(View.GONE);
            fragmentData.isHasPic = true;
            Glide.with(getContext())

                    .load(firstStep.getModel_pic()).placeholder(R.drawable.empaybanner_bg).into(lessImage);
            lessText.setText(firstStep.getModel_text());
            collapsingToolbar.setTitle("");
        } else {
            lessLayout.setVisibility(View.GONE);
            moreText.setVisibility(View.VISIBLE);
            moreText.setText(firstStep.getModel_text());
            collapsingToolbar.setTitle("");
        }

        moreText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleDescription();
            }
        });

        lessText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleDescription();
            }
        });

        // The toolbar strip is only shown for picture titles, and its label names the view a tap
        // would switch to.
        if (fragmentData.isHasPic) {
            toolbarLayout.setVisibility(View.VISIBLE);
            arrowToolbar.setVisibility(View.GONE);
            if (!fragmentData.isShowMore) {
                toolbarInfo.setText(getString(R.string.qa_clicktoshowtxt));
            } else {
                toolbarInfo.setText(getString(R.string.qa_clicktoshow));
            }
            toolbarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the label reads as the pull-down hint (collapsed bar), taps are
                    // ignored, so the header cannot toggle while hidden.
                    if (toolbarInfo.getText().toString().equals(getString(R.string.qa_droptoshow))) {
                        return;
                    }
                    toggleDescription();
                }
            });
        }
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);
        collapsingToolbar.setContentScrimColor(Color.parseColor("#ff976e"));


        // Expanded shows the toggle strip (for picture titles only), collapsed shows the arrow
        // with the pull-down hint, and any in-between state hides the strip.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                Log.i("STATE", state.name());
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    collapsingToolbar.setTitle("");
                    if (!fragmentData.isHasPic) {
                        toolbarLayout.setVisibility(View.GONE);
                        return;
                    }
                    toolbarLayout.setVisibility(View.VISIBLE);
                    arrowToolbar.setVisibility(View.GONE);
                    if (!fragmentData.isShowMore) {
                        toolbarInfo.setText("点击显示完整文字题目");
                        return;
                    }
                    toolbarInfo.setText("点击显示图片");
                    return;
                }
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    toolbarLayout.setVisibility(View.VISIBLE);
                    arrowToolbar.setVisibility(View.VISIBLE);
                    toolbarInfo.setText("往下拉动显示题目");
                    collapsingToolbar.setTitle("");
                    return;
                }
                toolbarLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * One tick of a step's icon animation. It cancels itself if the activity is gone, and it
     * ignores ids that match no step.
     */
    private void updateStepPlayingState(String programid) {
        try {
            if (getActivity() == null) {
                Logger.info("页面已经关闭");
                handler.removeMessages(3);
                return;
            }
            Stepmodelinfo matched = null;
            int i = -1;
            int j = 0;
            while (j < stepList.size()) {
                if (adapter.getList().get(j).getModel_id().equals(programid)) {
                    matched = adapter.getList().get(j);
                    i = j;
                    break;
                }
                j++;
            }
            if (matched == null)
                return;
            // Frames cycle 1→2→3→4→1; other values are left unchanged.
            switch (matched.getCustomModelInfoBean().playingimg) {
                case 1:
                    matched.getCustomModelInfoBean().playingimg = 2;
                    break;
                case 2:
                    matched.getCustomModelInfoBean().playingimg = 3;
                    break;
                case 3:
                    matched.getCustomModelInfoBean().playingimg = 4;
                    break;
                case 4:
                    matched.getCustomModelInfoBean().playingimg = 1;
                    break;
            }
            // While audio is still playing and active, the row is redrawn and the same id is
            // re-posted in 650 ms, which keeps the loop going. Otherwise the icon is reset to
            // frame 3 and the loop ends because nothing is re-posted.
            if ((this.audioManager.isPlaying()) && (this.isAudioActive)) {
                //刷新view界面
                refreshItemView(i);
                Message message = new Message();
                message.what = 3;
                message.obj = programid;
                this.handler.sendMessageDelayed(message, 650L);
                return;
            }
            matched.getCustomModelInfoBean().playingimg = 3;
            refreshItemView(i);
            return;
        } catch (Exception e) {
            // Any failure cancels future ticks so the loop cannot keep throwing.
            Logger.e(e);
            this.handler.removeMessages(3);
        }
    }

    /**
     * One tick of the header play-button animation. It only advances while the player's current
     * path is the header audio.
     */
    private void animatePlayIcon() {
        try {
            if (getActivity() == null) {
                Logger.info("页面已经关闭");
                handler.removeMessages(2);
                return;
            }
            if ((audioManager.isPlaying())
                    && (audioManager.playerService.getCurrentProgram().path.equals(pageData.modelList.get(0).getModel_audio()))) {

                // Frames cycle 1→2→3→1. A click sets frame 3, so the first tick shows qa_orange_1
                // and stores 1.
                switch (pageData.modelList.get(0).getCustomModelInfoBean().playingimg) {
                    case 1:
                        orangePlay.setImageResource(R.drawable.qa_orange_2);
                        pageData.modelList.get(0).getCustomModelInfoBean().playingimg = 2;
                        break;
                    case 2:
                        orangePlay.setImageResource(R.drawable.qa_orange_3);
                        pageData.modelList.get(0).getCustomModelInfoBean().playingimg = 3;
                        break;
                    case 3:
                        orangePlay.setImageResource(R.drawable.qa_orange_1);
                        pageData.modelList.get(0).getCustomModelInfoBean().playingimg = 1;
                        break;
                }

                //构建新的消息，延时发送
                final Message message = new Message();
                message.what = 2;
                handler.sendMessageDelayed(message, 650L);

            }
        } catch (Exception e) {
            Logger.e(e);
            handler.removeMessages(2);
        }
    }

    @Override
    public void onProgramChanged(Program program) {
    }

    /**
     * Only programs with intent type 15 are handled; others are ignored.
     */
    @Override
    public void onProgramComplete(Program program) {
        Programintent programIntent = program.programIntent;
        if (programIntent != null) {
            switch (programIntent.intentype) {
                case 15:
                    handleAudioProgram(program);
                    break;
            }
        }
    }

    @Override
    public void onPlayingStatusChanged(Program program) {
        Programintent programIntent = program.programIntent;
        if (programIntent == null) {
            return;
        }

        switch (programIntent.intentype) {
            case 15:
                // On start of playback, a tick loop for the header (what 2) or for the matching
                // step (what 3) is started after 10 ms. Any non-playing status resets icons the
                // same way completion does.
                if (audioManager.isPlaying()) {
                    isAudioActive = true;
                    if ((program.programId.equals("QA_AUDIO_TITLE")) && (program.audioUrl.equals(this.pageData.modelList.get(0).getModel_audio()))) {
                        Message message = new Message();
                        message.what = 2;
                        this.handler.sendMessageDelayed(message, 10L);
                    } else if (program.titleModelId.equals(pageData.modelList.get(0).getModel_id())) {
                        Message message = new Message();
                        message.what = 3;
                        message.obj = program.programId;
                        handler.sendMessageDelayed(message, 10L);
                    }
                } else {
                    isAudioActive = false;
                    handleAudioProgram(program);
                }
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: pageData and firstStep must exist before initViews and initHeader,
        // and audioManager and customDoer must exist before initViews passes them to the adapter.
        final View view = inflater.inflate(R.layout.fragment_qa_list, container, false);
        this.pageData = ((QAPageDataBean) getArguments().getSerializable("pageNumber"));
        this.firstStep = this.pageData.modelList.get(0);
        this.fragmentData = new QAFragmentDataBean();
        this.audioManager = new AudioManager(getActivity(), this);


        customDoer = new QaFragmentCustomDoer(this);

        initViews(view);
        initHeader();
        stepList.addAll(this.pageData.modelList);
        // Drops the title model so that the list holds only the answer steps.
        stepList.remove(0);
        adapter.notifyDataSetChanged();
        // INVISIBLE instead of GONE keeps the button's space in the layout when the title has no
        // audio.
        if (StringUtil.isStringEmpty(pageData.modelList.get(0).getModel_audio())) {
            orangePlay.setVisibility(View.INVISIBLE);
        } else {
            orangePlay.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            // Stops playback of intent type 15 when the fragment is destroyed.
            audioManager.stopIfPlaying(15);
        }
    }

    @Override
    public Context onGetContext() {
        return getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so callbacks are only received while the fragment is
        // resumed.
        if (this.audioManager != null)
            this.audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();

        audioManager.register();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.info("setUserVisibleHint(" + isVisibleToUser + ")");
        // When the page is hidden, active audio is paused; errors from the player are logged so
        // the visibility change still goes through.
        if (!isVisibleToUser){

                try {
                    if (isAudioActive)
                        audioManager.playerService.pause();

                } catch (Exception e) {
                    Logger.e(e);
                }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * what 1 with a row position in arg1 goes through refreshItemView on the handler's thread.
     */
    public void sendHandlerMessage(int num, int arg1) {
        Message msg = new Message();
        msg.what = num;
        msg.arg1 = arg1;
        handler.sendMessage(msg);
    }


    /**
     * From KitKat on, the toolbar gets a top margin equal to the status bar height.
     */
    public void applyStatusBarMargin(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(getActivity());
            ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Reads the internal status_bar_height dimension id by reflection and converts it to pixels.
     * On any failure it returns 0, which leaves no margin.
     */
    public int getStatusBarHeight(Context context) {
        int height = 0;
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClass.newInstance();
            int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
            height = context.getResources().getDimensionPixelSize(resourceId);
            return height;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

}
