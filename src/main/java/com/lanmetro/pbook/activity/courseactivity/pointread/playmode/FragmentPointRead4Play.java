/*
 * A pager page for the point-read play mode: a home page offers read or play buttons, and any
 * other page stacks the item images, scaled to the screen, and quizzes the user. On a quiz page,
 * onCreateView collects the playable items and shuffles them, then loads the first image to learn
 * the scale, lays out and adds every image, and starts playNext. playNext plays the audio prompt
 * for the first unfinished item, and a touch on an image is tested against its bitmap pixels, with
 * taps on transparent pixels handed to the images beneath. A Handler sequences the delayed steps
 * by message code, and all of this state is read and written on the main thread.
 */
package com.lanmetro.pbook.activity.courseactivity.pointread.playmode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.pointread.EnglishPointReadActivity;
import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.test.record.SelfLocatioBean;
import com.lanmetro.pbook.util.IGxtConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.helpers.CommonUtils;
import app.util.DrawableUtil;

import drawable.ImageDrawable;

import app.logging.Logger;

import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentPointRead4Play extends Fragment implements IGxtConstants {

    /**
     * Page data read from the arguments in onCreateView; its item list drives both the image stack
     * and the play list.
     */
    private PointItemBean pointItem;
    private View rootView;
    @SuppressWarnings("unused")
    public class TextSpan {
        public String label;
        public int startIndex;
        public int endIndex;
        public TextSpan(String label, int startIndex, int endIndex){
            this.label = label;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }
    }
    //页面视图控件
    public RelativeLayout homeLayout, readLayout, playLayout;
    public FrameLayout imageContainer;
    /**
     * Image views keyed by each item's chapterTitle; items sharing a title overwrite one another,
     * and dispatchTap looks views up here.
     */
    public Map<String ,ImageView> imageViews = new HashMap<String, ImageView>(5);
    public int screenWidth,screenHeight;
    private EnglishPointReadActivity activity;
    private boolean userVisible;
    /**
     * Items with sectionTitle "1" and a non-empty unitId, kept in shuffled order; an item's
     * finished flag marks it as answered in the current round.
     */
    public List<SelfLocatioBean> playList = new ArrayList<SelfLocatioBean>(5);
    /**
     * currentBean is the item whose prompt is playing; lastBean records the item playNext last
     * started, which finishCurrentPlay compares against it.
     */
    public SelfLocatioBean currentBean = null,lastBean = null;
    public int playDelay = 5000;
    /**
     * Taps are judged only while this is true; message 6 sets it 300 ms after a prompt starts, and
     * leaving the page or an empty play list clears it.
     */
    public boolean playing = false;

    /**
     * Runs delayed steps on the main thread: 1 replays the prompt if the item has not changed, 2
     * advances, 3 replays the prompt, 4 switches to read mode, 5 turns the page, 6 enables tap
     * judging.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        triggerFinish(FragmentPointRead4Play.this);
                        break;
                    case 2:
                        triggerPlayNext(FragmentPointRead4Play.this);
                        break;
                    case 3:
                        triggerSubmit(FragmentPointRead4Play.this);
                        break;
                    case 4:
                        getPointActivity(FragmentPointRead4Play.this).switchToReadMode();
                        break;
                    case 5:
                        getPointActivity(FragmentPointRead4Play.this).goToNextPage();
                        break;
                    case 6:
                        playing = true;
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    public String logTag = "GXT";

    /**
     * The index argument is not stored; only the page data goes into the arguments bundle, where
     * onCreateView reads it back under the same key.
     */
    public static Fragment newInstance(int index,PointItemBean pointItem) {
        Fragment fragment = new FragmentPointRead4Play();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GEC_INTENT_KEY", pointItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        try{
            // The activity must be assigned before collectPlayableBeans, which reads the screen
            // size from it; any failure in this block is logged and the possibly null root view is
            // returned.
            activity = (EnglishPointReadActivity)getActivity();
            pointItem = (PointItemBean) bundle.getSerializable("GEC_INTENT_KEY");
            collectPlayableBeans();
            rootView = inflater.inflate(R.layout.fragment_epr_homepage, container, false);
            homeLayout = rootView.findViewById(R.id.home_lay);
            readLayout = rootView.findViewById(R.id.lay_read);
            playLayout = rootView.findViewById(R.id.lay_play);
            imageContainer = rootView.findViewById(R.id.laylay);
            setupHomePage();
        }catch (Exception e){
            CommonUtils.logException(e);
        }
        return rootView;
    }

    /**
     * Home pages only wire the two mode buttons, and every other page starts the image load that
     * eventually leads to playback.
     */
    private void setupHomePage(){
        updateIndicator();
        if(pointItem.isHomePage()){
            homeLayout.setVisibility(View.VISIBLE);
            readLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readLayout.setBackgroundResource(R.drawable.epr_circle);
                    playLayout.setBackgroundResource(0);
                    // The 600 ms delay lets the highlight show before the mode switch.
                    handler.sendEmptyMessageDelayed(4, 600);
                }
            });
            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPointActivity(FragmentPointRead4Play.this).playPlaySound();
                    readLayout.setBackgroundResource(0);
                    playLayout.setBackgroundResource(R.drawable.epr_circle);
                    // Removing a queued page turn first means repeated taps on play cause only one
                    // goToNextPage, one second after the last tap.
                    handler.removeMessages(5);
                    handler.sendEmptyMessageDelayed(5, 1000);
                }
            });
        }else{
            homeLayout.setVisibility(View.GONE);
            loadFirstImage();
        }
    }

    /**
     * The first image sets the scale for the whole page, so its pixel size is fetched before any
     * layout; a page with an empty item list throws here, and onCreateView logs it.
     */
    private void loadFirstImage() {
        final SelfLocatioBean firstBean = pointItem.getItemList().get(0);
        String firstUrl = firstBean.courseId;
        ImageLoader.getInstance().loadImage(firstUrl, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Width and height are stored in startPos and endPos, where computeImageLayout
                // expects them.
                firstBean.startPos = loadedImage.getWidth();
                firstBean.endPos = loadedImage.getHeight();
                // Layout must come before adding, because addImage positions views from the values
                // layoutAllImages computed.
                triggerLayoutAll(FragmentPointRead4Play.this);
                triggerAddAll(FragmentPointRead4Play.this);
                triggerPlayNext(FragmentPointRead4Play.this);
            }
        });
    }

    /**
     * 加载图片并显示
     * @param bean image bean
     */
    private void addImage(final SelfLocatioBean bean){
        // Views are added in item order, so later items are drawn on top; dispatchTap relies on
        // this order when it walks downward.
        final ImageView imageView = new ImageView(getActivity());
        imageContainer.addView(imageView);
        imageViews.put(bean.chapterTitle, imageView);
        //如果已知图片宽高, 直接设置布局属性
        if (bean.startPos != -1 && bean.endPos != -1) {
            // With the size known, the bitmap is shown from the loader's memory cache instead of
            // being loaded again.
            setupImageView(imageView, bean, null);
        }else {
            // Otherwise the size is learned from the load, and the layout is computed for this
            // item before the view is set up with the loaded bitmap.
            ImageLoader.getInstance().loadImage(bean.courseId, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    bean.startPos  = loadedImage.getWidth();
                    bean.endPos = loadedImage.getHeight();
                    triggerComputeLayout(FragmentPointRead4Play.this, bean);
                    triggerSetupImage(FragmentPointRead4Play.this, imageView, bean, loadedImage);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        CommonUtils.logInfo("onDestroy");
        // Drops every pending delayed step so that no replay, advance or page turn runs after the
        // fragment is gone.
        if(handler!=null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(handler!=null) {
            // Only the pending conditional replay is dropped; other queued steps still run, and
            // they return early once the page is no longer visible.
            handler.removeMessages(1);
        }
        CommonUtils.logInfo("onPause");
    }

    /**
     * The pager calls this on page changes, possibly before onCreateView, which is why the helpers
     * guard against null views and data; becoming visible starts a prompt, and hiding stops the
     * audio.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        CommonUtils.logInfo("当前是否可视 " + userVisible);
        updateIndicator();
        playNext();
    }

    /**
     * Fills in the displayed size (chapter, section), the left and top offsets (wordIndex,
     * wordCount) and the source-to-screen ratio (progress) from the image size in startPos and
     * endPos.
     */
    private void computeImageLayout(SelfLocatioBean bean) {
        // A preset ratio means the item inherits the first image's scale: it keeps its offset
        // within the source image, divided by the ratio, plus the first image's screen offset.
        // With ratio 2.0 and first offsets 0 and 100, a 300-wide item at pageStart 400 and pageEnd
        // 200 gets width 150, left 200 and top 200.
        if(bean.progress > 0){
            bean.chapter = (int)Math.ceil(bean.startPos/bean.progress);
            bean.section = (int)Math.ceil(bean.endPos/bean.progress);
            bean.wordIndex = bean.lineStart + (int)Math.ceil(bean.pageStart/bean.progress);
            bean.wordCount = bean.lineEnd + (int)Math.ceil(bean.pageEnd/bean.progress);
            return;
        }
        float ratio;
        // The larger of the width and height ratios fits the image inside the screen. A 2000x1200
        // image on a 1000x800 screen gives ratio 2.0 and a size of 1000x600, and a 500x400 image
        // gives ratio 0.5 and is scaled up to 1000x800.
        if(bean.startPos > screenWidth || bean.endPos > screenHeight){
            ratio = Math.max(bean.startPos/(float)screenWidth, bean.endPos/(float)screenHeight);
            bean.chapter = (int)Math.ceil(bean.startPos/ratio);
            bean.section = (int)Math.ceil(bean.endPos/ratio);
            bean.progress = ratio;
        }else {
            ratio = Math.max(bean.startPos/(float)screenWidth, bean.endPos/(float)screenHeight);
            bean.chapter = (int)Math.ceil(bean.startPos/ratio);
            bean.section = (int)Math.ceil(bean.endPos/ratio);
            bean.progress = ratio;
        }
        // Centres the image: in the 1000x600 case left is 0 and top is (800-600)/2 = 100.
        bean.wordIndex = bean.chapter == screenWidth? 0: (screenWidth - bean.chapter)/2;
        bean.wordCount = bean.section == screenHeight? 0: (int) ((screenHeight - bean.section) / 2f);
    }

    private void updateHomeButtons(){
        // The buttons exist only after onCreateView; pageMode 2 highlights read and pageMode 1
        // highlights play.
        if(playLayout==null || readLayout==null){
            return;
        }
        if(activity.pageMode==2){
            readLayout.setBackgroundResource(R.drawable.epr_circle);
            playLayout.setBackgroundResource(0);
        }
        if(activity.pageMode==1){
            playLayout.setBackgroundResource(R.drawable.epr_circle);
            readLayout.setBackgroundResource(0);
        }

    }

    /**
     * Returns true when the down event is handled here or passed on to the images beneath; a
     * drawable of another type makes the cast throw, and the touch listener then logs the error
     * and does not consume the touch.
     */
    private boolean handleTouch(SelfLocatioBean bean, ImageView imageView, MotionEvent event){
        CommonUtils.logNotice(logTag, "rawx " + event.getRawX() + "--->" + event.getRawY());
        CommonUtils.logDebug(logTag, "触摸" + bean.bookId);
        // An item without audio cannot be an answer, so the tap goes to the images below it.
        if(StringUtil.isStringEmpty(bean.unitId)){ //url为空, 点击交给下层图片处理
            CommonUtils.logDebug(logTag, "触摸" + bean.bookId + " 的URL为空");
            dispatchTap(bean.courseId, event.getRawX(), event.getRawY());
            return true;
        }else {
            Bitmap bitmap;
            // The bitmap is read from the drawable actually shown, either the animated drawable's
            // current frame or a plain bitmap.
            if(imageView.getDrawable() instanceof ImageDrawable) {
                ImageDrawable drawable = (ImageDrawable) imageView.getDrawable();
                bitmap = drawable.getCurrentBitmap();
            }else {
                BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                bitmap = drawable.getBitmap();
            }
            if (bitmap == null) {
                return false;
            }
            CommonUtils.logNotice(logTag, "rawx " + event.getX() + "--->" + event.getY());
            // View coordinates are multiplied by the ratio to reach source-bitmap pixels: with
            // progress 2.0 a touch at (10, 20) samples pixel (20, 40).
            int point = bitmap.getPixel(
                    (int) Math.ceil(bean.progress * event.getX()),
                    (int) Math.ceil(bean.progress * event.getY()));
            // A pixel value of 0 is fully transparent, so the tap belongs to whatever image lies
            // beneath.
            if (point == 0) {//透明区域, 点击交给下层图片处理
                CommonUtils.logNotice(logTag, "透明区域");
                dispatchTap(bean.courseId, event.getRawX(), event.getRawY());
                return true;
            }
            CommonUtils.logNotice(logTag, "实体区域");
            if (CommonUtils.hasText(bean.unitId)) {
                handleItemTapped(bean);
            }
            return true;
        }
    }

    //触摸错误或者正确的时候都停止当前音频
    private void stopAudio(){
        // Pending advance and replay steps are removed so that a stopped prompt does not restart
        // on its own.
        activity.stopSound();
        handler.removeMessages(3);
        handler.removeMessages(2);
        if (activity.audioManager != null && activity.audioManager.isPlaying()) {
            activity.audioManager.play();
        }
    }



    //重播当前音频
    private void submitPlayProgram() {
        // Replays the current prompt; nothing plays once the page is hidden or the activity is
        // finishing.
        if(!userVisible){
            return;
        }
        if(!CommonUtils.ContextChecker.isActivityAlive(getActivity())){
            CommonUtils.logInfo("activity已经销毁");
            return;
        }
        if(currentBean!=null ){
            Program program = new Program(currentBean.unitId, 6);
            program.tag = currentBean.chapterTitle;
            program.pagePos = pointItem.getPagePos();
            activity.audioManager.playProgram(program);
        }
    }

    /**
     * Plays the prompt of the first unfinished item in shuffled order and clears playing whenever
     * nothing can be played.
     */
    private void playNext(){
        if(!userVisible){
            playing = false;
            return;
        }
        if(!CommonUtils.ContextChecker.isActivityAlive(getActivity())){
            CommonUtils.logInfo("activity已经销毁");
            playing = false;
            return;
        }
        if(userVisible && playList.size()>0){
            // Cleared first, so a null result after the scan means every item has been answered.
            currentBean = null;
            for (int i = 0; i < playList.size(); i++) {
                SelfLocatioBean item = playList.get(i);
                if (!item.finished) {
                    currentBean = item;
                    break;
                }
            }
            // When the round is complete, the list is reshuffled and reset; the recursive call
            // then finds an unfinished item, because the list is not empty.
            if(currentBean == null){
                CommonUtils.showShortToast("全部播放完毕");
                restartShuffledPlay();
            }else {
                // finishCurrentPlay compares against this value to replay only when the item has
                // not changed.
                lastBean = currentBean;
                cancelPendingMessages();
                Program program = new Program(currentBean.unitId, 6);
                program.tag = currentBean.chapterTitle;
                program.pagePos = pointItem.getPagePos();
                activity.audioManager.playProgram(program);
                // Tap judging starts 300 ms after the prompt starts.
                handler.sendEmptyMessageDelayed(6, 300);
            }
        }else {
            playing = false;
        }
    }

    /**
     * The page indicator is hidden on home pages, and its img3 view is hidden on the last page; a
     * page that loses visibility also stops its audio.
     */
    private void updateIndicator(){
        if(userVisible && pointItem!=null) {
            if(pointItem.isHomePage()) {
                activity.indicator_lay.setVisibility(View.GONE);
                updateHomeButtons();
            }else {
                activity.indicator_lay.setVisibility(View.VISIBLE);
                if(activity.getCurrentPageIndex() == activity.playPages.size()-1)
                    activity.img3.setVisibility(View.INVISIBLE);
                else
                    activity.img3.setVisibility(View.VISIBLE);
            }
        }
        if(!userVisible && pointItem!=null){
            playing = false;
            stopAudio();
        }
    }

    private void checkBean(SelfLocatioBean bean) {
        if(bean==null || StringUtil.isStringEmpty(bean.courseId)){
            return;
        }

        if (bean.startPos >= 0 && bean.endPos < 0) {
            //宽高不合法, 暂不处理
        }
    }

    /**
     * Tests whether the image view's pixel under a screen point is non-transparent, converting the
     * point to view coordinates with the view's window position and then scaling by the item's
     * ratio.
     */
    private boolean isOpaqueAt(ImageView imageView,float rawX, float rawY, int index) {
        try {
            int [] position = new int[2];
            imageView.getLocationInWindow(position);
            int x = (int) (rawX - position[0]);
            int y = (int) (rawY - position[1]);
            // Points left of or above the view miss it; points past its right or bottom edge, or a
            // missing view or bitmap, make the lookup throw, and the catch reports them as not
            // opaque.
            if (x < 0 || y < 0) {
                return false;
            }
            SelfLocatioBean itemBean = pointItem.getItemList().get(index);
            CommonUtils.logDebug(logTag, "穿透点击--->" + itemBean.bookId);
            Bitmap bitmap = null;
            boolean gxtDrawable =  imageView.getDrawable() instanceof ImageDrawable;
            if(gxtDrawable){
                ImageDrawable drawable = (ImageDrawable)imageView.getDrawable();
                bitmap = drawable.getCurrentBitmap();
            }
            boolean origin =  imageView.getDrawable() instanceof BitmapDrawable;
            if(origin){
                BitmapDrawable imageLoaderDrawable = (BitmapDrawable) imageView.getDrawable();
                bitmap = imageLoaderDrawable.getBitmap();
            }
            int point = bitmap.getPixel((int) Math.ceil(itemBean.progress * x), (int) Math.ceil(itemBean.progress * y));
            if(point!=0){
                return true;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return false;
    }

    /**
     * Walks down the stack from the image just below the touched one and gives the tap to the
     * first image that is opaque at that point.
     */
    private void dispatchTap(String url,float rawX,float rawY){
        int clickIndex = 0;
        // Searches from the top for the touched image's URL and starts one below it. If the match
        // is index 0, nothing is below it and the loop does nothing; if there is no match, only
        // index 0 is tested.
        for (int i = pointItem.getItemList().size()-1; i>=0; i--) {
            String courceId = pointItem.getItemList().get(i).courseId;
            if(courceId!=null && courceId.equals(url)){
                clickIndex = i-1;
                break;
            }
        }
        // With items 0 to 3 and item 3 touched, items 2, 1 and 0 are tested in that order.
        for (int j = clickIndex; j >= 0; j--) {
            String chapterTitle = pointItem.getItemList().get(j).chapterTitle;
            ImageView view = imageViews.get(chapterTitle);
            SelfLocatioBean bean = pointItem.getItemList().get(j);
            boolean opaqueAt = isOpaqueAt(view, rawX, rawY, j);
            // The first opaque image ends the search even when it has no audio, so images under it
            // are never reached.
            if(opaqueAt){
                if(CommonUtils.hasText(bean.unitId)){
                    handleItemTapped(bean);
                }
                return;
            }
        }
    }
    /**
     * Judges a tap against the current prompt: a match on either the audio id (unitId) or the text
     * (pageTitle) counts as correct.
     */
    private void handleItemTapped(SelfLocatioBean tappedBean) {
        // Taps made before message 6 arrives, or after playback stops, are ignored.
        if(currentBean == null || !playing){
            return;
        }
        //isSameUrl 音频地址相同
        boolean isSameUrl = false;
        //isSameModelTxt 文本相同
        boolean isSameModelTxt = false;

        if(StringUtil.isStringNotEmpty(currentBean.unitId)) {
            String courseId = currentBean.unitId;
            if(StringUtil.isStringNotEmpty(tappedBean.unitId)) {
                if(courseId.equals(tappedBean.unitId)) {
                    isSameUrl = true;
                }
            }
        }
        String currentTitle = currentBean.pageTitle;
        if(StringUtil.isStringNotEmpty(currentTitle)) {
            String title = tappedBean.pageTitle;
            if(StringUtil.isStringNotEmpty(title)){
                if(currentTitle.equals(title)){
                    isSameModelTxt = true;
                }
            }
        }

        CommonUtils.logInfo("点击txt " + tappedBean.pageTitle + " 当前txt " + currentBean.pageTitle + " isSameUrl " + isSameUrl + " isSameModelTxt " + isSameModelTxt);

        //音频地址或文本相同都算点对
        if (isSameUrl || isSameModelTxt) {
            // The answered item is marked finished, so playNext, run by message 2 after 2 s, moves
            // on to the next item.
            currentBean.finished = true;
            stopAudio();
            activity.playCorrectSound();
            handler.sendEmptyMessageDelayed(2,2000);
        }else {
            stopAudio();
            activity.playWrongSound();
            handler.sendEmptyMessageDelayed(3, 4000);

            cancelPendingMessages();
        }
    }

    /**
     * Only message 1, the conditional replay, is cancelled here.
     */
    private void cancelPendingMessages(){
        handler.removeMessages(1);
    }

    /**
     * Reads the screen size that computeImageLayout scales to, and builds the shuffled play list.
     */
    private void collectPlayableBeans() {
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;
        for (int i=0;i<pointItem.getItemList().size();i++) {
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            String order = bean.sectionTitle;
            if(!CommonUtils.hasText(order)){
                continue;
            }
            // Only items marked "1" that also have an audio id are quizzed; the other items are
            // shown but never prompted.
            if(order.equals("1")){
                if(CommonUtils.hasText(bean.unitId)){
                    playList.add(bean);
                }
            }
        }
        if (playList.size() > 0) {
            Collections.shuffle(playList);
        }
    }

    /**
     * Starts a new round over the same items in a fresh random order.
     */
    private void restartShuffledPlay() {
        if (playList.size() > 0) {
            Collections.shuffle(playList);
            for (int i = 0; i < playList.size(); i++) {
                playList.get(i).finished = false;
            }
            playNext();
        }
    }

    /**
     * Static accessors and the trigger methods below let the handler, listeners and other classes
     * reach this instance's private members.
     */
    public static EnglishPointReadActivity getPointActivity(FragmentPointRead4Play fragmentPointRead4Play) {
        return fragmentPointRead4Play.activity;
    }
    public static Handler getHandler(FragmentPointRead4Play fragmentPointRead4Play) {
        return fragmentPointRead4Play.handler;
    }

    /**
     * Sizes and places the view from the computed layout values, shows the image and attaches the
     * touch handler.
     */
    private void setupImageView(ImageView imageView, SelfLocatioBean bean, Bitmap loadedImage) {
        final ImageView imageViewFinal = imageView;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(layoutParams);
        int width = bean.chapter;
        int height = bean.section;
        lp.width = width;
        lp.height = height;
        int startLeft = bean.wordIndex;
        int startTop = bean.wordCount;
        // Left and top margins position the image inside the FrameLayout, with top taken from
        // wordCount, as computeImageLayout sets it.
        lp.setMargins(startLeft, startTop, startLeft+width, startTop + height);

        // Converted to FrameLayout parameters so the container applies the margins.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(lp);
        imageView.setLayoutParams(layout);

        // A freshly loaded bitmap is used directly, and otherwise the image comes from the
        // loader's memory cache.
        if(loadedImage!=null){
            imageView.setImageBitmap(loadedImage);
        }else {
            DrawableUtil.displayMemoryCached(imageView, bean.courseId);
        }

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Only the down event is judged, so a single tap yields one answer.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        return triggerTouch(FragmentPointRead4Play.this, bean, imageViewFinal, event);
                    }
                } catch (Exception e) {
                    CommonUtils.logWarning(logTag, e.getMessage());
                }
                return false;
            }
        });
    }

    private void addAllImages() {
        for (SelfLocatioBean bean : pointItem.getItemList()) {
            addImage(bean);
        }
    }

    /**
     * The first item's ratio and screen offsets are passed to every later item through progress,
     * lineStart and lineEnd, so all images share one scale and origin.
     */
    private void layoutAllImages() {
        float lastProgress = 0f;
        int lastTop = 0, lastLeft= 0;
        for(int i=0;i<pointItem.getItemList().size();i++){
            // These values are written before the check below, replacing whatever the item held.
            if(i>0){
                pointItem.getItemList().get(i).progress = lastProgress;
                pointItem.getItemList().get(i).lineStart = lastTop;
                pointItem.getItemList().get(i).lineEnd = lastLeft;
            }
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            // Only items whose offsets are still negative are computed, so values already set are
            // kept.
            if(bean.wordIndex < 0 || bean.wordCount < 0){
                computeImageLayout(bean);
            }
            // Read after computing, so item 0's final values are the ones copied to the others.
            if(i==0){
                lastProgress = pointItem.getItemList().get(i).progress;
                lastTop = pointItem.getItemList().get(i).wordIndex;
                lastLeft = pointItem.getItemList().get(i).wordCount;
            }
        }
    }

    public static boolean triggerTouch(FragmentPointRead4Play fragmentPointRead4Play, SelfLocatioBean bean, ImageView imageView, MotionEvent event) {
        return fragmentPointRead4Play.handleTouch(bean, imageView, event);
    }

    public static void triggerComputeLayout(FragmentPointRead4Play fragmentPointRead4Play, SelfLocatioBean bean) {
        fragmentPointRead4Play.computeImageLayout(bean);
    }
    public static void triggerSetupImage(FragmentPointRead4Play fragmentPointRead4Play, ImageView imageView, SelfLocatioBean bean, Bitmap loadedImage) {
        fragmentPointRead4Play.setupImageView(imageView, bean, loadedImage);
    }
    public static void triggerSubmit(FragmentPointRead4Play fragmentPointRead4Play) {
        fragmentPointRead4Play.submitPlayProgram();
    }
    public static void triggerFinish(FragmentPointRead4Play fragmentPointRead4Play) {
        fragmentPointRead4Play.finishCurrentPlay();
    }
    public static void triggerAddAll(FragmentPointRead4Play fragmentPointRead4Play) {
        fragmentPointRead4Play.addAllImages();
    }
    public static void triggerLayoutAll(FragmentPointRead4Play fragmentPointRead4Play) {
        fragmentPointRead4Play.layoutAllImages();
    }
    public static void triggerPlayNext(FragmentPointRead4Play fragmentPointRead4Play) {
        fragmentPointRead4Play.playNext();
    }

    /**
     * Replays the prompt only when the item playNext last started is still the current one,
     * matched by chapterTitle.
     */
    private void finishCurrentPlay(){
        if(!userVisible){
            return;
        }
        if(!CommonUtils.ContextChecker.isActivityAlive(getActivity())){
            CommonUtils.logInfo("activity已经销毁");
            return;
        }
        if(lastBean!=null && currentBean!=null && lastBean.chapterTitle.equals(currentBean.chapterTitle)){
            Program program = new Program(currentBean.unitId, 6);
            program.tag = currentBean.chapterTitle;
            program.pagePos = pointItem.getPagePos();
            activity.audioManager.playProgram(program);
        }
        cancelPendingMessages();
    }

}
