/*
 * Shows one QA page: the first model in pageData.modelList is the question header and the
 * remaining models are answer options in a grid. The header sits in a collapsing toolbar with a
 * picture or text and an orange play button. onCreateView must keep its order: read the arguments,
 * create the AudioManager and custom doer, then bindViews (which copies both into the adapter),
 * then setupHeader, then fill items. Audio callbacks for intent type 15 drive the icon animations
 * through uiHandler messages. Message 1 redraws a grid cell, message 2 advances the title play
 * frame, and message 3 advances an option's frame; 2 and 3 repost themselves every 650 ms while
 * playback continues. Grid taps move the single selection by rewriting qaselectindex on the steps
 * and redrawing the old and new cells.
 */
package com.lanmetro.pbook.activity.courseactivity.qa.fragment.gridfragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import app.util2.StringUtil;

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
import com.lanmetro.pbook.widget.MyGridView;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import customdoer.QaFragmentCustomDoer;

import app.logging.Logger;

import app.widget.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class QAGridFragment extends Fragment implements
        IGxtConstants,
        AudioManager.ProgramCallback, QaFragmentCustomDoer.QaFragmentListener {

    /**
     * Answer options only, that is modelList without its first element; the adapter is built on
     * this same list object, so changes here change what the grid shows.
     */
    public List<Stepmodelinfo> items = new ArrayList<Stepmodelinfo>(5);

    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;

    public ImageView lessImage;
    public ImageView orangePlayImage;
    public ImageView arrowImage;

    public AudioManager audioManager;

    public QAGridAdapter adapter;
    public QaFragmentCustomDoer customDoer;

    private static final String PAGE_NUMBER_KEY = "pageNumber";
    public MyGridView gridView;

    public TextView lessText;
    public TextView moreText, toolbarInfo;
    public QAFragmentDataBean fragmentData;
    public QAPageDataBean pageData;

    public Toolbar toolbar;

    public RelativeLayout toolbarLayout;
    public RelativeLayout lessLayout;

    /**
     * Set true when onPlayingStatusChanged reports playing and false in onAudioStopped; the option
     * animation keeps looping only while it is true, and setUserVisibleHint pauses the player only
     * when it is true.
     */
    public boolean playbackActive = false;
    public Stepmodelinfo currentStep = null;       // the step which is used to precoess the data

    /**
     * Redraws only cells that currently have a view. Example: the first visible position is 4 and
     * there are 6 children, so the last visible index is 9; index 7 maps to child 3, while index 2
     * is skipped and will be bound fresh when it scrolls into view.
     */
    private void refreshGridItem(int index) {
        int visible_last_index = gridView.getFirstVisiblePosition() + (gridView.getChildCount() - 1);
        if ((index >= gridView.getFirstVisiblePosition()) && (index <= visible_last_index)) {
            View child = gridView.getChildAt(index - gridView.getFirstVisiblePosition());
            adapter.updateView(child, index);
        }
    }

    /**
     * Message codes: 1 redraws the grid cell at arg1, 2 runs one title animation step, and 3 runs
     * one step for the option whose model id is in obj.
     */
    public Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //刷新item
                    onRefreshItemMessage(QAGridFragment.this, msg.arg1);
                    break;

                case 2:
                    onTitlePlayMessage(QAGridFragment.this);
                    break;

                case 3:
                    onModelPlayMessage(QAGridFragment.this, (String) msg.obj);
                    break;
            }
        }

    };

    /**
     * On API 19 and above, moves the toolbar below the status bar by setting its top margin to the
     * status bar height.
     */
    public void applyToolbarInset(Toolbar toolbar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            int statusHeight = getStatusBarHeight(getActivity());

            final ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            lp.setMargins(0, statusHeight, 0, 0);
        }
    }

    /**
     * Looks up the platform's internal status_bar_height dimension id through reflection and
     * converts it to pixels; any failure is logged and the method returns 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;

        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(dimen).toString());
            result = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }


    /**
     * Only data is stored in the arguments, under PAGE_NUMBER_KEY, where onCreateView reads it
     * back; page is not stored.
     */
    public static Fragment newInstance(int page, QAPageDataBean data) {
        Fragment fragment = new QAGridFragment();
        Bundle args = new Bundle();
        args.putSerializable(PAGE_NUMBER_KEY, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only when the header has a picture. isShowMore records the current mode: when false, it
     * switches to full text and hides the picture layout; when true, it reloads the picture with
     * the short text. Each call therefore flips the mode.
     */
    private void toggleShowMore() {
        if (fragmentData.isHasPic == true) {
            if (fragmentData.isShowMore == false) {

                lessLayout.setVisibility(View.GONE);
                arrowImage.setVisibility(View.GONE);
                moreText.setVisibility(View.VISIBLE);
                toolbarInfo.setText("点击显示图片");
                moreText.setText(currentStep.getModel_text());
                fragmentData.isShowMore = true;
            } else {

                lessLayout.setVisibility(View.VISIBLE);
                moreText.setVisibility(View.GONE);
                arrowImage.setVisibility(View.GONE);
                toolbarInfo.setText("点击显示完整文字题目");

                Glide.with(getActivity()).load(
                        currentStep.getModel_pic()).placeholder(R.drawable.empaybanner_bg).into(lessImage);

                lessText.setText(currentStep.getModel_text());
                fragmentData.isShowMore = false;
            }
        }
    }

    private void setupHeader() {
        /*
        init the header section
         */
        if (StringUtil.isStringNotEmpty(currentStep.getModel_pic())) {
            lessLayout.setVisibility(View.VISIBLE);
            moreText.setVisibility(View.GONE);

            // isHasPic is only ever set here and only to true; toggleShowMore and the toolbar
            // listeners check it to decide whether the header has two modes.
            fragmentData.isHasPic = true;

            Glide.with(getContext()).load(
                    currentStep.getModel_pic()).placeholder(R.drawable.empaybanner_bg).into(lessImage);

            lessText.setText(currentStep.getModel_text());
            collapsingToolbar.setTitle("");
        } else {
            lessLayout.setVisibility(View.GONE);
            moreText.setVisibility(View.VISIBLE);
            moreText.setText(currentStep.getModel_text());
            collapsingToolbar.setTitle("");
        }

        /* Add click listeners to moreText and lessText */

        moreText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleShowMore();
            }
        });

        lessText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleShowMore();
            }
        });


        // The hint bar is offered only for headers with a picture, since text-only headers have no
        // second mode to switch to.
        if (fragmentData.isHasPic == true) {
            toolbarLayout.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.GONE);
            //first time ,show this text, others show "点击显示图片"

            if (fragmentData.isShowMore == false) {
                toolbarInfo.setText(getString(R.string.qa_clicktoshowtxt));
            } else {
                toolbarInfo.setText("点击显示图片");
            }

            toolbarLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // While the bar shows the qa_droptoshow text, which the collapsed state sets,
                    // a tap does nothing; otherwise the tap flips the header mode.
                    if (toolbarInfo.getText().toString().equals(getString(R.string.qa_droptoshow)) == false)
                        onToggleMessage(QAGridFragment.this);
                }
            });
        }

        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);

        collapsingToolbar.setExpandedTitleGravity(android.view.Gravity.CENTER);


        //设置折叠状态背景
        collapsingToolbar.setContentScrimColor(Color.parseColor("#ff976e"));

        // Expanded restores the hint for the current mode, or hides the bar for text-only headers.
        // Collapsed shows the arrow and the qa_droptoshow text. Any state in between hides the
        // bar.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.i("STATE", state.name());
                if (state == State.EXPANDED) {


                    collapsingToolbar.setTitle("");
                    if (!fragmentData.isHasPic) {
                        toolbarLayout.setVisibility(View.GONE);
                    } else {
                        toolbarLayout.setVisibility(View.VISIBLE);
                        arrowImage.setVisibility(View.GONE);
                        if (fragmentData.isShowMore == false) {
                            toolbarInfo.setText(getString(R.string.qa_clicktoshowtxt));
                        } else {
                            toolbarInfo.setText(getString(R.string.qa_clicktoshow));
                        }
                    }
                    //展开状态
                } else if (state == State.COLLAPSED) {

                    //折叠状态
                    toolbarLayout.setVisibility(View.VISIBLE);
                    arrowImage.setVisibility(View.VISIBLE);
                    toolbarInfo.setText(getString(R.string.qa_droptoshow));
                    collapsingToolbar.setTitle("");
                } else {
                    toolbarLayout.setVisibility(View.GONE);
                    //中间状态
                }
            }
        });

    }


    /**
     * Must run after audioManager, customDoer and pageData are set, because it copies them into
     * the adapter; items is still empty here and is filled later in onCreateView.
     */
    private void bindViews(View views) {

        collapsingToolbar = (CollapsingToolbarLayout) views
                .findViewById(R.id.collapsing_toolbar);

        appBar = (AppBarLayout) views
                .findViewById(R.id.appbar);

        toolbarLayout = views.findViewById(R.id.lay_toolbar);

        lessLayout = views.findViewById(R.id.lay_less);

        lessText = views.findViewById(R.id.less_txt);
        moreText = views.findViewById(R.id.more_txt);

        toolbarInfo = views.findViewById(R.id.toolbar_info);

        lessImage = views.findViewById(R.id.less_img);

        orangePlayImage = views.findViewById(R.id.orange_play);

        arrowImage = views.findViewById(R.id.arrow_toolbar);

        toolbar = views.findViewById(R.id.toolbar);

        gridView = views.findViewById(R.id.grid);

        adapter = new QAGridAdapter(getActivity(),
                R.layout.qa_griditem_layout, items);

        adapter.handler = uiHandler;

        adapter.jjAudioManager = audioManager;

        adapter.qaFragmentCustomDoer = customDoer;

        // Options started from the grid carry this id as parentId, which is how the audio
        // callbacks recognise them as belonging to this page.
        adapter.title_model_id = pageData.modelList
                .get(0).getModel_id();

        // Restores a saved answer. Position l in modelList is l - 1 in items because the header
        // model is dropped; if several models are marked 1, the last one wins.
        if (pageData.answerRecord != null) {
            for (int l = 1; l < pageData.modelList
                    .size(); l++) {
                if (pageData.modelList
                        .get(l).getCustomModelInfoBean().qaselectindex == 1) {
                    adapter.selectIndex = l - 1;
                }
            }
        }

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Stepmodelinfo stepmodelinfo = adapter.getList()
                        .get(position);

                // Trial items are refused with a toast and the selection stays as it was.
                if (stepmodelinfo.istry()) {
                    ToastUtil.show(getActivity(), getString(R.string.trialcourse));
                    return;
                }

                int gridindex = adapter
                        .getIndexByid(stepmodelinfo
                                .getModel_id());

                // Boxed copy stored in pageData.selectedIndex so the page data records the chosen
                // option.
                Integer qaIndex = gridindex;

				/* if gridindex is same as select index return */
                if (gridindex == adapter.selectIndex) return;

                // The old cell is cleared and redrawn before the new one is marked. Example: with
                // option 2 selected, tapping option 5 sets item 2 to -1 and posts a redraw for 2,
                // then sets selectIndex to 5, marks item 5 with 1 and posts a redraw for 5.
                if (adapter.selectIndex != -1) {
                    items.get(adapter.selectIndex).getCustomModelInfoBean().qaselectindex = -1;

                    sendUiMessage(1, adapter.selectIndex);
                }

                adapter.selectIndex = gridindex;

                pageData.selectedIndex = qaIndex;

				/* Set as selected index, set the index as 1 */
                items.get(gridindex).getCustomModelInfoBean().qaselectindex = 1;

                sendUiMessage(1, adapter.selectIndex);
            }

        });
    }

    /**
     * Title audio is recognised by the id QA_AUDIO_TITLE plus a url matching the header audio; its
     * loop is cancelled and the icon returns to its rest frame. Audio whose parentId is this
     * page's header id is an option: its loop is cancelled, its frame is reset to 3 and its cell
     * is redrawn. Other programs only clear playbackActive.
     */
    private void onAudioStopped(Program p) {
        playbackActive = false;

        if (p.id.equals("QA_AUDIO_TITLE") && p.url.equals(pageData.modelList.get(0).getModel_audio())) {
            orangePlayImage.setImageResource(R.drawable.qa_orange_3);
            uiHandler.removeMessages(2);
        } else if (p.parentId.equals(pageData.modelList.get(0).getModel_id())) {
            uiHandler.removeMessages(3);

            Stepmodelinfo model = null;
            int targeti = -1;

            for (int i = 0; i < this.items.size(); i++) {
                String id = this.adapter.getList().get(i).getModel_id();
                if (id.equals(p.id)) {
                    model = this.adapter.getList().get(i);
                    targeti = i;
                    break;
                }
            }

            if (model != null) {
                model.getCustomModelInfoBean().playingimg = 3;
                refreshGridItem(targeti);
            }

        }
    }

    public static void onModelPlayMessage(final QAGridFragment fragment, final String id) {
        fragment.animateModelPlay(id);
    }

    /**
     * Posts the message with no delay, so the redraw happens on the handler's next turn.
     */
    public void sendUiMessage(int msgid, int arg1) {
        Message msg = new Message();
        msg.what = msgid;
        msg.arg1 = arg1;
        uiHandler.sendMessage(msg);
    }

    /**
     * One animation step for the option with the given id; if the activity is gone or anything
     * throws, pending type 3 messages are dropped so the loop ends.
     */
    private void animateModelPlay(String id) {
        try {
            if (getActivity() == null) {
                Logger.log("页面已经关闭");
                uiHandler.removeMessages(3);
                return;
            }

            Stepmodelinfo model = null;
            int targeti = -1;

            for (int i = 0; i < this.items.size(); i++) {
                String itemid = this.adapter.getList().get(i).getModel_id();
                if (itemid.equals(id)) {
                    model = this.adapter.getList().get(i);
                    targeti = i;
                    break;
                }
            }

            if (model != null) {
                int playingFrame = model.getCustomModelInfoBean().playingimg;

                // Advances the frame 1 to 2 to 3 to 4 and back to 1; other values stay unchanged.
                switch (playingFrame) {
                    case 1:
                        model.getCustomModelInfoBean().playingimg = 2;
                        break;
                    case 2:
                        model.getCustomModelInfoBean().playingimg = 3;
                        break;
                    case 3:
                        model.getCustomModelInfoBean().playingimg = 4;
                        break;
                    case 4:
                        model.getCustomModelInfoBean().playingimg = 1;
                        break;
                }

                // While audio plays and playbackActive holds, the cell is redrawn and the next
                // step is scheduled 650 ms later; otherwise the frame is reset to 3 and the loop
                // stops.
                if (audioManager.isPlaying() && playbackActive == true) {
                    refreshGridItem(targeti);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = id;
                    uiHandler.sendMessageDelayed(msg, 650L);
                    return;
                } else {
                    model.getCustomModelInfoBean().playingimg = 3;
                    refreshGridItem(targeti);
                }
            }

        } catch (Exception e) {
            uiHandler.removeMessages(3);
        }
    }

    public static void onRefreshItemMessage(final QAGridFragment fragment, final int index) {
        fragment.refreshGridItem(index);
    }

    public static void onTitlePlayMessage(final QAGridFragment fragment) {
        fragment.animateTitlePlay();
    }

    public static void onToggleMessage(final QAGridFragment fragment) {
        fragment.toggleShowMore();
    }

    /**
     * One title animation step: it cycles the orange icon 1 to 2 to 3 to 1 and reposts itself
     * after 650 ms, but only while the player's current program path equals the header audio. When
     * that stops holding, no message is reposted and the loop ends. A frame outside 1 to 3 changes
     * nothing but still reposts.
     */
    private void animateTitlePlay() {


        try {

            if (getActivity() == null) {
                Logger.log("页面已经关闭");
                uiHandler.removeMessages(2);
                return;
            }

            if (audioManager.isPlaying()
                    && audioManager.playerService.getCurrentProgram().path.equals(pageData.modelList.get(0).getModel_audio())) {
                int playingFrame = pageData.modelList.get(0)
                        .getCustomModelInfoBean().playingimg;

                switch (playingFrame) {
                    case 1:
                        orangePlayImage.setImageResource(R.drawable.qa_orange_2);
                        pageData.modelList.get(0)
                                .getCustomModelInfoBean().playingimg = 2;

                        break;
                    case 2:
                        orangePlayImage.setImageResource(R.drawable.qa_orange_3);
                        pageData.modelList.get(0)
                                .getCustomModelInfoBean().playingimg = 3;

                        break;
                    case 3:
                        orangePlayImage.setImageResource(R.drawable.qa_orange_1);
                        pageData.modelList.get(0)
                                .getCustomModelInfoBean().playingimg = 1;

                        break;
                }


                Message msg = new Message();
                msg.what = 2;

                uiHandler.sendMessageDelayed(msg, 650L);

            }


        } catch (Exception e) {
            Logger.error(e);
            uiHandler.removeMessages(2);
        }

    }

    @Override
    public void onProgramChanged(Program newprogram) {

    }

    /**
     * Programs with no intent or a type below 1 are ignored; only type 15, the type used by this
     * page's play buttons, resets icons.
     */
    @Override
    public void onProgramComplete(Program program) {
        if (program.intent == null || program.intent.intentype < 1) return;

        if (program.intent.intentype == 15) {
            onAudioStopped(program);
        }
    }

    /**
     * When playing, playbackActive is set and the matching loop starts after 10 ms. Title audio is
     * checked before options, and programs from other pages start nothing. When not playing, it
     * takes the same path as completion.
     */
    @Override
    public void onPlayingStatusChanged(Program p) {

        if (p.intent == null || p.intent.intentype < 1) return;

        if (p.intent.intentype == 15) {
            if (audioManager.isPlaying()) {
                playbackActive = true;
                if (p.id.equals("QA_AUDIO_TITLE") && p.url.equals(pageData.modelList.get(0).getModel_audio())) {
                    Message msg = new Message();
                    msg.what = 2;
                    uiHandler.sendMessageDelayed(msg, 10L);
                } else if (p.parentId.equals(pageData.modelList.get(0).getModel_id())) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = p.id;
                    uiHandler.sendMessageDelayed(msg, 10L);
                }
            } else {
                onAudioStopped(p);
            }

        }


    }


    /**
     * The arguments must come from newInstance, or the cast and modelList.get(0) below fail.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qa_grid,
                container, false);

        pageData = (QAPageDataBean) getArguments().getSerializable(
                PAGE_NUMBER_KEY);

        // set currentStep to be the first step
        currentStep = pageData.modelList.get(0);

        // Fresh per view, so the header mode and picture flag start out false each time the view
        // is created.
        fragmentData = new QAFragmentDataBean();

        audioManager = new AudioManager(getActivity(), this);

        customDoer = new QaFragmentCustomDoer(this);

        bindViews(rootView);
        setupHeader();

        // Items get every model after the header. Example: 5 models give 4 grid options at
        // positions 0 to 3. notifyDataSetChanged is needed because the adapter was created while
        // the list was empty.
        items.addAll(pageData.modelList);
        items.remove(0);

        adapter.notifyDataSetChanged();

        orangePlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title program gets the fixed id QA_AUDIO_TITLE and no parentId; the audio
                // callbacks tell it apart from options by that id and its url.
                Program p = new Program(pageData.modelList
                        .get(0).getModel_audio(), 15);

                pageData.modelList
                        .get(0).getCustomModelInfoBean().playingimg = 3;
                p.id = "QA_AUDIO_TITLE";

                audioManager.playProgramList(p);
            }
        });

        // INVISIBLE rather than GONE, so the header layout keeps the button's space when there is
        // no audio.
        if (StringUtil
                .isStringEmpty(pageData.modelList.get(0)
                        .getModel_audio())) {
            orangePlayImage.setVisibility(View.INVISIBLE);
        } else {
            orangePlayImage.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * Stops any type 15 playback when the fragment is destroyed, so audio does not outlive the
     * page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.stopIfPlaying(15);
        }
    }

    // implements interface of QaFragmentListener
    @Override
    public Context onGetContext() {
        return getActivity();
    }

    /**
     * Callbacks are unregistered while paused and registered again in onResume; onResume relies on
     * onCreateView having created audioManager.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (audioManager != null) {
            audioManager.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        audioManager.register();
    }

    /**
     * When the page stops being visible, playback it started is paused; errors such as a missing
     * player service are logged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.log("setUserVisibleHint(" + isVisibleToUser + ")");
        if (!isVisibleToUser) {
            try {
                if (playbackActive == true)
                    audioManager.playerService.pause();

            } catch (Exception e) {
                Logger.error(e);
            }
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

}
