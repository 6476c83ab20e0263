/*
 * Draggable piece used by DragPageFragment. A touch-down or long press starts a platform drag with
 * the view itself as local state, and a touch-down also plays the piece's audio 500 ms later. On
 * its own drag it hides itself, records its origin and reports its slot to the DragCallback. When
 * the drag ends, it reappears unless the drop was accepted and reports none. A tap plays the audio
 * with a rotation cleared 700 ms later. setDragCallback, setDragPos and setInfo must be called
 * before use; the fragment does so in onCreateView.
 */
package com.lanmetro.pbook.activity.courseactivity.dragpage;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;

import app.drag.DragPageEntry;
import app.util2.StringUtil;

import app.logging.Logger;

public class DragableImageView2 extends ImageView implements View.OnDragListener,
		View.OnLongClickListener, View.OnClickListener {
	/**
	 * setCurrentPos gets this piece's slot at drag start and DragPos.none at drag end;
	 * getAudioManager supplies the player for the piece's audio.
	 */
	public interface DragCallback {
		void setCurrentPos(DragPos pos);

		AudioBtnManager getAudioManager();
	}

	private Spring xSpring;
	private Spring ySpring;
	private SpringConfig springConfig;
	private DragPos dragPos;
	private DragCallback dragCallback;
	private DragPageEntry itemInfo;
	/**
	 * Reset from left/top at each drag start; centerAt and the fragment's return animation both
	 * measure from it.
	 */
	public Point originPos;
	public Context context;
	private String logTag = "GXT";
	/**
	 * Message 1 clears the tap animation; message 2 plays the piece audio after a touch-down.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				clearAnimation();
				break;
			case 2:
				playItemAudio();
				break;
			}
		}
	};

	public DragableImageView2(Context context) {
		this(context, null);
	}

	public DragableImageView2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public DragableImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		springConfig = SpringConfig.fromOrigamiTensionAndFriction(140, 7);
		initSprings();
		this.setOnLongClickListener(this);
		this.setOnDragListener(this);
		this.setOnClickListener(this);
		setOnTouchListener(new DragTouchListener());
	}

	public final class DragTouchListener implements OnTouchListener {
		private DragTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Acts only on ACTION_DOWN. Returning false leaves the event to the view's own click
			// and long-click handling.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
						v);
				// The view passed as local state is what onDrag compares against to tell the
				// dragged piece from the others.
				v.startDrag(ClipData.newPlainText("dot", "Dot : "
						+ v.toString()), shadowBuilder, v, 0);
				// 按下后延时播放音频
				handler.sendEmptyMessageDelayed(2, 500);
			}
			return false;
		}
	}

	private void initSprings() {
		SpringSystem springSystem = SpringSystem.create();
		xSpring = springSystem.createSpring();
		ySpring = springSystem.createSpring();

		xSpring.addListener(new SimpleSpringListener() {
			@Override
			public void onSpringUpdate(Spring spring) {
				int val = (int) spring.getCurrentValue();
				setScreenX(val);
			}
		});

		ySpring.addListener(new SimpleSpringListener() {
			@Override
			public void onSpringUpdate(Spring spring) {
				int val = (int) spring.getCurrentValue();
				setScreenY(val);

			}
		});

		// Set the springs to use the SpringConfig we chose above.
		xSpring.setSpringConfig(springConfig);
		ySpring.setSpringConfig(springConfig);

	}

	/**
	 * Plays only when the entry, its item and a non-empty audio path exist; otherwise it does
	 * nothing. Any exception, including a missing callback, is logged and not rethrown.
	 */
	private void playItemAudio() {
		try {
			if (itemInfo != null && itemInfo.item != null
					&& StringUtil.isStringNotEmpty(itemInfo.item.getAudio())) {
				Program program = new Program();
				program.setSource(itemInfo.item.getAudio());
				program.setIntent(new Programintent());
				program.g.intentype = Programintent.DRAGPAGE;
				program.f = false;
				program.h = -100;
				dragCallback.getAudioManager().play(program);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

    /**
     * Sets the springs' end values; their listeners then move the view step by step.
     */
    public void animateTo(int x, int y) {
        xSpring.setEndValue(x);
        ySpring.setEndValue(y);
    }




    public void setDragCallback(DragCallback dragCallback) {
		this.dragCallback = dragCallback;
	}

	/**
	 * Computes the move from the centre of originPos, not from the current place, and adds it to
	 * the current offset, so it assumes the view still sits at its origin. Example: origin
	 * (100,200), size 80×60, point (300,300) gives centre (140,230) and a shift of (160,70), which
	 * moves the view to left 260, top 270.
	 */
	public void centerAt(int x, int y) {
		int tx = originPos.x + getWidth() / 2;
		int ty = originPos.y + getHeight() / 2;
		int dx = x - tx;
		int dy = y - ty;
		offsetLeftAndRight(dx);
		offsetTopAndBottom(dy);
	}

	public DragPos getDragPos() {
		return dragPos;
	}

	public DragPageEntry getInfo() {
		return itemInfo;
	}

	// move it immediately to specific screen coordinates
	public void snapTo(int x, int y) {
		xSpring.setCurrentValue(x);
		ySpring.setCurrentValue(y);
	}

	@Override
	public void onClick(View v) {
		// Plays the same audio as playItemAudio and adds a rotation that message 1 clears 700 ms
		// later. Nothing happens when the item has no audio.
		try {
			if (itemInfo != null && itemInfo.item != null
					&& StringUtil.isStringNotEmpty(itemInfo.item.getAudio())) {
				Program program = new Program();
				program.setSource(itemInfo.item.getAudio());
				program.setIntent(new Programintent());
				program.g.intentype = Programintent.DRAGPAGE;
				program.f = false;
				program.h = -100;
				dragCallback.getAudioManager().play(program);
				Animation ani = AnimationUtils.loadAnimation(context,
						R.anim.englishcourse_rotate_animation);
				startAnimation(ani);

				handler.sendEmptyMessageDelayed(1, 700);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		switch (event.getAction()) {
		// Every piece hears the start of every drag; only the dragged one hides itself, reports
		// its slot and records where it was.
		case DragEvent.ACTION_DRAG_STARTED:
			if (v != (View) event.getLocalState()) {
				// do nothing.return true make other view know it...
				return true;
			}
			this.setVisibility(View.INVISIBLE);
			this.dragCallback.setCurrentPos(this.dragPos);
			Point originPos = new Point();
			originPos.set(this.getLeft(), this.getTop());
			this.setOriginPos(originPos);
			Log.d(logTag, "image1 ACTION_DRAG_STARTED");
			break;

		case DragEvent.ACTION_DRAG_ENTERED:
			Log.d(logTag, "image1 ACTION_DRAG_ENTERED");
			break;
		case DragEvent.ACTION_DRAG_LOCATION:
			Log.d(logTag, "image1 ACTION_DRAG_LOCATION");
			break;

		case DragEvent.ACTION_DRAG_EXITED:
			Log.d(logTag, "image1 ACTION_DRAG_EXITED");
			break;
		// A piece refuses drops onto itself, so a drop there ends the drag with a false result.
		case DragEvent.ACTION_DROP:
			Log.d(logTag, "image1 ACTION_DROP" + " x["
					+ event.getX() + "], y [" + event.getY() + "].");
			return false;
		case DragEvent.ACTION_DRAG_ENDED:
			// Only the dragged piece reacts to the end; the others return at once.
			if (v != (View) event.getLocalState()) {
				return true;
			}
			Log.d(logTag, "image1 ACTION_DRAG_ENDED" + " x[" + event.getX() + "], y ["
					+ event.getY() + "] " + event.getResult());
			// Clears the selection after the fragment has handled the drop. A drop that nothing
			// took (a line that refused it) shows the piece again where it was.
			if (!event.getResult()) this.setVisibility(View.VISIBLE);
			this.dragCallback.setCurrentPos(DragPos.none);
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public boolean onLongClick(View v) {
		// Starts the same drag as a touch-down. Returning true consumes the long click.
		View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
		v.startDrag(
				ClipData.newPlainText("dot", "Dot : " + v.toString()),
				shadowBuilder, v, 0);

		return true;
	}


	public void setDragPos(DragPos dragPos) {
		this.dragPos = dragPos;
	}

	public void setInfo(DragPageEntry info) {
		this.itemInfo = info;
	}

	public void setOriginPos(Point originPos) {
		this.originPos = originPos;
	}

    public void setScreenX(int x) {
		// setScreenX() works by offsetting an item by the difference between
		// the desired screen position and the current one.
		this.offsetLeftAndRight(x - this.getLeft());
	}

    public void setScreenY(int y) {
		// setScreenY() works by offsetting an item by the difference between
		// the desired screen position and the current one.
		this.offsetTopAndBottom(y - this.getTop());
	}
}
