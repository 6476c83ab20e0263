/*
 * Runs one page of a sorting game: two, four, six or eight tiles are laid out, dragged into a left
 * or right zone, and judged when the check button is pressed. onCreateView reads the page bean,
 * then initLayoutData converts positions, tile sizes and zones to pixels before initViews builds
 * the tiles. Each tile's coincide status is the shared state: isDropAllowed sets 1 (right zone), 2
 * (left zone), 3 (kept on the board) or -1 (home), isDragAllowed turns 1 and 2 into 3, and the
 * check button reads it. The page voice plays through the activity's audioManager, and
 * onVoiceProgramStart and onVoiceProgramStop drive a 300 ms icon animation.
 */
package com.lanmetro.pbook.activity.courseactivity.groupingcourse;

import app.grouping.DragImageCallback;
import app.grouping.GroupingDragState;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.groupingcourse.GroupingCourseDragItemBean;
import com.lanmetro.pbook.bean.course.groupingcourse.GroupingCoursePageBean;
import com.lanmetro.pbook.bean.course.groupingcourse.GroupingCoursePositon;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 归类 game
 */
public class GroupingCourseFragment extends Fragment implements IGxtConstants, DragImageCallback {

    private GroupingCourseActivity activity;//上下文对象
    private GroupingCoursePageBean pageBean;//当前pageBean
    public ImageView bgImage;//背景图
    public RelativeLayout voiceLayout;//声音布局 所有
    public ImageView voiceBg;//声音动画图片
    public ImageView voiceButton;//声音控制按钮
    public ImageView checkButton;//校验按钮
    public RelativeLayout dragLayout;//存放拖动控件的布局
    /**
     * The message code of the icon tick; resetVoice removes pending ones and the handler re-posts
     * it for itself.
     */
    public static final int MSG_VOICE_TICK = 1;//声音message

    /**
     * Index of the voice icon frame on screen: 0 is gc_voice, 1 gc_voice2, 2 gc_voice3;
     * toggleVoiceIcon advances it and resetVoice returns it to 0.
     */
    public int voiceState = 0;//  当前声音状态  0  1  2
    /**
     * Mirrors setUserVisibleHint; playVoice and the icon loop do nothing while it is false.
     */
    private boolean userVisible;//当前 页面 是否可见
    /**
     * Top-left margins in pixels for each tile, indexed by tile number and rebuilt by
     * initLayoutData; the list picked must hold at least as many entries as there are tiles.
     */
    public List<GroupingCoursePositon> positions2 = new ArrayList<>();//两个小方块的位置
    public List<GroupingCoursePositon> positions4 = new ArrayList<>();//四个小方块的位置
    public List<GroupingCoursePositon> positions6 = new ArrayList<>();//六个小方块的位置
    public List<GroupingCoursePositon> positions8 = new ArrayList<>();//八个小方块的位置
    /**
     * Holds a tile's width in x and height in y, in pixels once initLayoutData runs, rather than a
     * place on screen.
     */
    public GroupingCoursePositon basePosition2 = new GroupingCoursePositon();//两个小方块的基础尺寸 宽高
    public GroupingCoursePositon basePosition4 = new GroupingCoursePositon();
    public GroupingCoursePositon basePosition6 = new GroupingCoursePositon();
    public GroupingCoursePositon basePosition8 = new GroupingCoursePositon();
    public Random random = new Random();//随机数
    /**
     * Both zones are filled in pixels by initLayoutData and read only by isDropAllowed.
     */
    public Rect leftZone = new Rect();//左区域
    public Rect rightZone = new Rect();//右区域
    /**
     * Base top, in dp, of a tile snapped into a zone; isDragAllowed subtracts randomRange, then
     * adds a random offset and a per-size extra.
     */
    public int baseOffset = 195;//基础偏移值 用于Y轴计算偏移
    /**
     * Number of drag items whose validity flag is set, counted by initLayoutData; the check button
     * moves on only when this many valid tiles are placed.
     */
    public int validCount = 0;//有效个数
    /**
     * One entry per tile made by addDragViews, in drag-list order, so an entry's position indexes
     * the page bean's drag list.
     */
    public List<GroupingDragState> dragItems = new ArrayList<>(8);//所有 拖动方块 的状态 集合
    private View rootView;
    /**
     * The no-argument Handler binds to the looper of the thread creating the fragment. Each tick
     * flips the icon once and re-posts itself 300 ms later; the loop ends by itself once the page
     * is hidden or the audio stops, because that tick returns without re-posting.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == MSG_VOICE_TICK) {
                    if (!userVisible || !activity.audioManager.isPlaying()) {
                        return;
                    }
                    toggleVoiceIcon();
                    handler.sendEmptyMessageDelayed(MSG_VOICE_TICK, 300);
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };


    /**
     * Order matters: resetVoice clears any leftover tick before playVoice can start a new one, and
     * addDragViews needs the pixel layout data initLayoutData already built.
     */
    private void initViews() {
        CommonUtils.loadImageWithDefaults(getActivity(), bgImage, pageBean.getImg_bg());
        CommonUtils.loadImageWithDefaults(getActivity(), voiceBg, pageBean.getImg_circle());
        resetVoice();
        setupVoiceClick();
        addDragViews();
        setupCheckButton();
        playVoice();
    }

    /**
     * 绑定检查按钮 事件
     */
    private void setupCheckButton() {
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 状态3的方块必须都是有效项
                    boolean allValidFilled = true;
                    // This local count shadows the field of the same name; it counts only status-3
                    // tiles with a set validity flag, while GroupingCourseFragment.this.validCount
                    // below reads the page total.
                    int validCount = 0;
                    for (int i = 0; i < dragItems.size(); i++) {
                        // Status 3 covers tiles snapped into a zone and tiles dropped outside both
                        // zones above the 450 dp line; the first such tile that is not valid stops
                        // the scan.
                        if (dragItems.get(i).getDragImageView().getCoincideStatus() == 3) {
                            int index = dragItems.get(i).getPosition();
                            // getPosition is the index given in addDragViews, so it points at this
                            // tile's bean in the drag list.
                            GroupingCourseDragItemBean itemBean = pageBean.getDragList().get(index);
                            if (!itemBean.isValidity()) {
                                allValidFilled = false;
                                break;
                            }
                            validCount = validCount + 1;
                        }
                    }
                    // One wrong tile sends every moved tile (status other than -1) back to its
                    // starting margins and resets its status, so the whole answer restarts.
                    // Example: with 4 tiles of which 2 are valid, placing one valid and one
                    // invalid tile moves both back and plays the no sound.
                    if (!allValidFilled) {
                        for (int i = 0; i < dragItems.size(); i++) {
                            if (dragItems.get(i).getDragImageView().getCoincideStatus() != -1) {
                                GroupingCoursePositon groupPosition = dragItems.get(i).getGroupPosition();
                                dragItems.get(i).getDragImageView().moveTo(
                                        groupPosition.getX(), groupPosition.getY());
                                dragItems.get(i).getDragImageView().setCoincideStatus(-1);//重位
                            }
                        }
                        activity.playSoundNo();
                    } else {
                        // All placed tiles are valid but some may still be home: with 2 valid
                        // tiles and 1 placed, 1 < 2 plays come-on; with both placed the activity
                        // moves on. Placing nothing gives 0, which plays come-on unless the page
                        // has no valid item, when it advances at once.
                        if (validCount < GroupingCourseFragment.this.validCount) {
                            activity.playSoundComeOn();
                        } else {
                            activity.advanceOrFinish();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 构建 一次完整的 声音流程 并播放
     */
    private void playVoice() {
        // Nothing plays while the page is hidden, before the bean is read, or when the page has no
        // voice, so hidden pages of the pager never start audio here.
        if (!userVisible || pageBean == null || !CommonUtils.hasText(pageBean.getVoice_circle())) {
            return;
        }
        // GroupingCourse_bg tags this page's voice. onVoiceProgramStart and onVoiceProgramStop react
        // only to programs with this type.
        Program program = new Program(pageBean.getVoice_circle(), Programintent.GroupingCourse_bg);
        // page_pos holds the pager index that newInstance wrote as a string.
        program.pagePos = Integer.valueOf(pageBean.getPage_pos());
        activity.audioManager.playProgram(program);
    }

    /**
     * 重置声音
     */
    private void resetVoice() {
        voiceButton.setImageResource(R.drawable.gc_voice);
        this.voiceState = 0;
        // Dropping pending ticks stops the icon loop; setting image and state together keeps the
        // next toggle in step.
        handler.removeMessages(MSG_VOICE_TICK);
    }

    /**
     * 切换声音按钮图片
     */
    private void toggleVoiceIcon() {
        CommonUtils.logInfo("当前声音指示 " + voiceState);
        // Example: state 0 shows gc_voice2 and becomes 1, 1 shows gc_voice3 and becomes 2,
        // anything else shows gc_voice and returns to 0, so three ticks come back to the start.
        if (voiceState == 0) {//  0  1  2  --->  2  3  1
            voiceButton.setImageResource(R.drawable.gc_voice2);
            voiceState = 1;
        } else if (voiceState == 1) {
            voiceButton.setImageResource(R.drawable.gc_voice3);
            voiceState = 2;
        } else {//2状态
            voiceButton.setImageResource(R.drawable.gc_voice);
            voiceState = 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing argument bundle or a bean of another type throws inside the try, is only
        // logged, and can leave rootView null, so the fragment then returns no view.
        Bundle args = getArguments();
        try {
            CommonUtils.logInfo("PageTrace");
            activity = (GroupingCourseActivity) getActivity();
            // The key must match the one newInstance writes.
            pageBean = (GroupingCoursePageBean) args.getSerializable("pageNumber");
            // Must run before initViews, which places tiles from the lists and sizes built here.
            initLayoutData();
            rootView = inflater.inflate(R.layout.fragment_groupingcourse, container, false);
            voiceLayout = rootView.findViewById(R.id.voice_lay);
            bgImage = rootView.findViewById(R.id.img_bg);
            voiceBg = rootView.findViewById(R.id.voice_bg);
            voiceButton = rootView.findViewById(R.id.voice_btn);
            checkButton = rootView.findViewById(R.id.check_btn);
            dragLayout = rootView.findViewById(R.id.drag_lay);
            initViews();
            // The display size and dp conversions below are only logged.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            CommonUtils.logInfo("cc高度 " + dm.heightPixels);
            CommonUtils.logInfo("cc宽度 " + dm.widthPixels);
            CommonUtils.logInfo("cc640DP： " + CommonUtils.deviceInfo.dpToPxFloat(640));
            CommonUtils.logInfo("cc660DP： " + CommonUtils.deviceInfo.dpToPxFloat(660));
            CommonUtils.logInfo("cc450DP： " + CommonUtils.deviceInfo.dpToPxFloat(450));
            CommonUtils.logInfo("cc190DP： " + CommonUtils.deviceInfo.dpToPxFloat(190));
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
        return rootView;
    }

    public void onVoiceProgramStop(Program program) {
        // Only programs tagged by playVoice stop the icon; other audio leaves it running.
        if (program.info.intentype == Programintent.GroupingCourse_bg) {
            resetVoice();
        }
    }

    public void onVoiceProgramStart(Program program) {
        if (program.info.intentype == Programintent.GroupingCourse_bg) {
            // Sends the first tick at once; the handler keeps re-posting it while the page is
            // visible and audio plays.
            handler.sendEmptyMessage(MSG_VOICE_TICK);
        }
    }

    private void setupVoiceClick() {
        voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice();
            }
        });
    }

    /**
     * Writes the pager index into the given bean itself, so the caller's bean changes, then stores
     * it under the key onCreateView reads.
     */
    public static Fragment newInstance(int num, GroupingCoursePageBean pageBean) {
        Fragment examFragment = new GroupingCourseFragment();
        pageBean.setPage_pos(String.valueOf(num));
        Bundle args = new Bundle();
        args.putSerializable("pageNumber", pageBean);
        examFragment.setArguments(args);
        return examFragment;
    }

    /**
     * Only drag lists of exactly 2, 4, 6 or 8 items get tiles; any other size, empty included,
     * leaves the board and dragItems empty.
     */
    private void addDragViews() {
        int dragCount = 0;
        List<GroupingCoursePositon> positions = null;
        GroupingCoursePositon basePosition = null;
        if (pageBean.getDragList().size() == 2) {
            dragCount = 2;
            basePosition = basePosition2;
            positions = positions2;
        }
        if (pageBean.getDragList().size() == 4) {
            dragCount = 4;
            basePosition = basePosition4;
            positions = positions4;
        }
        if (pageBean.getDragList().size() == 6) {
            dragCount = 6;
            basePosition = basePosition6;
            positions = positions6;
        }
        if (pageBean.getDragList().size() == 8) {
            dragCount = 8;
            basePosition = basePosition8;
            positions = positions8;
        }
        if (dragCount <= 0) {
            return;
        }
        for (int i = 0; i < dragCount; i++) {
            final DragImageView imageView = new DragImageView(this.getContext());
            // The view is added before sizing because setViewSize and setViewMargins cast its
            // layout params to RelativeLayout.LayoutParams, which it only receives once the
            // RelativeLayout adds it.
            dragLayout.addView(imageView);
            setViewSize(imageView, basePosition.getX(), basePosition.getY());
            setViewMargins(imageView, positions.get(i).getX(), positions.get(i).getY());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Hands this fragment to the tile as its DragImageCallback.
            imageView.setJjICoincideChecker(this);
            GroupingDragState itemState = new GroupingDragState();
            itemState.setPosition(i);
            itemState.setDragImageView(imageView);
            // The starting margins are kept so the check button can send the tile back there.
            itemState.setGroupPosition(positions.get(i));
            CommonUtils.loadImageWithDefaults(getActivity(), imageView, pageBean.getDragList().get(i).getImg());
            dragItems.add(itemState);
        }
    }

    /**
     * These static accessors expose the fragment's private handler, bean, activity, visibility and
     * voice methods to code outside the instance.
     */
    public static void playVoiceOf(GroupingCourseFragment groupingCourseFragment) {
        groupingCourseFragment.playVoice();
    }

    public static Handler getHandlerOf(GroupingCourseFragment groupingCourseFragment) {
        return groupingCourseFragment.handler;
    }

    public static GroupingCoursePageBean getPageBeanOf(GroupingCourseFragment groupingCourseFragment) {
        return groupingCourseFragment.pageBean;
    }

    public static GroupingCourseActivity getActivityOf(GroupingCourseFragment groupingCourseFragment) {
        return groupingCourseFragment.activity;
    }

    public static boolean isUserVisibleOf(GroupingCourseFragment groupingCourseFragment) {
        return groupingCourseFragment.userVisible;
    }

    public static void toggleVoiceIconOf(GroupingCourseFragment groupingCourseFragment) {
        groupingCourseFragment.toggleVoiceIcon();
    }

    private void initLayoutData() {
        int i;
        // Adds to the field rather than resetting it, so each call counts every valid item of the
        // page again.
        for (i = 0; i < pageBean.getDragList().size(); i++) {
            if (pageBean.getDragList().get(i).isValidity()) {
                validCount = validCount + 1;
            }
        }
        CommonUtils.logInfo("总有效数 " + validCount);
        // Both zones end at 450 dp, the same line isDropAllowed uses to tell status 3 from -1.
        leftZone.left = 0;
        leftZone.top = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(395)).intValue();
        leftZone.right = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(215)).intValue();
        leftZone.bottom = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(450)).intValue();
        rightZone.left = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(217)).intValue();
        rightZone.top = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(300)).intValue();
        rightZone.right = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(360)).intValue();
        rightZone.bottom = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(450)).intValue();
        //左右区域 拼接起来并不等于屏幕   这个只是为了 锁定范围 如果不在有效范围内 则复位到 下边更 原点
        positions2 = new ArrayList<>();
        positions2.add(this.createPosition(47, 500));//基于屏幕左边定位
        positions2.add(this.createPosition(170, 500));
        // Four tiles sit in one row 80 dp apart; six and eight tiles use two rows, near 480 and
        // 565 or 563 dp.
        positions4 = new ArrayList<>();
        positions4.add(this.createPosition(13, 520));
        positions4.add(this.createPosition(93, 520));
        positions4.add(this.createPosition(173, 520));
        positions4.add(this.createPosition(253, 520));
        positions6 = new ArrayList<>();
        positions6.add(this.createPosition(40, 480));
        positions6.add(this.createPosition(127, 480));
        positions6.add(this.createPosition(214, 480));
        positions6.add(this.createPosition(40, 565));
        positions6.add(this.createPosition(127, 565));
        positions6.add(this.createPosition(214, 565));
        positions8 = new ArrayList<>();
        positions8.add(this.createPosition(15, 480));
        positions8.add(this.createPosition(97, 480));
        positions8.add(this.createPosition(179, 480));
        positions8.add(this.createPosition(261, 480));
        positions8.add(this.createPosition(15, 563));
        positions8.add(this.createPosition(97, 563));
        positions8.add(this.createPosition(179, 563));
        positions8.add(this.createPosition(261, 563));
        // Width goes in x and height in y; 4 and 6 tiles share one size, while 8 tiles get a
        // smaller one and 2 tiles a larger one.
        basePosition2 = new GroupingCoursePositon();
        basePosition2.setX(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(105)).intValue());
        basePosition2.setY(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(101)).intValue());
        basePosition4 = new GroupingCoursePositon();
        basePosition4.setX(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(77)).intValue());
        basePosition4.setY(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(75)).intValue());
        basePosition6 = new GroupingCoursePositon();
        basePosition6.setX(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(77)).intValue());
        basePosition6.setY(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(75)).intValue());
        basePosition8 = new GroupingCoursePositon();
        basePosition8.setX(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(73)).intValue());
        basePosition8.setY(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(70)).intValue());
    }

    /**
     * 计算位置  根据屏幕计算
     */
    private GroupingCoursePositon createPosition(int x, int y) {
        GroupingCoursePositon position = new GroupingCoursePositon();
        // The float from dpToPxFloat is truncated by intValue, so a result of 94.6 becomes 94.
        position.setX(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(x)).intValue());
        position.setY(Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(y)).intValue());
        return position;
    }


    /**
     * 直接设置view的边距
     */
    public void setViewMargins(DragImageView view, int leftMargin, int topMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Only left and top change; right and bottom margins keep what the params already held.
        params.setMargins(leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    //检测是否重叠
    private boolean isOverlapping(Rect r1, Rect r2) {
        // Edges are inclusive, so rectangles that only touch count as overlapping: r1 bottom 100
        // against r2 top 100 passes the first test.
        if (r1.bottom >= r2.top
                && r1.top <= r2.bottom
                && r1.left <= r2.right
                && r1.right >= r2.left) {
            return true;
        }
        return false;
    }


    /***
     * 碰撞以方块的位置计算 而不是手指的位置
     * @param dragLayout  当前拖动中的 方块
     * @return 是否落在左右区域内
     */
    @Override
    public boolean isDropAllowed(DragImageView dragLayout) {
        // Uses the tile's layout bounds in its parent.
        Rect targetViewDrawRect = new Rect();
        targetViewDrawRect.left = dragLayout.getLeft();
        targetViewDrawRect.right = dragLayout.getRight();
        targetViewDrawRect.top = dragLayout.getTop();
        targetViewDrawRect.bottom = dragLayout.getBottom();
        // The right zone is tested first, so a tile touching both zones counts as right (status
        // 1).
        if (isOverlapping(rightZone, targetViewDrawRect)) {
            dragLayout.setCoincideStatus(1);
            CommonUtils.logInfo("重合");
            return true;
        }
        if (isOverlapping(leftZone, targetViewDrawRect)) {
            CommonUtils.logInfo("重合");
            dragLayout.setCoincideStatus(2);
            return true;
        }
        CommonUtils.logInfo("不重合");
        //高于 450dp 这条线 是 状态3  否则是 -1状态
        if (dragLayout.getTop() < Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(450)).intValue()) {
            dragLayout.setCoincideStatus(3);
        } else {
            dragLayout.setCoincideStatus(-1);
        }
        return false;
    }

    /**
     * 设置 尺寸
     */
    public void setViewSize(DragImageView dragLayout, int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragLayout.getLayoutParams();
        ApplicationController.getInstance().getResources();
        params.width = width;
        params.height = height;
        dragLayout.setLayoutParams(params);
    }

    /**
     * 落在右区域(1)或左区域(2)的方块 移到该区域内带随机偏移的高度 并标记为状态3
     *
     * @param dragLayout 当前方块
     * @return 始终为 false
     */
    @Override
    public boolean isDragAllowed(DragImageView dragLayout) {
        // offset runs from 0 to randomRange - 1, so the snapped height varies within randomRange
        // dp; randomRange must stay above 0 or nextInt throws.
        int offset = random.nextInt(randomRange);
        // Example for 2 tiles: 195 - 20 + offset gives 175 to 194 dp; with 4 tiles the extra 22
        // gives 197 to 216 dp. The left edge is kept, only the top moves.
        if (dragLayout.getCoincideStatus() == 1) {
            int pos = 0;
            if (pageBean.getDragList().size() == 2) {
                pos = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(baseOffset - randomRange + offset)).intValue();
            }
            if (pageBean.getDragList().size() == 4) {
                pos = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(baseOffset - randomRange + offset + 22)).intValue();
            }
            if (pageBean.getDragList().size() == 6) {
                pos = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(baseOffset - randomRange + offset + 23)).intValue();
            }
            if (pageBean.getDragList().size() == 8) {
                pos = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(baseOffset - randomRange + offset + 26)).intValue();
            }
            CommonUtils.logInfo("pos " + pos);
            dragLayout.moveTo(
                    dragLayout.getLeft(),
                    pos);
            // Marking 3 right after the move means a later call leaves the tile alone.
            dragLayout.setCoincideStatus(3);
        }
        // Left-zone tiles get secondOffset more, so with 2 tiles they land at 268 to 287 dp, below
        // the right-zone band.
        if (dragLayout.getCoincideStatus() == 2) {
            int pos = 0;
            if (pageBean.getDragList().size() == 2) {
                pos = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(baseOffset - randomRange + offset + secondOffset)).intValue();
            }
            if (pageBean.getDragList().size() == 4) {
                pos = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(baseOffset - randomRange + offset + 22 + secondOffset)).intValue();
            }
            if (pageBean.getDragList().size() == 6) {
                pos = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(baseOffset - randomRange + offset + 23 + secondOffset)).intValue();
            }
            if (pageBean.getDragList().size() == 8) {
                pos = Float.valueOf(CommonUtils.deviceInfo.dpToPxFloat(baseOffset - randomRange + offset + 26 + secondOffset)).intValue();
            }
            CommonUtils.logInfo("pos " + pos);
            dragLayout.moveTo(
                    dragLayout.getLeft(),
                    pos);
            dragLayout.setCoincideStatus(3);
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, when pageBean is still null; initViews then plays the
        // voice instead. Turning hidden ends the icon loop at its next tick.
        userVisible = isVisibleToUser;
        CommonUtils.logInfo("当前是否可视 " + userVisible);
        if (userVisible && pageBean != null) {
            playVoice();
        }
    }

    public int randomRange = 20;
    /**
     * Extra dp added to the snapped height of left-zone tiles.
     */
    public int secondOffset = 93;
}
