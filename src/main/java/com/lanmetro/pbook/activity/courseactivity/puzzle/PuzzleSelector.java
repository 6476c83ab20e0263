/*
 * Implements a drop target for a matching puzzle: a card dragged elsewhere on screen is dropped
 * here, and the host supplies the dragged card and hears of each outcome. A drop is accepted only
 * when the card's text equals this selector's item text; it then shows the card's picture in the
 * dot image, plays a star burst, marks the card as placed and lets a tap on the container replay
 * the card's audio. A rejected drop shows the picture, swings it, then hides it and asks the host
 * to reset that card. Long-pressing an accepted dot starts a new drag and clears the placed state.
 */
package com.lanmetro.pbook.activity.courseactivity.puzzle;

import android.animation.Animator;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.stats.StatisHelper;
import app.view.PuzzleCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.Utils;

import com.github.jinatonic.confetti.confetto.BitmapConfetto;

import static app.helpers.CommonUtils.hasText;
import static app.helpers.CommonUtils.loadImageWithDefaults;
import static app.helpers.CommonUtils.logException;
import static app.helpers.CommonUtils.logInfo;

public class PuzzleSelector extends RelativeLayout implements View.OnDragListener {

	/**
	 * True while this selector holds an accepted card; handleDrop refuses any further drop until
	 * the dot's long-press clears it.
	 */
	public boolean dropped = false;
	public ImageView firstImage;
	public ImageView dotImage;
	public Context context;
	/**
	 * Star images used by playBurstEffect; filled by initViews, so the burst relies on initViews
	 * having succeeded.
	 */
	public List<Bitmap> bitmaps;
	public ViewGroup container;
	
	/**
	 * The answer this selector accepts, matched against the dragged card by its text.
	 */
	public PuzzleItemBean item;
	public AudioManager audioManager;
	public PuzzleHost host;
	
	private void initViews() {
		try {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// When StatisHelper.syncPending is set, the _tv layout is inflated instead; both
			// layouts must provide img1, img2 and container.
			boolean isLauncherBox=false;
			if(StatisHelper.syncPending){
				isLauncherBox=true;
			}
			if(isLauncherBox){
				inflater.inflate(R.layout.selector_puzzle_layout_tv, this);
			}else{
				inflater.inflate(R.layout.selector_puzzle_layout, this);
			}
			firstImage= findViewById(R.id.img1);
			dotImage= findViewById(R.id.img2);
			
			// The dot starts hidden and only appears once a card is dropped.
			dotImage.setVisibility(View.GONE);
			firstImage.setVisibility(View.VISIBLE);
			container= findViewById(R.id.container);
			bitmaps=loadStarBitmaps();
		} catch (Exception e) {
			logException(e);
		}
	}
	
	public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // Example: a 400x400 image with a 10x10 request halves to 200, and the loop doubles the factor
    // while 200/factor stays above 10, ending at 32, so the decode is about 12x12.
    if (height > reqHeight || width > reqWidth) {

        final int heightRatio = height / 2;
        final int widthRatio = width / 2;

        // Largest power of two that still keeps both dimensions larger
        // than the requested height and width.
        while (heightRatio / inSampleSize > reqHeight
                && widthRatio / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
    }

    return inSampleSize;
}
	
	/**
	 * Two entries, yellow then white, decoded near 10x10 to keep particle bitmaps small.
	 */
	private List<Bitmap> loadStarBitmaps(){
		List<Bitmap> list=new ArrayList<Bitmap>();
		Bitmap yellowStar=decodeSampledBitmap(getResources(), R.drawable.puzzle_star_yellow, 10, 10);
		Bitmap whiteStar=decodeSampledBitmap(getResources(), R.drawable.puzzle_star_white, 10, 10);
		list.add(yellowStar);
		list.add(whiteStar);
		return list;
	}

	public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight){
	    // First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    // A bounds-only pass fills outWidth and outHeight without allocating pixels, so the sample
	    // size can be chosen before the real decode.
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeResource(res, resId, options);
	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    return BitmapFactory.decodeResource(res, resId, options);
	}
	
	/**
	 * Only this constructor registers itself as the drag listener, so drops reach onDrag.
	 */
	public PuzzleSelector(Context context) {
		super(context);
		this.context=context;
		initViews();
		setOnDragListener(this);
	}

	@Override
	public boolean onDrag(View v, DragEvent ev) {
		
			try {
				final int event = ev.getAction();
				switch (event) {
				case DragEvent.ACTION_DRAG_STARTED:
					logInfo("DragListener selecter start");
					break;
				case DragEvent.ACTION_DROP:
					logInfo("DragListener selecter drop");
					// Returning false for a rejected drop reports the drop as not consumed; every
					// other event, and any exception, returns true.
					if(!handleDrop(ev))return false;
					break;
				default:
					break;
				}
			} catch (Exception e) {
				logException(e);
			}
			return true;
	}
	
	private boolean handleDrop(DragEvent ev){
		try {
			// One accepted card per selector; a second drop is refused until the dot is
			// long-pressed.
			if(dropped)return false;
			PuzzleCard dragItem=host.getDragItem();
			boolean acccepted=dragItem!=null&&dragItem.item!=null&&dragItem.item.text.equals(item.text);
			if(acccepted){
				
				logInfo(dragItem.item.text+" 进入命中圈 DragListener");
				host.selectItem(this.item.text);
				showTargetDot(dragItem);
				playBurstEffect();
				// Setting dragging and dropped before onDropAccepted lets the host see the card as
				// placed when it is notified.
				dragItem.dragging=true;
				dropped=true;
				//通知拖拽成功
				host.onDropAccepted();
				final String audioPath=dragItem.audioPath;
				container.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Audio plays only while a card is placed and its dot shows, so a tap
						// after the dot was dragged away does nothing.
						if(dotImage.getVisibility()==View.VISIBLE&&dropped){
							if(!hasText(audioPath))return;
							Program program=new Program(audioPath, 18);
							audioManager.playProgram(program);
						}
					}
				});
				return true;
			}else{
				
				logInfo(dragItem.item.text+" 没有命中圈 DragListener");
				dotImage.setVisibility(View.VISIBLE);
				// On a wrong drop the dragged card's picture is shown briefly so the swing
				// animation has something to play on.
				loadImageWithDefaults(context, dotImage, dragItem.item.picture);
				playSwing(dragItem.item.text);
				dropped=false;
				return false;
			}
			
		} catch (Exception e) {
			logException(e);
		}
		return false;
	}
	
	private void showTargetDot(final PuzzleCard dragItem){
		dotImage.setVisibility(View.VISIBLE);
		loadImageWithDefaults(context, dotImage, dragItem.item.picture);
		
		dotImage.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				DragShadowBuilder shadowBuilder = new DragShadowBuilder(v);
				// The dot view itself is the drag's local state, so it can be dragged to another
				// target.
				v.startDrag(ClipData.newPlainText("dot", "Dot : " + v.toString()), shadowBuilder, v, 0);
				// The card matching this selector's item is marked as no longer placed, and
				// dropped is cleared so this selector accepts drops again.
				final PuzzleCard puzzleCard=host.findItem(item.text);
				if(puzzleCard!=null){
					puzzleCard.dragging=false;
				}
				dropped = false;
				host.notifyDragStarted();
				
				// INVISIBLE rather than GONE keeps the dot's space in the layout during the drag.
				dotImage.setVisibility(View.INVISIBLE);
				return true;
			}
		});
	}
	
	public void playSwing(final String name){
		try {
			// The host stays busy for the 800 ms swing; the end callback, or the catch if starting
			// fails, clears it.
			host.setBusy(true);
			YoYo.with(Techniques.Swing).duration(800).onEnd(new YoYo.AnimatorCallback() {
				
				@Override
				public void call(Animator animator) {
					try {
						dotImage.setVisibility(View.GONE);
						host.setBusy(false);
						// Runs after the animation, so the card is reset only once the swing has
						// finished.
						host.resetItem(name);
					} catch (Exception e) {
						logException(e);
					}
				}
			}).playOn(dotImage);
		} catch (Exception e) {
			host.setBusy(false);
			logException(e);
		}
			
	}
	
	// Star particle burst around a point in the upper part of the container
	public void playBurstEffect(){
		
		try {
			// With loadStarBitmaps this is 2, so each particle is randomly yellow or white.
			final int count=bitmaps.size();
			com.github.jinatonic.confetti.ConfettoGenerator bitmapProvider=new com.github.jinatonic.confetti.ConfettoGenerator() {
				
				@Override
				public com.github.jinatonic.confetti.confetto.Confetto generateConfetto(Random rand) {
				      Bitmap bitmap = bitmaps.get(rand.nextInt(count));
				      return new BitmapConfetto(bitmap);
				}
			};
			int cx=container.getWidth()/2;
			// Example: a 500x400 container gives cx 250 and cy (400/5)*2 = 160, and the bound
			// below spans x 130 to 370 and y 40 to 280.
			int cy=(container.getHeight()/5)*2;
			ConfettiSource position=new ConfettiSource(cx, cy);
			new com.github.jinatonic.confetti.ConfettiManager(context, bitmapProvider, position,container)
		    .setNumInitialCount(100)
		    .setEmissionRate(600.0f)
		    .setTTL(1100)
		    .setBound(new Rect(cx-120, cy-120, cx+120, cy+120))
		    .setVelocityX(0, 60)
		    .setVelocityY(0, 60)
		    .enableFadeOut(Utils.getDefaultAlphaInterpolator())
		    .setRotationalAcceleration(360f, 180)
		    .setTargetRotationalVelocity(360f)
		    .animate();
		} catch (Exception e) {
			logException(e);
		}
	}

	public PuzzleSelector(Context context, AttributeSet attr) {
		super(context, attr);
		this.context=context;
		initViews();
	}

	public PuzzleSelector(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		this.context=context;
		initViews();
	}
	
	// Callbacks into the screen that hosts the puzzle
	public interface PuzzleHost {
		void notifyDragStarted();

		void setBusy(boolean busy);

		void onDropAccepted();

		PuzzleCard findItem(String text);

		PuzzleCard getDragItem();

		void selectItem(String text);

		void resetItem(String text);
	}
	
}
