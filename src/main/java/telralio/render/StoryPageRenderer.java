/*
 * Draws story pages onto canvases supplied by a RenderHost and highlights the passage being read
 * while its audio plays. A page is drawn as a background bitmap stretched to the screen, a
 * translucent rounded box, and the page text laid out with StaticLayout. The AudioManager reports
 * playback back to this object; for programs of intentype 12 the loading helper is shown or
 * dismissed, and starting playback posts message 100 to the handler. The handler repolls every 50
 * ms, finds the timestamp entry for the playback position and redraws that span in red, until the
 * page or audio no longer match. setHost and initAudioManager must run before audio callbacks
 * arrive, since those callbacks use speechHelper, host and audioManager.
 */
package telralio.render;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.course.ui.LoadingHelper;
import app.util2.StringUtil;

import com.lanmetro.pbook.bean.activity.telralio.PagerDataBean;
import com.lanmetro.pbook.bean.activity.telralio.StoryPageDataBean;
import com.lanmetro.pbook.bean.activity.telralio.TeeItemBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.logging.Logger;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

/**
 * Responsible for rendering text / audio karaoke behavior of a single {@link StoryPageDataBean}
 * onto Android {@link Canvas} surfaces.
 */
public class StoryPageRenderer implements AudioManager.ProgramCallback {

    private Context context;
    private Paint paint;
    public String tag = StoryPageRenderer.class.getSimpleName();
    public AudioManager audioManager;
    // Interface to let Activity provide data / callbacks
    public interface RenderHost {
        List<StoryPageDataBean> getPages();
        Canvas getPrimaryCanvas();
        Canvas getSecondaryCanvas();
        boolean isSplitMode();
        Activity getActivity();
        boolean isFirstLayShown();
        void onStoryFinished();
    }

    public LoadingHelper speechHelper;
    public RenderHost host;
    public PageCallback pageCallback;
    /**
     * Set as the color of the field paint; the drawing helpers below build their own local paints.
     */
    private int highlightColor = -24955;

    public StoryPageRenderer(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(highlightColor);
    }

    /**
     * Registers this renderer as the audio callback; it must run before playback, since
     * onPlayingStatusChanged and the handler both call audioManager.isPlaying().
     */
    public void initAudioManager(Context context) {
        audioManager = new AudioManager(context, this);
    }

    /**
     * Creates speechHelper from the host's activity, so calling this again replaces the helper.
     */
    public void setHost(RenderHost host) {
        this.host = host;
        speechHelper = new LoadingHelper(host.getActivity());
    }

    public void setPageCallback(PageCallback callback) {
        this.pageCallback = callback;
    }

    /** Load page background image and draw it */
    public void loadPageImage(Canvas cSecondary, final StoryPageDataBean pageBean) {
        Glide.with(context).load(pageBean.imgurl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                drawPageWithBackground(cSecondary, bitmap, pageBean);
                pageCallback.onPageReady();
            }
        });
    }

    /** Draw a page with its background image and text */
    public void drawPage(Canvas canvas, StoryPageDataBean bean, Bitmap image) {
        drawPageWithBackground(canvas, image, bean);
        pageCallback.pageDrawn = true;
    }

    // ---------------- Internal drawing helpers ----------------
    private void drawPageWithBackground(Canvas canvas, Bitmap bitmap, StoryPageDataBean bean) {
        // A new PagerDataBean supplies the screen size, text size, row width and text offsets used
        // below.
        PagerDataBean pagerDataBean = new PagerDataBean(context);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, pagerDataBean.screenWidth, pagerDataBean.screenLength), null);

        TextPaint contentPaint = new TextPaint();
        contentPaint.setTextSize(pagerDataBean.scaledSizeInPixels);
        contentPaint.setColor(Color.BLACK);

        StaticLayout staticLayout = new StaticLayout(bean.txt, contentPaint, pagerDataBean.textRowWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        // initTextRect is given the laid-out text before genTextRect builds the box behind it; the
        // handler repeats this same step before every redraw.
        pagerDataBean.initTextRect(staticLayout);

        Paint paint = new Paint();
        // Alpha 200 of 255 keeps the white box partly see-through, and it is drawn before the text
        // so the text sits on top.
        paint.setARGB(200, 255,255,255);
        canvas.drawRoundRect(pagerDataBean.genTextRect(), 10, 10, paint);

        drawLayoutAt(canvas, pagerDataBean, staticLayout);
    }

    private void drawLayoutAt(Canvas canvas, PagerDataBean pagerDataBean, StaticLayout layout) {
        // Save and restore keep the translation from shifting later drawing on the same canvas.
        canvas.save();
        canvas.translate(pagerDataBean.txt_canvas_left, pagerDataBean.txt_canvas_top);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws the red prefix [0, end] and then overlays the black prefix [0, start). Only
     * start..end stays red. For "Hello world" with 6 and 10, "world" is red. Both layouts use
     * the same size and width, so they wrap the same way and line up. end must be below
     * txt.length.
     */
    private void drawHighlightedText(Canvas canvas, int start, int end, StoryPageDataBean pageBean, PagerDataBean pagerDataBean) {
        // A page that is not current gets no highlight.
        if (!pageBean.isCurPage) return;
        TextPaint contentPaint = new TextPaint();
        contentPaint.setTextSize(pagerDataBean.scaledSizeInPixels);
        contentPaint.setColor(Color.RED);
        String highlighted = pageBean.txt.substring(0, end + 1);
        StaticLayout redLayout = new StaticLayout(highlighted, contentPaint, pagerDataBean.textRowWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        drawLayoutAt(canvas, pagerDataBean, redLayout);
        contentPaint.setColor(Color.BLACK);
        // With start 0 the black layout is empty, so the whole prefix stays red; for "Hello world"
        // with 0 and 4, "Hello" is red.
        String base = pageBean.txt.substring(0, start);
        StaticLayout blackLayout = new StaticLayout(base, contentPaint, pagerDataBean.textRowWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        drawLayoutAt(canvas, pagerDataBean, blackLayout);
    }

    // Audio callbacks
    @Override
    public void onProgramChanged(Program playingProgram) {
        try {
            // All three audio callbacks act only on intentype 12 and ignore other types; any
            // exception, such as a null host or programInfo, is logged instead of thrown.
            if (playingProgram.programInfo.intentype == 12) {
                speechHelper.show();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onPlayingStatusChanged(Program playingProgram) {
        try {
            if (playingProgram.programInfo.intentype == 12) {
                speechHelper.dismiss();
                // While playing, message 100 starts the highlight loop; when paused, removing
                // pending 100 messages stops it.
                if (audioManager.isPlaying()) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = playingProgram;
                    handler.sendMessage(msg);
                } else {
                    Logger.logWithTag("bitmap", "暂停播放");
                    handler.removeMessages(100);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onProgramComplete(Program endProgram) {
        try {
            if (endProgram.programInfo.intentype == 12) {
                speechHelper.dismiss();
                Logger.logMessage("结束标志： " + endProgram.endFlag);
                // A null or empty endFlag also ends the story. Only "TELRALIO_OLDSONG" suppresses
                // onStoryFinished.
                if (StringUtil.isStringEmpty(endProgram.endFlag) || !endProgram.endFlag.equals("TELRALIO_OLDSONG")) {
                    host.onStoryFinished();
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this renderer, so
     * construction must happen on a thread that has one.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                try {
                    // While the host's first layer is shown, the loop ends without rescheduling; a
                    // later playback status change starts it again.
                    if (host.isFirstLayShown()) {
                        app.helpers.CommonUtils.logInfo("firstlay is show");
                        return;
                    }
                    Program program = (Program) msg.obj;
                    String pos = String.valueOf(program.pageIndex);
                    // pageIndex must be a valid index into the host's pages; otherwise the
                    // exception is logged and the loop ends.
                    int pagePos = Integer.valueOf(pos);
                    List<StoryPageDataBean> pages = host.getPages();
                    StoryPageDataBean pageBean = pages.get(pagePos);
                    // Leaving the current page ends the loop without redrawing the plain text.
                    if (!pageBean.isCurPage) return;
                    // Polling continues only while this page's audio is the program playing;
                    // otherwise the else branch redraws the plain text once and stops.
                    if (pageBean.audioUrl.equals(program.audioUrl) && audioManager.isPlaying()) {
                        PagerDataBean pagerDataBean = new PagerDataBean(context);
                        TextPaint contentPaint = new TextPaint();
                        contentPaint.setTextSize(pagerDataBean.scaledSizeInPixels);
                        contentPaint.setColor(Color.BLACK);
                        // The full text is laid out only so initTextRect can set the offsets that
                        // drawHighlightedText uses; this layout is not drawn.
                        StaticLayout staticLayout = new StaticLayout(pageBean.txt, contentPaint, pagerDataBean.textRowWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
                        pagerDataBean.initTextRect(staticLayout);
                        // A result of -1 means no timestamp entry matches the position, so nothing
                        // is highlighted this round but polling continues.
                        int teeIndex = TeeItemBean.getCurTeeIndex(audioManager.playerService.getPosition(), pageBean.timestampList);
                        if (teeIndex != -1) {
                            TeeItemBean item = pageBean.timestampList.get(teeIndex);
                            // In split mode the highlight goes on the primary canvas, otherwise on
                            // the secondary one, the same choice as the plain redraw below.
                            drawHighlightedText(host.isSplitMode() ? host.getPrimaryCanvas() : host.getSecondaryCanvas(), item.start, item.end, pageBean, pagerDataBean);
                            pageCallback.onPageReady();
                        }
                        // poll again to follow the playback position
                        Message nextPoll = new Message();
                        nextPoll.obj = program;
                        nextPoll.what = 100;
                        // Each poll reposts itself after 50 ms, so the loop runs until one of the
                        // exit conditions above stops it.
                        handler.sendMessageDelayed(nextPoll, 50);
                    } else {
                        Logger.logWithTag(tag, "歌词识别结束 ");
                        PagerDataBean pagerDataBean = new PagerDataBean(context);
                        TextPaint contentPaint = new TextPaint();
                        contentPaint.setTextSize(pagerDataBean.scaledSizeInPixels);
                        contentPaint.setColor(Color.BLACK);
                        StaticLayout staticLayout = new StaticLayout(pageBean.txt, contentPaint, pagerDataBean.textRowWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
                        pagerDataBean.initTextRect(staticLayout);
                        // Draws the whole text in black over the last highlight, without redrawing
                        // the background or the box, and schedules no further poll.
                        drawLayoutAt(host.isSplitMode() ? host.getPrimaryCanvas() : host.getSecondaryCanvas(), pagerDataBean, staticLayout);
                        pageCallback.onPageReady();
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    };
}
