/*
 * Runs one drag-to-match page with two groups, each holding two draggable pieces (one_1/one_2 and
 * two_1/two_2), a line drawer, a group picture, and a combined picture that appears last.
 * onCreateView builds everything from the DragPageBean in the arguments. A piece reports itself
 * through setCurrentPos when its drag starts and reports none when it ends. A drop on
 * dragableLayout places the selected piece and springs it back to where it started. The line
 * drawers use this fragment as their controller and call onDragLineComplete, which plays that
 * group's picture. Once both group pictures have finished such a playback, tryShowPage calls
 * controller.init and reveals and plays the combined picture 200 ms later.
 */
package com.lanmetro.pbook.activity.courseactivity.dragpage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.dragpage.DragPageBean;
import com.lanmetro.pbook.bean.course.dragpage.DragPageItemBean;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.drag.DragPageEntry;
import app.drag.DragState;
import app.util.ActivityUtil;
import app.util.DrawableUtil;
import app.util2.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import audio.AudioShowListener;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

public class DragPageFragment extends Fragment implements View.OnDragListener, DragableImageView2.DragCallback, DragLineDrawer.DragLineController, StepInfoProvider {

    /**
     * Key under which newInstance stores the serialized DragPageBean; onCreateView reads it back
     * with the same key.
     */
    private static final String ARG_PAGE_NUMBER = "pageNumber";
    private String logTag = "GXT";

    private AudioImageView oneImg;
    private AudioImageView twoImg;
    private AudioImageView allImg;
    /**
     * Read from the arguments at the start of onCreateView; every view set up there takes its
     * picture, audio or text from it.
     */
    public DragPageBean pageBean;
    public AudioBtnManager audioManager;
    public DragableImageView2 oneOneView, oneTwoView, twoOneView, twoTwoView;
    public DragLineDrawer oneLine, twoLine;
    /**
     * The piece being dragged, chosen by setCurrentPos from dragPos; it is null while dragPos is
     * none.
     */
    public DragableImageView2 selectedImage;
    private ImageView oneRightIcon, oneTwoRightIcon, twoOneRightIcon, twoTwoRightIcon,bgImage;

    public DragPos dragPos;
    /**
     * Starts as DragLine.none in onCreateView and is changed only through updateHoverLine.
     */
    public DragLine dragLine;//hover上哪个line
    public ActivityHelper controller;
    public LinearLayout dragableLayout;
    public RelativeLayout oneLay;
    public RelativeLayout twoLay;

    // 两组对应的item都播完了，再显示下一张
    private boolean oneDragged=false,twoDragged=false;
    /**
     * Each counter goes up by one only when its group picture finishes playing after
     * onDragLineComplete set the group's flag.
     */
    private int oneDoneCount=0,twoDoneCount=0;
    /**
     * Runs after each counter increment and acts only when both counters are exactly 1. For
     * example, group one finishing gives (1,0) and does nothing; group two finishing then gives
     * (1,1) and fires. A later count of 2 never fires again.
     */
    private void tryShowPage() {
        if (twoDoneCount==1&&oneDoneCount==1){
        controller.init();
            // Message 1 is handled by the handler below, which shows and plays allImg;
            // onDestroyView removes it if it is still pending.
            handler.sendEmptyMessageDelayed(1,200);
        }
    }

    /**
     * Only the bean goes into the arguments, so the fragment can be rebuilt from them after
     * recreation.
     */
    public static Fragment newInstance(int pageNumber, DragPageBean pageBean) {
        Fragment f = new DragPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE_NUMBER, pageBean);
        f.setArguments(args);
        return f;
    }


    /**
     * Pairs a slot with the text expected for it; buildAnswers uses it to build each line's answer
     * list.
     */
    private DragState newAnswer(DragPos from, String to) {
        DragState answer = new DragState();
        answer.from = from;
        answer.title = to;
        return answer;
    }
    /**
     * The handler is bound to the looper of the thread that creates the fragment. Message 1 is the
     * only one it handles.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                allImg.setVisibility(View.VISIBLE);
                allImg.playProgram();
            }
        }
    };
    /**
     * Type 1 and 2 are the group pictures and are sized 111×111 dp; type 3 is the combined picture
     * at 360×190 dp. The pixel sizes are rounded up. The method then loads the picture, binds the
     * shared audio manager, prepares the item's audio, and hooks the show listener that drives the
     * counters.
     */
    private void setupImageItem(AudioImageView img, final DragPageItemBean item, final int type) {
        ViewGroup.LayoutParams param;
        ViewGroup.MarginLayoutParams marginParam;
        LinearLayout.LayoutParams params;
        param = img.imageView.getLayoutParams();
        marginParam = new ViewGroup.MarginLayoutParams(param);
        if (type==1||type==2){
            marginParam
                    .width = (int) Math.ceil(ActivityUtil
                    .dpToPx(getActivity(), 111));
            marginParam
                    .height = (int) Math.ceil(ActivityUtil
                    .dpToPx(getActivity(), 111));
        }else {
            marginParam
                    .width = (int) Math.ceil(ActivityUtil
                    .dpToPx(getActivity(), 360));
            marginParam
                    .height = (int) Math.ceil(ActivityUtil
                    .dpToPx(getActivity(), 190));
        }
        params = new LinearLayout.LayoutParams(marginParam);
        img.imageView.setLayoutParams(params);
        DrawableUtil.displayMemoryCached(img.imageView, item.getPic());
        img.bindManager(audioManager);
        // Uses the ENLIGSH_COURSE intent, which is the same intent that onDestroyView stops.
        img.prepareProgram(item.getAudio(), Programintent.ENLIGSH_COURSE, false);
        img.setOnShowListener(new AudioShowListener() {

            @Override
            public void onShowStart() {
                // Resets any running animation and reloads the picture so each playback starts
                // from the plain image.
                img.clearAnimation();
                DrawableUtil.displayMemoryCached(img.imageView, item.getPic());
            }

            @Override
            public long getDelay() {
                // If an animation is already running, the delay is returned without restarting it.
                // Otherwise the group pictures rotate and the combined picture zooms. Both paths
                // return BaseAudioBtn.defaultDelay.
                AudioImageView v = img;
                long delay = BaseAudioBtn.defaultDelay;
                if (v.getAnimation() != null && v.getAnimation().hasStarted()) {
                    return delay;
                }
                Animation ani = null;
                if (type == 1||type==2) {
                    ani = AnimationUtils.loadAnimation(getActivity(), R.anim.englishcourse_rotate_animation);
                } else {
                    ani = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_t);
                }
                v.startAnimation(ani);
                return BaseAudioBtn.defaultDelay;
            }

            @Override
            public void onShowEnd() {
                // Type 3 matches neither branch below, so the end of the combined picture's
                // playback changes no state.
                img.clearAnimation();
                DrawableUtil.displayMemoryCached(img.imageView, item.getPic());
                // Only a playback that follows onDragLineComplete counts. Clearing the flag makes
                // that playback count once. Playback started any other way leaves the flag false and is
                // ignored.
                if (type==1&&oneDragged){
                    oneDragged=false;
                    oneDoneCount++;
                    tryShowPage();
                }
                if (type==2&&twoDragged){
                    twoDragged=false;
                    twoDoneCount++;
                    tryShowPage();
                }
            }
        });
    }


    /**
     * Builds a group's expected answers by comparing the group picture's text with its two pieces.
     * DragPos.one_1 selects group one; any other value selects group two. If the picture text
     * starts with piece 1's text and ends with piece 2's, each piece's text is tied to its own
     * slot. For example, "sunflower" with "sun" and "flower" gives [one_1:"sun", one_2:"flower"].
     * Otherwise the slots are swapped: one_1 "flower" and one_2 "sun" give [one_2:"flower",
     * one_1:"sun"].
     */
    private List<DragState> buildAnswers(DragPos oneAB) {
        List<DragState> result = new ArrayList<DragState>();
        if (oneAB == DragPos.one_1) {
            if (pageBean.one_img.getTxt().startsWith(pageBean.one_1.getTxt()) && pageBean.one_img.getTxt().endsWith(pageBean.one_2.getTxt())) {
                result.add(newAnswer(DragPos.one_1, pageBean.one_1.getTxt()));
                result.add(newAnswer(DragPos.one_2, pageBean.one_2.getTxt()));
            } else {
                result.add(newAnswer(DragPos.one_2, pageBean.one_1.getTxt()));
                result.add(newAnswer(DragPos.one_1, pageBean.one_2.getTxt()));
            }
        } else {

            if (pageBean.two_img.getTxt().startsWith(pageBean.two_1.getTxt()) && pageBean.two_img.getTxt().endsWith(pageBean.two_2.getTxt())) {
                result.add(newAnswer(DragPos.two_1, pageBean.two_1.getTxt()));
                result.add(newAnswer(DragPos.two_2, pageBean.two_2.getTxt()));
            } else {
                result.add(newAnswer(DragPos.two_2, pageBean.two_1.getTxt()));
                result.add(newAnswer(DragPos.two_1, pageBean.two_2.getTxt()));
            }
        }
        return result;
    }

    /**
     * Bundles a slot with its bean item; each piece receives one through setInfo.
     */
    private DragPageEntry newItemInfo(DragPos pos, DragPageItemBean item) {
        DragPageEntry info = new DragPageEntry();
        info.pos = pos;
        info.item = item;
        return info;
    }

    /**
     * The flag is set before playback starts so that onShowEnd for this playback counts it.
     * DragLine.none matches no case and does nothing.
     */
    @Override
    public void onDragLineComplete(DragLine dragLine) {
        //加个变量并且点击 ，防止重复调用
        switch (dragLine) {
            case one:
                oneDragged=true;
                oneImg.playProgram();
                break;
            case two:
                twoDragged=true;
                twoImg.playProgram();
                break;
        }
    }

    @Override
    public DragLine getDragLine() {
        return this.dragLine;
    }

    @Override
    public void updateHoverLine(DragLine dragLine) {
        //hover词条
        this.dragLine = dragLine;
    }

    @Override
    public DragableImageView2 getDragableView() {
        return selectedImage;
    }

    /**
     * Returns the *_right icon view for the slot; DragPos.none falls through and returns null.
     */
    @Override
    public ImageView findDragImageView(DragPos pos) {
        ImageView tochangeImage = null;
        switch (pos) {
            case one_1:
                tochangeImage = this.oneRightIcon;
                break;
            case one_2:
                tochangeImage = this.oneTwoRightIcon;
                break;
            case two_1:
                tochangeImage = this.twoOneRightIcon;
                break;
            case two_2:
                tochangeImage = this.twoTwoRightIcon;
                break;
        }
        return tochangeImage;
    }

    /**
     * Pieces call this with their own slot at drag start and with none at drag end, so
     * selectedImage is non-null only while a drag is running.
     */
    @Override
    public void setCurrentPos(DragPos dragPos) {
        this.dragPos = dragPos;
        switch (dragPos) {
            case one_1:
                selectedImage = oneOneView;
                break;
            case one_2:
                selectedImage = oneTwoView;
                break;
            case two_1:
                selectedImage = twoOneView;
                break;
            case two_2:
                selectedImage = twoTwoView;
                break;
            case none:
                selectedImage = null;
                break;

        }
    }


    /**
     * The bean must be read first because every later step uses it. dragPos and dragLine start as
     * none. audioManager must exist before setupImageItem binds it to the three pictures. Each
     * piece gets its slot, entry, callback and picture; each line gets its group id, answers and
     * this fragment as controller.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dragview_layout, container, false);
        pageBean = (DragPageBean) getArguments().getSerializable(ARG_PAGE_NUMBER);
        controller = new ActivityHelper(this);
        dragPos = DragPos.none;
        dragLine = DragLine.none;
        audioManager = new AudioBtnManager(getActivity());
        bgImage = rootView.findViewById(R.id.bg);
        DrawableUtil.displayMemoryCached(bgImage, pageBean.bgimg);
        oneOneView = (DragableImageView2) rootView.findViewById(R.id.one_1);
        oneLay = rootView.findViewById(R.id.one_lay);
        twoLay = rootView.findViewById(R.id.two_lay);
        oneOneView.setDragPos(DragPos.one_1);
        oneOneView.setInfo(newItemInfo(DragPos.one_1, pageBean.one_1));

        oneOneView.setDragCallback(this);
        DrawableUtil.displayMemoryCached(oneOneView, pageBean.one_1.getPic());
        oneTwoView = (DragableImageView2) rootView.findViewById(R.id.one_2);
        oneTwoView.setDragPos(DragPos.one_2);
        oneTwoView.setInfo(newItemInfo(DragPos.one_2, pageBean.one_2));
        oneTwoView.setDragCallback(this);
        DrawableUtil.displayMemoryCached(oneTwoView, pageBean.one_2.getPic());
        twoOneView = (DragableImageView2) rootView.findViewById(R.id.two_1);
        twoOneView.setDragPos(DragPos.two_1);
        twoOneView.setInfo(newItemInfo(DragPos.two_1, pageBean.two_1));
        twoOneView.setDragCallback(this);
        DrawableUtil.displayMemoryCached(twoOneView, pageBean.two_1.getPic());
        twoTwoView = (DragableImageView2) rootView.findViewById(R.id.two_2);
        twoTwoView.setDragPos(DragPos.two_2);
        twoTwoView.setInfo(newItemInfo(DragPos.two_2, pageBean.two_2));
        twoTwoView.setDragCallback(this);
        DrawableUtil.displayMemoryCached(twoTwoView, pageBean.two_2.getPic());
        oneLine = rootView.findViewById(R.id.one_line);
        oneLine.setDragLine(DragLine.one);
        oneLine.setInfo(buildAnswers(DragPos.one_1));
        oneLine.setController(this);
        twoLine = rootView.findViewById(R.id.two_line);
        twoLine.setDragLine(DragLine.two);
        twoLine.setInfo(buildAnswers(DragPos.two_1));
        twoLine.setController(this);
        oneRightIcon = rootView.findViewById(R.id.one_1_right);
        oneImg = rootView.findViewById(R.id.one_img);
        oneImg.regenerateViewId();
        setupImageItem(oneImg, pageBean.one_img, 1);
        twoImg = rootView.findViewById(R.id.two_img);
        twoImg.regenerateViewId();
        setupImageItem(twoImg, pageBean.two_img, 2);
        allImg = rootView.findViewById(R.id.all_img);
        allImg.regenerateViewId();
        setupImageItem(allImg, pageBean.all_img, 3);
        oneTwoRightIcon = rootView.findViewById(R.id.one_2_right);
        twoOneRightIcon = rootView.findViewById(R.id.two_1_right);
        twoTwoRightIcon = rootView.findViewById(R.id.two_2_right);
        dragableLayout = rootView.findViewById(R.id.dragableLayout);
        dragableLayout.setOnDragListener(this);

        // When a status bar height is reported, the two group layouts get new parameters. oneLay
        // goes below one_2 with a 44 dp top margin, and twoLay goes below oneLay with 35 dp.
        // Otherwise the inflated layout is kept, and only the branch is logged.
        if (DensityUtil.getStatusBarHeight(getActivity())>0){
            RelativeLayout.LayoutParams oneLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            oneLayoutParams.setMargins(0, (int) ActivityUtil.dpToPx(getActivity(), 44), 0, 0);
            oneLayoutParams.addRule(RelativeLayout.BELOW,R.id.one_2);
            oneLay.setLayoutParams(oneLayoutParams);
            RelativeLayout.LayoutParams twoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            twoLayoutParams.setMargins(0, (int) ActivityUtil.dpToPx(getActivity(), 35), 0, 0);
            twoLayoutParams.addRule(RelativeLayout.BELOW,R.id.one_lay);
            twoLay.setLayoutParams(twoLayoutParams);
            Logger.info("有状态栏");
        }else {
            Logger.info("没有状态栏");
        }
        return rootView;
    }

    /**
     * Dropping pending message 1 keeps allImg from being shown or played after the view is gone;
     * course audio is stopped too.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(1);
        if (audioManager != null)
            audioManager.stopIfPlaying(Programintent.ENLIGSH_COURSE);
    }

    //toget放手位置（所以在move后直接setvisiable）,
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every event keeps dragableLayout receiving the whole drag. On a drop,
        // the piece is shown again and centred on the drop point. The springs then jump to that
        // spot so animateTo glides it back to the originPos recorded at drag start. Because the
        // drop returns true, the piece's ACTION_DRAG_ENDED sees a true result and leaves
        // visibility to this code.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            Log.d(logTag, "DragPageFragment ACTION_DROP x[" + event.getX() + "], y [" + event.getY() + "], " + oneOneView.getLeft() + "   " + oneOneView.getTop());
            selectedImage.setVisibility(View.VISIBLE);
            selectedImage.centerAt((int) event.getX(), (int) event.getY());
            selectedImage.snapTo(selectedImage.getLeft(), selectedImage.getTop());
            selectedImage.animateTo(selectedImage.originPos.x, selectedImage.originPos.y);
        }
        return true;
    }

    @Override
    public Context onGetContext() {
        return getActivity();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (audioManager != null)
            audioManager.unregister();
    }

    /**
     * Pairs with the unregister in onPause, so the manager is registered only while the fragment
     * is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        audioManager.register();
    }

    @Override
    public AudioBtnManager getAudioManager() {
        return audioManager;
    }

    /**
     * Serves StepInfoProvider from the bean's step info.
     */
    @Override
    public Stepinfo getStepInfo() {
        return pageBean.stepinfo;
    }


}
