/*
 * Drives one page of a read-along exercise. It binds the views from the fragment's root view and
 * splits the page text into words with character ranges and timestamps. While the page audio
 * plays, it highlights the word under the player's position. One Handler runs three
 * self-rescheduling loops keyed by message code: 1 ticks the recording timer, 20 refreshes
 * homework playback, and 100 moves the word highlight. bindFragment has to run first, because
 * every other method reads fragment, pageBean or the bound views.
 */
package app.garbedor;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.FragmentGarbeDor;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.bean.activity.telralio.TeeItemBean;
import com.lanmetro.pbook.bean.activity.garbedor.GarbeDorPageBean;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;
import app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class GarbeDorPageController2 {

	private TextView doRecordingLeftTime;
	private TextView myRecordText;
	private TextView doRecordText;
	private RelativeLayout doRecordingLayout;
	private ImageView doRecordButton;
	private RelativeLayout playingLayout;
	private ImageView playImage;
	private ImageView myRecordImage;
	private ImageView doRecordImage;
	private TextView playingLeftTime;
	
	public ImageView pageImage;
	private SpanTextView spanText;
    /**
     * Word ranges over pageBean.txt with inclusive start and end character indices. parseTeeItems
     * refills this list, and case 100 looks words up in it by player position.
     */
    public List<TeeItemBean> teeItems = new ArrayList<TeeItemBean>();
    /**
     * songIndex cycles 1, 2, 3 to pick the frame of the image span tagged "1". tickCount counts
     * highlight ticks between frame swaps. resetPlayback sets both back.
     */
    public int songIndex = 1;
    public int tickCount = 0;
    public long playStartTime = -1;
    public int currentTeeIndex = 0;
	
	private Stepmodelinfo stepModelInfo;
    
	public FragmentGarbeDor fragment;
	
	/**
	 * Each case re-posts its own message at the end, so a loop ends as soon as one of its guards
	 * returns early.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 1:
					// A recording_startime of -1 means no recording is being timed, so the timer
					// loop stops without re-posting.
					if (stepModelInfo.getCustomModelInfoBean().recording_startime != -1) {
						long curtime = System.currentTimeMillis();
						// Whole elapsed seconds by integer division. For example, 31500 ms gives
						// 31, which passes the limit below.
						long time = (curtime - stepModelInfo.getCustomModelInfoBean().recording_startime) / 1000;
						CommonUtils.logInfo("curtime " + curtime + "  startime "
								+ stepModelInfo.getCustomModelInfoBean().recording_startime + "  " + time);
						// recordings are limited to 30 seconds
						if (time > 30) {
							if (fragment.activity.recorder
									.isRecording()) {
								fragment.activity.recorder.stop();
							}
							Toast.makeText(fragment.activity, R.string.record_hint, Toast.LENGTH_LONG)
									.show();
							// Clearing the start time stops any case 1 message still queued from
							// counting against the old recording.
							stepModelInfo.getCustomModelInfoBean().recording_startime = -1;
						} else {
							StringBuilder builder = new StringBuilder("");
							builder.append(time);
							doRecordingLeftTime.setText(builder.toString());
							// Shows elapsed seconds and re-posts every 800 ms, so the shown value
							// never lags more than one tick behind.
							handler.sendEmptyMessageDelayed(1, 800);
						}
					}
					// 录音时间更新
					break;
				case 20: {
						Program program = (Program)msg.obj;
						// Stops the loop once the player moved to another file or stopped. The
						// final view refresh then comes from onProgramFinished.
						if (!(fragment.pageBean.homeworkItem).getPath().equals(program.url)) {
							return;
						}
						// 播放/录音状态更新
						if (!fragment.activity.player
								.isPlaying()) {
							return;
						}
						
						showHomeworkView();
						
						{
							Message m = new Message();
							m.obj = program;
							m.what = 20;
							handler.sendMessageDelayed(m, 800);
						}
					}
					break;
				case 100: {
						
						Program program = (Program)msg.obj;
						// Only the page audio drives highlighting; any other program ends this
						// loop.
						if (!fragment.pageBean.audiourl.equals(program.url)) {
							return;
						}
						// 播放/录音状态更新
						if (!fragment.activity.player
								.isPlaying()) {
							return;
						}
						
						long pt = fragment.activity.player
								.getPosition();
						// getCurTeeIndex gives -1 when the position falls on no word. In that case
						// the loop polls again after 20 ms instead of 50 ms.
						int curTeeIndex = TeeItemBean.getCurTeeIndex(pt, teeItems);
						Message m = new Message();
						m.obj = program;
						m.what = 100;
						if (curTeeIndex != -1) {
							// Paints the word just before the current one black, then the current
							// one red. Adding 1 to the inclusive end makes the range cover the
							// word's last character.
							int preIndex = curTeeIndex - 1;
							if (preIndex >=0) {
								TeeItemBean teeItemBeanPre = teeItems.get(preIndex);
								spanText.setTextColorSpan(
										teeItemBeanPre.start, teeItemBeanPre.end + 1,
										fragment.getResources().getColor(R.color.black));
							}
							TeeItemBean curTeeItemBean = teeItems.get(curTeeIndex);
							spanText.setTextColorSpan(
									curTeeItemBean.start, curTeeItemBean.end + 1,
									fragment.getResources().getColor(R.color.red));

							// The counter runs 0 to 4 over five word-ticks, so the frame advances
							// about every 250 ms at the 50 ms pace. It goes 1 to 2 to 3 and back
							// to 1.
							if (tickCount >= 4) {
								tickCount = 0;
								switch (songIndex) {
								case 1: {
									spanText.removeImageSpan("1");
									spanText.setImageSpan(R.drawable.garbedor_song_2, "1");
									songIndex = 2;
								}
									break;
								case 2: {
									spanText.removeImageSpan("1");
									spanText.setImageSpan(R.drawable.garbedor_song_3, "1");
									songIndex = 3;
								}
									break;
								case 3: {
									spanText.removeImageSpan("1");
									spanText.setImageSpan(R.drawable.garbedor_song_1, "1");
									songIndex = 1;
								}
									break;
								}
							} else {
								tickCount++;
							}
							handler.sendMessageDelayed(m, 50);
							currentTeeIndex = curTeeIndex;
						} else {
							handler.sendMessageDelayed(m, 20);
						}
					}
					break;
				}
			} catch (Exception e) {
				// An exception thrown before the re-post ends that loop; it is only logged.
				CommonUtils.logException(e);
			}
		}
	};
	
	/**
	 * Trial pages hide the recording and playback areas, and both buttons only show a toast.
	 */
	private void setTryMode() {
		playingLayout.setVisibility(View.GONE);
		doRecordingLayout.setVisibility(View.GONE);
		doRecordImage.setVisibility(View.GONE);
		myRecordImage.setVisibility(View.GONE);

		playImage.setImageResource(R.drawable.garbedor_unplay);

		doRecordButton.setImageResource(R.drawable.garbedor_unrecord);
		doRecordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonUtils.showShortToast(fragment.getString(R.string.cur_practical_version));
			}
		});

		playImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtils.showShortToast(fragment.getString(R.string.cur_practical_version));
			}
		});

	}
	
	/**
	 * Returns null when the fragment holds no page bean. Otherwise it carries the page position so
	 * the player can tie playback back to this page.
	 */
	private Program buildAudioProgram() {
		GarbeDorPageBean pageBean = fragment.pageBean;
		if (pageBean == null) {
			return null;
		}

		CommonUtils.appHelper
				.resolveTempResPath(fragment.activity, fragment.pageBean.audiourl, IGxtConstants.TempResType.audio);
		Program program = new Program(fragment.pageBean.audiourl,21);
		program.pagePos = fragment.pageBean.pagePos;
		return program;
	}
	
	/**
	 * Same as buildAudioProgram but for the recorded homework file; callers only reach it when
	 * homeworkItem is set.
	 */
	private Program buildHomeworkProgram() {
		GarbeDorPageBean pageBean = fragment.pageBean;
		if (pageBean == null) {
			return null;
		}

		CommonUtils.appHelper
				.resolveTempResPath(fragment.activity, fragment.pageBean.homeworkItem.getPath(), IGxtConstants.TempResType.audio);
		Program program = new Program(fragment.pageBean.homeworkItem.getPath(),21);
		program.pagePos = fragment.pageBean.pagePos;
		return program;
	}
	
	/**
	 * Trial pages skip the record and homework setup entirely.
	 */
	private void updateView() {
		if (fragment.pageBean.isTry) {
			setTryMode();
			return;
		}
		setupRecordView();
		showHomeworkView();
	}
	
	/**
	 * With no homework, shows a grey play icon and hides the score. Otherwise it shows the score,
	 * and if the player is on this homework file it also shows the playing layout with the
	 * position in whole seconds. Case 20 calls this every 800 ms.
	 */
	private void showHomeworkView() {
		playingLayout.setVisibility(View.GONE);
		myRecordText.setVisibility(View.VISIBLE);

		if (fragment.pageBean.homeworkItem == null) {
			playImage.setImageResource(R.drawable.garbedor_unplay);
			myRecordImage.setVisibility(View.GONE);
		} else {
			playImage.setImageResource(R.drawable.garbedor_play);
			myRecordImage.setVisibility(View.VISIBLE);
			myRecordText.setVisibility(View.INVISIBLE);

			setScoreImage(myRecordImage, fragment.pageBean.homeworkItem);

			if (fragment.activity.player.isPlaying()) {
				Program p = fragment.activity.player.getCurrentProgram();
				if (p.url.equals(fragment.pageBean.homeworkItem.getPath())) {
					playingLayout.setVisibility(View.VISIBLE);
					myRecordText.setVisibility(View.INVISIBLE);

					playImage.setImageResource(R.drawable.fread_txt_play);
					{
						StringBuilder builder = new StringBuilder("");
						builder.append(fragment.activity.player
								.getPosition()/1000);
						playingLeftTime.setText(builder.toString());
					}
				}
			}

			// The listener is rebound on each call, so repeated refreshes leave one handler.
			playImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (fragment.pageBean.homeworkItem != null) {
						fragment.activity.player.playProgram(getHomeworkProgram(GarbeDorPageController2.this));
					}
				}
			});

		}
	}
	
	/**
	 * Puts the record controls into their idle state and wires the record button.
	 */
	private void setupRecordView() {
		doRecordingLayout.setVisibility(View.GONE);
		doRecordImage.setVisibility(View.GONE);

		doRecordButton.setImageResource(R.drawable.garbedor_unrecord);
		doRecordText.setText(R.string.click_record);

		doRecordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only starts when the recorder is idle. Before recording, it clears the highlight
				// and homework playing state.
				if (!fragment.activity.recorder
						.isRecording()) {
					resetPlayback();

					showHomeworkView();
					fragment.activity.startRecording(fragment.pageBean.model_id);
					// Starts the case 1 timer, which only counts while the step model's
					// recording_startime is not -1.
					handler.sendEmptyMessageDelayed(1, 10);
					doRecordText.setText(R.string.click_end);
					doRecordButton.setImageResource(R.drawable.garbedor_record);
					doRecordingLayout.setVisibility(View.VISIBLE);
					// Tapping the recording layout restores the idle button and text, then stops
					// the recorder if it is still running.
					doRecordingLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							doRecordButton
									.setImageResource(R.drawable.garbedor_unrecord);
							doRecordingLayout.setVisibility(View.GONE);
							doRecordText.setText(R.string.click_record);
							if (fragment.activity.recorder
									.isRecording()) {
								fragment.activity.recorder
										.stop();
							}
						}
					});

				}
			}
		});
	}
	
	/**
	 * The score is the number after the first ':' of getStep_properties_scores. For example, "x:2"
	 * selects fread_gz_2, and values outside 0 to 3 fall back to fread_gz_0. A string without ':'
	 * or with a non-number throws, and the image is left unchanged.
	 */
	private void setScoreImage(ImageView imageView, Gethomeworkinfo item) {
		try {
			String step_properties_scores = item.getStep_properties_scores();
			Integer score = Integer.valueOf(step_properties_scores
					.split(":")[1]);
			switch (score) {
			case 0:

				imageView.setImageResource(R.drawable.fread_gz_0);

				break;
			case 1:

				imageView.setImageResource(R.drawable.fread_gz_1);

				break;
			case 2:

				imageView.setImageResource(R.drawable.fread_gz_2);

				break;

			case 3:

				imageView.setImageResource(R.drawable.fread_gz_3);

				break;
			default:
				imageView.setImageResource(R.drawable.fread_gz_0);
				break;
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	/**
	 * On a visible page, restarts the page audio from the start with fresh highlighting. On a
	 * hidden page, clears the highlight, resets the record controls and cancels, rather than
	 * stops, any recording in progress.
	 */
	public void refreshRecordState() {
		if (fragment.visible && fragment.activity != null) {
			resetPlayback();
			fragment.activity.resetMedia();
			fragment.activity.player.playProgram(buildAudioProgram());
		}

		if (!fragment.visible) {
			resetPlayback();
			doRecordButton
					.setImageResource(R.drawable.garbedor_unrecord);
			doRecordingLayout.setVisibility(View.GONE);
			doRecordText.setText(R.string.click_record);
			if (fragment.activity.recorder
					.isRecording()) {
				CommonUtils.logInfo("取消录音");
				fragment.activity.recorder
						.cancel();
			}
		}
	}
	
    /**
     * Starts the matching loop 30 ms after playback begins: page audio gets code 100, anything
     * else gets code 20.
     */
    public void scheduleProgramUpdate(Program program) {
    	if (program.url.equals(fragment.pageBean.audiourl)) {
			Message m = new Message();
			m.obj = program;
			m.what = 100;
	        this.handler.sendMessageDelayed(m, 30);
    	} else {
			Message m = new Message();
			m.obj = program;
			m.what = 20;
	        this.handler.sendMessageDelayed(m, 30);
    	}
    }
	
	/**
	 * Order matters here. The step model lookup comes first, then the views must be bound before
	 * resetPlayback and updateView touch them. The word list must exist before any case 100 tick
	 * reads it.
	 */
	public void bindFragment(FragmentGarbeDor fragment) {
		this.fragment = fragment;
		stepModelInfo = fragment.activity.pageManager
				.findStepModel(fragment.pageBean.model_id);
		if (fragment.visible) {
			fragment.activity.resetMedia();
		}

		spanText = fragment.rootView
				.findViewById(R.id.txt);
		pageImage = fragment.rootView
				.findViewById(R.id.img);
		playImage = fragment.rootView
				.findViewById(R.id.img_myrecord);
		myRecordImage = fragment.rootView
				.findViewById(R.id.rlt_myrecord);
		myRecordText = fragment.rootView
				.findViewById(R.id.txt_myrecord);
		playingLeftTime = fragment.rootView
				.findViewById(R.id.playing_leftime);
		playingLayout = fragment.rootView
				.findViewById(R.id.lay_playing);
		doRecordButton = fragment.rootView
				.findViewById(R.id.img_dorecord);
		doRecordImage = fragment.rootView
				.findViewById(R.id.rlt_dorecord);
		doRecordText = fragment.rootView
				.findViewById(R.id.txt_domyrecord);
		doRecordingLeftTime = fragment.rootView
				.findViewById(R.id.dorecoding_leftime);
		doRecordingLayout  = fragment.rootView
			.findViewById(R.id.lay_dorecording);
		
		parseTeeItems();

		resetPlayback();
		
		String imgurl = CommonUtils.appHelper
				.resolveTempResPath(fragment.activity, fragment.pageBean.imgurl, IGxtConstants.TempResType.img);

		CommonUtils.loadImageWithDefaults(fragment.getActivity(),
				pageImage, imgurl);

		if (fragment.visible) {
			fragment.activity.player.playProgram(buildAudioProgram());
		}

		// Tapping the text restarts the page audio with highlighting reset.
		spanText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetPlayback();
				GarbeDorPageController2.this.fragment.activity.player.playProgram(getAudioProgram(GarbeDorPageController2.this));
			}
		});

		updateView();
	}
	
	/**
	 * Static accessors let other classes reach private members of a given controller.
	 */
	public static Program getAudioProgram(GarbeDorPageController2 ctrl) {
		return ctrl.buildAudioProgram();
	}
	
	public static Program getHomeworkProgram(GarbeDorPageController2 ctrl) {
		return ctrl.buildHomeworkProgram();
	}
	
	public static void updateHomeworkView(GarbeDorPageController2 ctrl) {
		ctrl.showHomeworkView();
	}
	
	public static SpanTextView getSpanTextView(GarbeDorPageController2 ctrl) {
		return ctrl.spanText;
	}
	
    /**
     * Page audio ending clears the highlight; anything else ending refreshes the homework area so
     * the playing layout hides.
     */
    public void onProgramFinished(Program p) {
    	if (p.url.equals(fragment.pageBean.audiourl)) {
    		resetPlayback();
    	} else {
    		showHomeworkView();
    	}
    }
    
    public static RelativeLayout getDoRecordingLayout(GarbeDorPageController2 ctrl) {
    	return ctrl.doRecordingLayout;
    }
    
    public static Stepmodelinfo getStepModelInfo(GarbeDorPageController2 ctrl) {
    	return ctrl.stepModelInfo;
    }
    
    public static TextView getDoRecordingLeftTime(GarbeDorPageController2 ctrl) {
    	return ctrl.doRecordingLeftTime;
    }
    
    public static ImageView getDoRecordButton(GarbeDorPageController2 ctrl) {
    	return ctrl.doRecordButton;
    }
    
    public static TextView getDoRecordText(GarbeDorPageController2 ctrl) {
    	return ctrl.doRecordText;
    }
    
	/**
	 * Splits the text on newlines and spaces, then finds each word with indexOf starting after the
	 * previous word, so repeated words map to successive occurrences. For example, "Hi
	 * there\nfriend" gives Hi 0..1, there 4..8 and friend 10..15.
	 */
	public void parseTeeItems() {
		String text = fragment.pageBean.txt;
		String[] timestamps = fragment.pageBean.timestamp.split(",");
		
		String[] lines = text.split("\n+");
		List<String> words = new ArrayList<String>();
		for (String l : lines) {
			if (l != null && !l.trim().isEmpty()) {
				
				String line = l.trim().replaceAll("\r|\n", "").trim();
				String[] items = line.split(" +");
				if (items != null) {
					for (String item : items) {
						if (item != null && !item.isEmpty()) {
							words.add(item.trim());
						}
					}
				}
			}
		}
		
        List<TeeItemBean> news = new ArrayList<TeeItemBean>();
        int pos_pre = 0;
        for (int i = 0;i < words.size();i++) {
            String item = words.get(i);
            int pos = text.indexOf(item, pos_pre);
            int pos_end = item.length() + pos;
            TeeItemBean teeItemBean = new TeeItemBean();
            teeItemBean.letter = item;
            teeItemBean.start = pos;
            teeItemBean.end = pos_end - 1;
            news.add(teeItemBean);
            pos_pre = pos_end;
            CommonUtils.logInfo("词组 " + teeItemBean.letter + " 开始值 " + teeItemBean.start + " 结束值 " + teeItemBean.end + " pos " + pos_pre);
        }
        
        teeItems.clear();
        teeItems.addAll(news);
        
        // A count mismatch is only logged; timestamps are then paired by position.
        if (timestamps.length != teeItems.size()) {
        	Logger.warn("时间戳不符");
        }
        
        // Extra timestamps are ignored, and words past the end of the timestamp list keep no
        // timestamp.
        for (int i = 0;i < teeItems.size();i++) {
            if (i < timestamps.length) {
            	String t = timestamps[i];
            	t = t.trim().replaceAll("\r|\n", "");
                teeItems.get(i).timestamp = t;
            }
        }
	}
	
    /**
     * Re-applies view state from the current page bean without rebinding views.
     */
    public void refresh() {
    	updateView();
    }
    
    /**
     * Does nothing before bindFragment binds spanText. It rebuilds the text with two trailing
     * spaces and puts back the first song frame as image span "1". It also resets the frame, tick
     * and word counters so the next highlight loop starts fresh.
     */
    public void resetPlayback() {
    	if (spanText != null) {
    		songIndex = 1;
    		currentTeeIndex = 0;
    		tickCount = 0;
    		spanText.clearSpans();
    		spanText.removeImageSpan("1");
    		spanText.setText(fragment.pageBean.txt + "  ");
    		spanText.setImageSpan(R.drawable.garbedor_song_1, "1");
    	}
    }

}
