// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a video player library no registry
// serves): a player view that inflates its subclass's layout, shows the video in the layout's
// surface_container, keeps the GSY play states, position and speed, and plays through the engine
// PlayerFactory names. The start button toggles play and pause; the progress bar follows and seeks.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected float mSpeed = 1f;
    protected boolean mIsTouchWigetFull = true;
    /** A pause asked for while the video prepares holds once it is prepared. */
    protected boolean mPauseWhenPrepared;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each player view gets its own manager here, where the library shares one GSYVideoManager
     * instance across players.
     */
    private final GSYVideoManager videoManager = new GSYVideoManager(this);
    private IPlayerManager player;
    private SurfaceView surfaceView;
    private GSYStateUiListener stateUiListener;
    private View startButton;
    private ImageView backButton;
    private TextView titleText;
    private TextView currentText;
    private TextView totalText;
    private SeekBar progressBar;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                handler.postDelayed(this, 300);
            }
        }
    };

    /**
     * fullFlag is ignored, where the library marks the player as fullscreen from it.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Gives 0, so nothing is inflated unless a subclass overrides it; the library's standard
     * player returns its own standard video layout.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        ViewGroup surfaceContainer = find("surface_container");
        if (surfaceContainer == null) {
            surfaceContainer = this;
        }
        // A plain SurfaceView here, where the library adds its own render view, a texture view by
        // default, picked by GSYVideoType's render type.
        surfaceView = new SurfaceView(context);
        surfaceContainer.addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        startButton = find("start");
        backButton = find("back");
        titleText = find("title");
        currentText = find("current");
        totalText = find("total");
        progressBar = find("progress");
        if (startButton != null) {
            startButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        onVideoPause();
                    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                        onVideoResume(false);
                    } else {
                        startPlayLogic();
                    }
                }
            });
        }
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && getDuration() > 0) {
                        seekTo((long) getDuration() * progress / seekBar.getMax());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /**
     * Does nothing, where the library routes the clicks of its start and other widgets through
     * here.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * cacheWithPlay is ignored, so nothing is cached while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        if (titleText != null) {
            titleText.setText(title);
        }
        return true;
    }

    public void startPlayLogic() {
        if (player != null) {
            player.release();
        }
        player = PlayerFactory.getPlayManager();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mPauseWhenPrepared = false;
        try {
            player.initVideoPlayer(getContext(), mUrl, new IPlayerManager.Listener() {
                @Override
                public void onPrepared() {
                    // no surface yet (the host may give none): it plays without one until surfaceCreated
                    Surface surface = surfaceView.getHolder().getSurface();
                    if (surface != null && surface.isValid()) {
                        player.setDisplay(surface);
                    }
                    if (mPauseWhenPrepared) {
                        setStateAndUi(CURRENT_STATE_PAUSE);
                        return;
                    }
                    player.start();
                    player.setSpeed(mSpeed);
                    setStateAndUi(CURRENT_STATE_PLAYING);
                }

                @Override
                public void onCompletion() {
                    setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                }

                @Override
                public void onError(int what, int extra) {
                    setStateAndUi(CURRENT_STATE_ERROR);
                }
            });
        } catch (Exception e) {
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    /**
     * Always this view, as no fullscreen window is made here; the library returns the fullscreen
     * player while one is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return videoManager;
    }

    public void onVideoPause() {
        mPauseWhenPrepared = mCurrentState == CURRENT_STATE_PREPAREING;
        if (player != null && player.isPlaying()) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * seek is ignored, where the library, given true, seeks back to the position saved at the
     * pause.
     */
    public void onVideoResume(boolean seek) {
        mPauseWhenPrepared = false;
        if (player != null && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
            updateProgress();
        }
    }

    public int getCurrentPositionWhenPlaying() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : (int) player.getDuration();
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    /**
     * Only stored; no touch gesture here reads it.
     */
    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
    }

    protected void updateStartImage() {
        if (startButton != null) {
            startButton.setActivated(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING) {
            handler.post(progressTask);
        }
        updateStartImage();
        if (stateUiListener != null) {
            stateUiListener.onStateChanged(state);
        }
    }

    /** The engine GSYVideoManager controls; null before startPlayLogic and after release. */
    public IPlayerManager getGSYPlayer() {
        return player;
    }

    private void updateProgress() {
        int duration = getDuration();
        int position = getCurrentPositionWhenPlaying();
        if (progressBar != null && duration > 0) {
            progressBar.setProgress((int) ((long) position * progressBar.getMax() / duration));
        }
        if (currentText != null) {
            currentText.setText(time(position));
        }
        if (totalText != null) {
            totalText.setText(time(duration));
        }
    }

    private static String time(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
