/*
 * Draggable puzzle card backed by an ImageView. setupDrag installs two listeners. A touch listener
 * starts a platform drag and queues the card's audio for half a second later. A drag listener
 * hides the card during its own drag, records its origin, and reports drag start and drops to a
 * CardListener. Two rebound springs position the card on x and y: setPosition jumps to a value,
 * while springTo animates toward a target. cardView, listener, item, audioManager and audioPath
 * must be set before the callbacks run.
 */
package app.view;

import android.content.ClipData;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.helpers.CommonUtils;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.lanmetro.pbook.activity.courseactivity.puzzle.PuzzleItemBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

public class PuzzleCard {
    public CardListener listener;
    public ImageView cardView;
    public AudioManager audioManager;
    public PuzzleItemBean item;
    public boolean dragging = false;
    public int index;
    public String audioPath;
    public Point dragOrigin;

    private Spring xSpring;
    private Spring ySpring;
    /**
     * Both springs share this config, so x and y move with the same feel.
     */
    private SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(140, 7);

    /**
     * Message 1 clears any view animation and message 2 plays the card's audio. The handler binds
     * to the Looper of the thread that builds the card.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    cardView.clearAnimation();
                    break;
                case 2:
                    playAudio();
                    break;
            }
        }
    };

    /**
     * On each spring update, the card's left or top edge is moved to the spring value, truncated
     * to int.
     */
    private void initSprings() {
        SpringSystem springSystem = SpringSystem.create();
        xSpring = springSystem.createSpring();
        ySpring = springSystem.createSpring();

        xSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int x = (int) spring.getCurrentValue();
                moveX(x);
            }
        });
        ySpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int y = (int) spring.getCurrentValue();
                moveY(y);
            }
        });

        xSpring.setSpringConfig(springConfig);
        ySpring.setSpringConfig(springConfig);
    }

    private void playAudio() {
        // Playback is skipped while the listener reports audio already playing.
        if(!listener.isAudioPlaying()){
            Program p = new Program(audioPath,18);
            audioManager.playProgram(p);
        }
    }

    /**
     * Needs setupDrag to have created the springs first; until then both springs are null.
     */
    public void springTo(int x, int y) {
        xSpring.setEndValue(x);
        ySpring.setEndValue(y);
    }

    /**
     * Without a cardView nothing is set up, and the springs stay null.
     */
    public void setupDrag() {
        if (cardView == null)
            return;

        initSprings();
        cardView.setOnTouchListener(new DragTouchListener());
        cardView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                int eventCode = dragEvent.getAction();
                switch (eventCode) {
                    case DragEvent.ACTION_DRAG_STARTED://拖动开始
                        // Every view with a drag listener receives STARTED; only the card whose
                        // view is the drag's local state reacts.
                        if (view != dragEvent.getLocalState()) return true;
                        CommonUtils.logInfo("DragListener card started");
                        // The drag shadow stands in for the card while the real view is hidden.
                        cardView.setVisibility(View.INVISIBLE);
                        Point p = new Point();
                        // The origin is the layout left/top at drag start, which centerOn uses
                        // later.
                        p.set(cardView.getLeft(), cardView.getTop());
                        setDragOrigin(p);
                        listener.onDragStarted(PuzzleCard.this);
                        return true;
                    case DragEvent.ACTION_DROP://放手
                        CommonUtils.logInfo("card  ACTION_DROP");
                        // Reported for a drop onto this card's view, whichever card is being
                        // dragged.
                        listener.onCardDropped();
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED://滑入
                        break;
                    case DragEvent.ACTION_DRAG_EXITED://滑出
                        break;
                    case DragEvent.ACTION_DRAG_ENDED://结束
                        if (view != dragEvent.getLocalState()) return true;
                        CommonUtils.logInfo("DragListener card  end");
                        // The card reappears only when its text is not the correct answer and
                        // interaction is still enabled; otherwise it stays hidden.
                        if (!listener.isAnswerCorrect(item.text) && !listener.isInteractionDisabled()) {
                            cardView.setVisibility(View.VISIBLE);
                        }
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION://拖动中
                        break;
                    default:
                        break;
                }

                // Returning true keeps this view receiving the drag's later events.
                return true;
            }
        });
    }

    public void centerOn(int x, int y) {
        // The offsets are added to the card's current position, so the centre lands on (x, y) only
        // while the card sits at dragOrigin. For example, origin (100, 50), size 80x40 and target
        // (300, 200) give offsets 160 and 130.
        int centerX = dragOrigin.x + (cardView.getWidth() / 2);
        int centerY = dragOrigin.y + (cardView.getHeight() / 2);
        cardView.offsetLeftAndRight(x - centerX);
        cardView.offsetTopAndBottom(y - centerY);
    }

    public void setPosition(int x, int y) {
        xSpring.setCurrentValue(x);
        ySpring.setCurrentValue(y);
    }

    public void setDragOrigin(Point dragOrigin) {
        this.dragOrigin = dragOrigin;
    }

    public void moveX(int x) {
        // Shifts by the difference from the current left, so the card ends with its left edge at
        // x.
        cardView.offsetLeftAndRight(x - cardView.getLeft());
    }

    public void moveY(int y) {
        cardView.offsetTopAndBottom(y - cardView.getTop());
    }

    public static interface CardListener {
        public void onCardDropped();

        public void onDragStarted(PuzzleCard card);

        public boolean isAnswerCorrect(String text);

        public boolean isInteractionDisabled();

        public boolean isAudioPlaying();
    }

    public final class DragTouchListener implements View.OnTouchListener {

        /**
         * Private constructor, so only PuzzleCard can create this listener.
         */
        private DragTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);
                // The view itself becomes the drag's local state, which the drag listener compares
                // against.
                v.startDrag(ClipData.newPlainText("dot", "Dot : " + v.toString()), shadow, v, 0);
                // Handler message 2 plays the audio 500 ms after touch-down.
                handler.sendEmptyMessageDelayed(2, 500);
            }
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // runs.
            return false;
        }


    }
}
