/*
 * Renders one syllable page. onCreateView reads the page's DataBean from the arguments, builds a
 * SyllableDataController and a SyllableView, binds the picture and song views, runs the bus flows,
 * lays out the items, and plays the song if the page is already visible. While this page's song
 * plays with intentype 24 and blank content, onStartPlaySong cycles DA_Syllable_Pic_Type every 250
 * ms through the handler; onFinishPlaySong stops the cycle and resets the type to Three. The
 * owning SyllableActivity supplies the shared AudioManager and calls both methods from its audio
 * callbacks.
 */
package com.lanmetro.pbook.activity.courseactivity.syllablestep.fragmen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.syllable.SyllableUItemBean;
import com.lanmetro.pbook.bean.global.UI;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import java.util.List;

import app.syllable2.SyllableDataController;
import app.syllable2.SyllableView;

import app.syllable3.DataKeys;

public class SyllableFragment extends Fragment implements IGxtConstants, UI, DataKeys {
    public SyllableDataController fragmentData;
    public SyllableActivity activity;
    public DataBean bean;
    private View rootView;
    /**
     * Last value from setUserVisibleHint; lets initViews start the song when the visibility hint
     * arrived before the view existed.
     */
    private boolean visible;
    public SyllableView pageView;

    /**
     * Message 1 is the 250 ms recheck. The cycle continues only while audio plays and the current
     * program's stepModelId equals this page's DA_StepModel_id, so a page whose song was replaced
     * stops animating.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!activity.audioManager.isPlaying()) {
                        return;
                    }
                    Program program = activity.audioManager.getCurrentProgram();
                    if (program.stepModelId.equals(fragmentData.getData("DA_StepModel_id"))) {
                        onStartPlaySong(program);
                    }
                    break;
            }
        }
    };

    /**
     * The bean travels in the fragment arguments, so onCreateView reads it back under
     * GEC_INTENT_KEY.
     */
    public static Fragment newInstance(int word, DataBean bean) {
        Fragment fragment = new SyllableFragment();
        Bundle args = new Bundle();
        args.putSerializable("GEC_INTENT_KEY", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only Bus_SongPlay is implemented; other names are logged, and exceptions are caught per
     * name.
     */
    private void handleBusFlow(String name) {
        try {
            bean.resBusFlow(name);
            switch (name) {
                case "Bus_SongPlay":
                    bindSongButton();
                    break;
                default:
                    CommonUtils.logErrorMessage("存在未实现的业务流 ： " + name);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindItemClicks() {
        //  音节序列在点击的函数中 进行匹配
        List<SyllableUItemBean> items = pageView.uItems;
        for (int i = 0; i < items.size(); i++) {
            SyllableUItemBean itemBean = items.get(i);
            itemBean.getLay().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    // Taps on an item that is already paired, or taps made during an animation,
                    // are ignored; otherwise SyllableView.onWordPicked does the matching.
                    if (!itemBean.isPaired()&&!pageView.animating) {
                        pageView.onWordPicked(itemBean);
                    }

                    } catch(Exception  e){
                       CommonUtils.logException(e);
                    }
                }
            });
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        fragmentData.getData("DA_Syllable_Pic");
//        初始化音节ui大小,以及布局的绘制大小
        pageView.computeFontSize();
        pageView.buildWordLines();
        pageView.initItems();
//        音节序列在点击的函数中 进行匹配
        bindItemClicks();
        // playSong returns early while fragmentData is null, so a visibility hint that came before
        // onCreateView is acted on here.
        if (visible) {
            playSong();
        }
    }


    /**
     * 歌曲播放按钮
     */
    private void bindSongButton() {
        // Manual replay: unlike playSong, it neither registers the audio as a temp resource nor
        // sets the paperid tag.
        pageView.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Program program = (Program) fragmentData.getData("DA_SyllableSong_Program");
                activity.audioManager.playProgram(program);
            }
        });
    }

    private void runBusFlows() {
        bean.resBusFlow("Bus_SongPlay");
        for (String name : bean.busFlows) {
            handleBusFlow(name);
        }
    }

    /**
     * 音节中的图片展示
     */
    private void setupPics() {
        // Bound under the views that SyllableView.dispatchUiData routes them to, before runBusFlows.
        pageView.bindUi(R.id.syllable_konw_four)
                .bindKey("DA_Syllable_Pic")
                .setDescription("音节图片展示");
        pageView.bindUi(R.id.syllable_konw_one)
                .bindKey("DA_SyllableSong_Program")
                .bindValue("DA_Syllable_Pic_Type", "SongPicType_Three").addBusFlow("Bus_SongPlay")
                .setDescription("音节声音播放");

    }

    /**
     * 播放歌曲完成后，还原 三图片 无动画状态
     */
    public void onFinishPlaySong(Program program) {
        // Removing message 1 stops the picture cycle. The reset to SongPicType_Three happens only
        // when content is blank, the same condition under which onStartPlaySong animates.
        bean.resBusFlow("Bus_FinishPlaySong");
        handler.removeMessages(1);
        if (CommonUtils.isBlank(program.content)) {
            fragmentData.putData("DA_Syllable_Pic_Type", "SongPicType_Three");
        }
    }

    /**
     * 歌曲播放
     */
    public void playSong() {
        if (this.fragmentData == null) {
            return;
        }
        Program program = (Program) fragmentData.getData("DA_SyllableSong_Program");
        if (program != null) {
            CommonUtils.appHelper.addTempRes(this.activity, program.audioUrl, IGxtConstants.TempResType.audio);
            //后续跳下一页需要此标记
            program.intentInfo.paperid = "Enum_IsPlaying4NextPage";
            activity.audioManager.playProgram(program);
        }

    }

    /**
     * 开始播放时，发送歌词切换消息接口
     */
    public void onStartPlaySong(Program program) {
        bean.resBusFlow("Bus_StartPlaySong");
        // Animates only when audio is playing, the current program exists with intentype 24, and
        // the passed program's content is blank.
        if (!activity.audioManager.isPlaying()) {
            return;
        }

        Program old = activity.audioManager.getCurrentProgram();
        if (old == null) {
            return;
        }
        if (old.intentInfo.intentype != 24) {
            return;
        }
//        轮流切换图片类型，并延迟再次检查
        if (CommonUtils.isBlank(program.content)) {
            String type = (String) fragmentData.getData("DA_Syllable_Pic_Type");
            // E.g. SongPicType_One becomes Two; 250 ms later the handler calls back and it becomes
            // Three, then One. Any other value stays as it is, but the recheck is still scheduled.
            switch (type) {
                case "SongPicType_One":
                    fragmentData.putData("DA_Syllable_Pic_Type", "SongPicType_Two");
                    break;
                case "SongPicType_Two":
                    fragmentData.putData("DA_Syllable_Pic_Type", "SongPicType_Three");
                    break;
                case "SongPicType_Three":
                    fragmentData.putData("DA_Syllable_Pic_Type", "SongPicType_One");
                    break;
            }
            handler.sendEmptyMessageDelayed(1, 250);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
//         获取传递参数
        Bundle args = getArguments();

        // Any exception during setup is logged, and rootView is returned as it stands, which is
        // null if inflation itself failed.
        try {
            activity = (SyllableActivity) getActivity();
            bean = (DataBean) args.getSerializable("GEC_INTENT_KEY");
            rootView = inflater.inflate(R.layout.fragment_syllable, container, false);
            fragmentData = new SyllableDataController(this);
            pageView = new SyllableView(rootView, this);

            // setupPics binds the views first, then runBusFlows wires the song button, and
            // initViews needs activity and fragmentData already set.
            setupPics();
            runBusFlows();
            initViews();
        } catch (Exception e1) {
            CommonUtils.logException(e1);
        }


        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this when the page becomes current; until onCreateView creates
        // fragmentData, playSong does nothing and the flag waits for initViews.
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            playSong();
        }
    }

}
