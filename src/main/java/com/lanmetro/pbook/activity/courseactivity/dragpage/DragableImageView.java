/*
 * Image view moved by two Rebound springs, one per axis; every spring update offsets the view so
 * its left or top equals the spring's value. A pending target lives in targetX/targetY. centerAt
 * and the addTarget methods set it, and settle animates there with overshoot clamped.
 * returnToOrigin instead starts the springs from the current place and animates to originPos with
 * overshoot allowed, so originPos must be set before it is called.
 */
package com.lanmetro.pbook.activity.courseactivity.dragpage;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class DragableImageView extends ImageView  {
	private Spring xSpring;
	private Spring ySpring;
	private SpringConfig springConfig;
	public Point originPos;
    /**
     * Integer.MIN_VALUE marks "no target yet"; settle returns without moving while either value is
     * unset.
     */
    private int targetX=Integer.MIN_VALUE;
    private int targetY=Integer.MIN_VALUE;
    public DragableImageView(Context context) {
		this(context, null);
	}

	public DragableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public DragableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Both springs share this config, built from Origami tension 140 and friction 7.
		springConfig = SpringConfig.fromOrigamiTensionAndFriction(140, 7);
		initSprings();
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

	// move it immediately to specific screen coordinates
    private void snapTo(int x, int y) {
        // Called with the view's current left/top so the next animateTo starts from where the view
        // already is.
        xSpring.setCurrentValue(x);
        ySpring.setCurrentValue(y);
    }

    public void animateTo(int x, int y) {
        xSpring.setEndValue(x);
        ySpring.setEndValue(y);
    }
    public int addTargetX(int delta){
        return targetX+=delta;
    }
    public int addTargetY(int delta){
        return targetY+=delta;
    }
    /**
     * Clamping is turned off so the way back may overshoot and bounce. The shared config is
     * reapplied, and the targets are reset to the origin.
     */
    public void returnToOrigin(){
        xSpring.setOvershootClampingEnabled(false);
        ySpring.setOvershootClampingEnabled(false);
        xSpring.setSpringConfig(springConfig);
        ySpring.setSpringConfig(springConfig);
		Point originPos = this.originPos;
		snapTo(getLeft(),getTop());
        animateTo(targetX = originPos.x, targetY = originPos.y);
    }

    /**
     * Target left is x minus half the measured width, and target top is y minus that same half
     * width. For a 100 px view at (300,400), the target becomes (250,350).
     */
    public void centerAt(int x, int y) {
        int hw=getMeasuredWidth()/2;
        this.targetX=x-hw;
        this.targetY=y-hw;
    }

    /**
     * With clamping on, the springs stop at the target instead of swinging past it.
     */
    public void settle(){
        if (this.targetX==Integer.MIN_VALUE||this.targetY==Integer.MIN_VALUE)
            return;
        xSpring.setOvershootClampingEnabled(true);
        ySpring.setOvershootClampingEnabled(true);
        animateTo(this.targetX, this.targetY);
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
