/*
 * Binds each row of a paper-detail list. A row that carries a paper detail and no comment text
 * becomes the article header, which is rebuilt from audio, text, image and web blocks. Any other
 * row shows one comment with its sub-comments, or an empty placeholder. Several clicks are passed
 * on as numbered messages to the handler given to the constructor, and audio playback goes through
 * broadcasts and the RadioService when one is bound. curRadioBtn is shared by all header rows and
 * marks the audio button made current most recently. Liking, unliking and sub-comment paging post
 * JSON to the server, and their callbacks update the bound CommentList and its row.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.LanneNoActivity;
import com.lanmetro.pbook.activity.home.TwolevercmtViewer;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.newspaper.CommentBean;
import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.Modelbean;
import com.lanmetro.pbook.bean.newspaper.Papercmt;
import com.lanmetro.pbook.bean.newspaper.PaperdetailBean;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.RadioBtnV2;

import app.radio.RadioBroadcaster;
import app.radio.RadioService;

import app.bitmap.RoundedBitmapTransform;

import app.ui.holder.ViewHolder;

import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.net.callback.FileUploadCallback;

import app.stats.StatisHelper;

import app.logging.Logger;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;

/**
 * setConvert overrides the base adapter's per-row binding and receives a ViewHolder that may still
 * show an earlier item, so every branch sets the visibility of each view it controls.
 */
public class PaperCommentAdapter extends MyBaseAdapter<CommentList> {

	/**
	 * Besides Glide, broadcasts and resources, the response callbacks cast this to Activity, so a
	 * non-Activity context makes those callbacks fail into their catch blocks.
	 */
	private Context m_context;
	private LanneNoActivity mActivity;

	/**
	 * Public reference to the admiration-count view of the header row that was bound last; it is
	 * reassigned on every header bind.
	 */
	public TextView cur_info_agree_homepage_bottom;

	/**
	 * May be null. Every playback path checks it when the click happens, because the listeners
	 * read this field and do not keep a copy.
	 */
	private RadioService m_service;

	/**
	 * Shared across header rows so that starting one audio block can reset the button of the block
	 * that was playing before.
	 */
	public RadioBtnV2 curRadioBtn = null;

	/**
	 * The owner's handler; clicks and request progress reach it as messages with codes such as 22,
	 * 25, 32, 41, 51, 56, 57 and 58.
	 */
	private Handler mhandler;

	public PaperCommentAdapter(Context context, int layoutResId,
			List<CommentList> data, RadioService service, Handler handler) {
		super(context, layoutResId, data);
		this.m_context = context;
		this.m_service = service;
		this.mhandler = handler;

	}

	// 设置服务对象
	public void initRadioSrevice(RadioService service) {
		// Takes effect on the next click or bind, since the listeners look up m_service when they
		// run.
		this.m_service = service;
	}

	/**
	 * Payload for message 1 on the handler below.
	 */
	public class PhotoLoadInfo {
		public String imageUrl;
		public ImageView imageView;
	}

	/**
	 * Built with no Looper argument, so it uses the looper of the thread that creates the adapter;
	 * what 1 loads the URL into the view with a placeholder and a rounded transform of radius 10.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				PhotoLoadInfo info = (PhotoLoadInfo) msg.obj;
				Glide.with(m_context)
						.load(info.imageUrl).placeholder(R.drawable.empaybanner_bg)
						.transform(new RoundedBitmapTransform(
								m_context, 10)).into(info.imageView);

			}
		};
	};

	/**
	 * A row is a comment row when it has no paper detail or has non-empty comment text. For
	 * example, detail present and comment "" gives the header, and detail present and comment "hi"
	 * gives the comment layout. Any exception leaves the row partly bound and is only printed.
	 */
	@Override
	public void setConvert(ViewHolder holder, CommentList t) {
		try {
			// 判断是否有modelBean
			if (t.getPaperdetailBean() == null
					|| !StringUtil.isStringEmpty(t.getComment())) {
				// A comment row flagged empty shows only the placeholder layout.
				if (t.isEmpty()) {
					holder.findView(R.id.lay_homepage).setVisibility(View.GONE); 
					holder.findView(R.id.lay_comment).setVisibility(View.GONE);
					holder.findView(R.id.lay_empty_comment).setVisibility(View.VISIBLE);
				} else {
					holder.findView(R.id.lay_homepage).setVisibility(View.GONE);
					holder.findView(R.id.lay_comment).setVisibility(View.VISIBLE);
					holder.findView(R.id.lay_empty_comment).setVisibility(View.GONE);
					// 留言列表
					handleCommentInfo(holder, t);
				}

			} else {
				holder.findView(R.id.lay_homepage).setVisibility(View.VISIBLE);
				holder.findView(R.id.lay_comment).setVisibility(View.GONE);
				holder.findView(R.id.lay_empty_comment).setVisibility(View.GONE);
				// 首页
				handleHomepage(holder, t);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fills the comment texts, avatar, like icon, optional photo and sub-comment list, then wires
	 * the more, reply, like and delete clicks. The listeners capture this comment, so a recycled
	 * row replaces them on its next bind.
	 */
	private void handleCommentInfo(ViewHolder holder, final CommentList comment) {
		try {
			// Floor 3 is shown as "3Floor".
			holder.setCharSequence(R.id.info_floor, String.valueOf(comment.getFloor()+"Floor"));
			holder.setCharSequence(R.id.info_author_cmt, comment.getCustomer_name());
			holder.setCharSequence(R.id.info_thumbs, comment.getComment_admiration_count());
			holder.setCharSequence(R.id.info_date_cmt,comment.getComment_date());
			holder.setCharSequence(R.id.info_cmt, comment.getComment());
			ImageView headImageView = holder.findView(R.id.img_head);
			DrawableUtil.displayAvatarFallback(headImageView, comment.getCustomer_photo());

			// Status "1" shows the liked icon and anything else shows the unliked one; the like
			// click below uses "0" to choose between like and unlike.
			if (comment.getComment_admiration_status().equals("1")) {
				holder.setBackgroundResource2(R.id.img_thumbs, R.drawable.pdtl_cmt_thumbs);
			} else {
				holder.setBackgroundResource2(R.id.img_thumbs, R.drawable.pdis_thumbs);
			}
			// 评论图片
			if (StringUtil.isStringEmpty(comment.getComment_photo())) {
				holder.findView(R.id.img_photo).setVisibility(View.GONE);
			} else {
				holder.findView(R.id.img_photo).setVisibility(View.VISIBLE);
				// Screen width minus 24dp on each side. At 1080px width and density 3, 24dp is
				// 72px, so the width is 1080 - 144 = 936.
				final int imgViewWidth = ((WindowManager) getContext()
						.getSystemService(getContext().WINDOW_SERVICE))
						.getDefaultDisplay().getWidth()
						- calculateDpToPx(24) * 2;

				ImageView photoImageView = holder.findView(R.id.img_photo);
				DrawableUtil.displayAvatarRounded(photoImageView, comment.getComment_photo(), 20, imgViewWidth);
				//暂时使用24作为左边距 
				holder.setImageUrlWithSize(R.id.img_photo, comment.getComment_photo(), 10);
			}
			
			
			// diss_list is hidden in both branches; sub-comments are shown only through
			// TwolevercmtViewer, which also gets the handler and service.
			if (comment.getCommentBean() != null&& comment.getCommentBean().size() != 0) {
				holder.findView(R.id.diss_list).setVisibility(View.GONE);
				TwolevercmtViewer talkListView = holder.findView(R.id.lay_diss_list);
				talkListView.setVisibility(View.VISIBLE);
				talkListView.setComments(comment.getCommentBean(),
						comment.getComment_id(), mhandler,m_service);
			} else {
				holder.findView(R.id.diss_list).setVisibility(View.GONE);
				holder.findView(R.id.lay_diss_list).setVisibility(View.GONE);
			}

			// The server pages sub-comments three at a time (postSubmitPage sends count "3"), so
			// with 3 the button is hidden and with 4 it is shown.
			if (comment.getSub_comment_count() > 3) {
				holder.findView(R.id.diss_list_more).setVisibility(View.VISIBLE);
			} else {
				holder.findView(R.id.diss_list_more).setVisibility(View.GONE);
			}

			// 加载更多
			final TextView moreButton = holder.findView(R.id.diss_list_more);
			// The tag records which comment the row shows now. postSubmitPage compares it with its
			// own comment when a response arrives late, to detect that the row was recycled.
			moreButton.setTag(R.id.diss_list_more, comment);
			moreButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					postSubmitPage(comment, holder, moreButton);

				}
			});

			// 互动点击事件
			LinearLayout talkLay = holder.findView(R.id.lay_talk);
			talkLay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Message 22 packs the comment id and the author name into one string joined
					// by the literal separator.
					Message message = new Message();
					message.what = 22;

					message.obj = comment.getComment_id() + "_>GXT<_"
							+ comment.getCustomer_name();
					mhandler.sendMessage(message);
				}
			});

			// 点赞点击事件
			LinearLayout ximageLay = holder.findView(R.id.lay_thumbs);
			ximageLay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// A user who is not logged in only triggers message 25; no request is sent.
					if (AppCache.getMember() == null) {
						// 未登录提醒登录
						mhandler.sendEmptyMessage(25);
					} else {

						// A second like or unlike on the same comment within 10 seconds sends
						// message 56 and no request.
						if (freqcon(comment)) {
							mhandler.sendEmptyMessage(56);
							return;
						}

						// Status "0" means not yet liked, so the click likes; any other status
						// unlikes.
						if (comment.getComment_admiration_status().equals("0")) {
							postcmtadire(comment, holder);
						} else {
							postcmtadiredel(comment, holder);
						}
					}

				}
			});

			TextView cur_btn = holder.findView(R.id.btn_delete);
			LoginBackVo vo = AppCache.getMember();
			// The delete button is shown only when the comment's customer id equals the logged-in
			// member's id; otherwise it is hidden, so a recycled row does not keep it.
			if (StringUtil.isStringNotEmpty(comment.getCustomer_id()) && vo != null) {
				if (comment.getCustomer_id().equals(vo.getCustomer_id())) {
					cur_btn.setVisibility(View.VISIBLE);
					cur_btn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// Deletion is left to the owner: message 41 carries a Papercmt of type
							// "1" with this comment id.
							Papercmt cur_paperBean = new Papercmt();
							cur_paperBean.setCmtType("1");
							cur_paperBean.setComment_id(comment.getComment_id());

							Message message = new Message();
							message.what = 41;
							message.obj = cur_paperBean;
							mhandler.sendMessage(message);

						}
					});

				} else {
					cur_btn.setVisibility(View.GONE);
				}

			} else {
				cur_btn.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fills the article fields and rebuilds the lay_model children from the Modelbean list. A
	 * ParseException from the publish date propagates to setConvert's catch.
	 */
	private void handleHomepage(ViewHolder holder, final CommentList t) throws ParseException {
		PaperdetailBean paperBean = t.getPaperdetailBean();

		holder.setImageUrl(R.id.img_transfer_photo, paperBean.getPaper_author_photo());
		holder.setImageUrlWithPadding(R.id.img_activity_item_photo, paperBean.getPaper_detail_pic(), 20, 1);
		// 标题
		holder.setCharSequence(R.id.header_text, paperBean.getPaper_title());
		// 各种数量
		holder.setCharSequence(R.id.info_talk_homepage_bottom,paperBean.getPaper_review_times());
		holder.setCharSequence(R.id.info_collect_homepage_bottom,paperBean.getPaper_comment_count());
		holder.setCharSequence(R.id.info_agree_homepage_bottom,paperBean.getPaper_admiration_count());
		// Kept so the header's like count can be changed after binding.
		cur_info_agree_homepage_bottom =holder.findView(R.id.info_agree_homepage_bottom);
		// 作者
		holder.setCharSequence(R.id.info_author, paperBean.getPaper_author());

		if (StringUtil.isStringNotEmpty(paperBean.getPaper_publish_date())) {
			// Converts the stored timestamp pattern into the year-month-day display pattern; an
			// empty date leaves info_date as it was before.
			String date = StringUtil.formatDate(StringUtil.parseDateWithPattern(paperBean.getPaper_publish_date(),
					"yyyy-MM-dd HH:mm:ss.S"),"yyyy年MM月dd日");
			holder.setCharSequence(R.id.info_date, date);
		}


		// 首页动态数据
		List<Modelbean> modelList = t.getPaperdetailBean().getModelbean();
		LinearLayout parent_Layout = holder.findView(R.id.lay_model);
		// Children are removed from the end so the remaining indexes stay valid. WebViews are
		// destroyed so that blocks from an earlier bind of this row do not pile up or keep
		// running.
		for (int i = parent_Layout.getChildCount() - 1; i >= 0; i--) {
			View child = parent_Layout.getChildAt(i);
			parent_Layout.removeViewAt(i);
			if (child instanceof WebView) {
				((WebView) child).destroy();
			}
		}
		parent_Layout.removeAllViews();
		
		// Block types "1" audio, "2" text, "3" image and "4" web; any other type adds nothing.
		for (final Modelbean model : modelList) {
			if (model.getPaper_model_type().equals("1")) { // 音频
				
				//这里保持一份新的RadioBtn实例
				final RadioBtnV2 radioBtn = new RadioBtnV2(ApplicationController.getInstance().getApplicationContext(), true);
				radioBtn.setProgramInfo(model.getPaper_model_time(),
						model.getPaper_model_name(),
						model.getPaper_model_subname());

				// Seeking stays disabled until this block becomes the one being played.
				radioBtn.getTimeline().setEnabled(false);
				radioBtn.getTimeline().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

						// A finished drag asks the bound service to play from the bar's progress;
						// without a service nothing happens.
						if(m_service != null) {
							try {
								m_service.playIndex(seekBar.getProgress());
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						final int max = seekBar.getMax();
						final int left = seekBar.getPaddingLeft();
						final int right = seekBar.getPaddingRight();
						final int width = seekBar.getWidth() - left - right;

						final int barProgress = seekBar.getProgress();
						final int indicatoroffset = width * barProgress / max + left;
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
				});

				// Three paths: with no service, broadcast only; with a service playing another
				// resource, switch to this one; with the same resource, toggle pause and play.
				radioBtn.getPlayBtn().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						try{
							// With no bound service, playback is started by broadcast only, and
							// the previous button is reset before this one becomes the current one.
							if(m_service == null) {
								if (curRadioBtn != null && curRadioBtn != radioBtn) {
									curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
									curRadioBtn.getTimeline().setEnabled(false);
								}
								curRadioBtn = radioBtn;
								curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
								Program program = new Program();
								Programintent intent = new Programintent();
								program.setIntent(intent);
								intent.intentype = 2;
								intent.paperid = paperBean.getPaper_id();

								program.resource =   model.getPaper_model_resources();
								program.subname = model
										.getPaper_model_subname();
								program.name = model
										.getPaper_model_name();
								program.imageUrl = "https://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";

								// The program is selected before the play broadcast, so play
								// applies to this block.
								RadioBroadcaster.selectProgram(m_context, program, 1);

								RadioBroadcaster.sendPlay(m_context);

								// Message 32 tells the owner that a new program was started.
								mhandler.sendEmptyMessage(32);
								radioBtn.getTimeline().setEnabled(true);
								return;
							}

							// The service's program title is compared with the block's resource,
							// so an empty title or a different resource counts as another program.
							if (m_service != null
									&& (StringUtil.isStringEmpty(m_service.getProgramTitle())
									|| !m_service.getProgramTitle().equals(model.getPaper_model_resources()))) {

								RadioBroadcaster.sendPause(m_context);

								// 上一个标题不是当前标题了 那么就暂停
								if (curRadioBtn != null) {
									curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
									curRadioBtn.getTimeline().reset(); // 先停止动画
									curRadioBtn.getTimeline().setProgress(0);
									curRadioBtn.getStartime().setText("00:00");
									curRadioBtn.getTimeline().setEnabled(false);
								}

								radioBtn.getTimeline().setEnabled(true);
								// 上一个不是当前的 直接播放当前的
								Program program = new Program();
								Programintent intent = new Programintent();
								program.setIntent(intent);
								intent.intentype = 2;
								intent.paperid = paperBean.getPaper_id();
								
								program.resource = model.getPaper_model_resources();
								program.subname = model.getPaper_model_subname();
								program.name = model.getPaper_model_name();
								program.imageUrl = "https://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";

								RadioBroadcaster.selectProgram(m_context, program, 1);

								RadioBroadcaster.sendPlay(m_context);

								// Becomes current only after the broadcasts, so the reset above
								// acts on the button of the previous program.
								curRadioBtn = radioBtn;

								mhandler.sendEmptyMessage(32);
								
							} else {
								// 和当前标题一致 判断是否正在播放
								if (m_service.isPlaying()) {
									// 如果正在播放就暂停

									RadioBroadcaster.sendPause(m_context);

									radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
									radioBtn.getTimeline().reset();
								} else {
									// 如果没有在播放就播放当前歌曲
									//增加判断doration 逻辑
									if (m_service != null
											&& m_service.getDuration() >0) {

										RadioBroadcaster.sendPlay(m_context);

										radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);

										radioBtn.getTimeline().setEnabled(true);
									}

								}
							}

						}catch (Exception e){
							Logger.e(e);
						}

					}

				});
				radioBtn.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				//判断是否正在播放
				try {
					// On bind, a block whose resource the service is already playing becomes
					// current, shows the stop icon and sends message 51.
					if (m_service != null
									&& m_service.getProgramTitle().equals(model.getPaper_model_resources())) {
						curRadioBtn = radioBtn;
						if(curRadioBtn != null && m_service.isPlaying()){
							curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
							mhandler.sendEmptyMessage(51);
							radioBtn.getTimeline().setEnabled(true);
						}
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				
				parent_Layout.addView(radioBtn);
			}
			if (model.getPaper_model_type().equals("2")) {
				// Text block: full width, 24dp bottom gap and 9px of extra line spacing.
				TextView textView = new TextView(m_context);
				LinearLayout.LayoutParams	params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, calculateDpToPx(24));
				textView.setLayoutParams(params);
				textView.setTextColor(m_context.getResources().getColor(
						R.color.paper_details_text));

				textView.setText(model.getPaper_model_text());
				textView.setLineSpacing(9, (float) 1.0);
				parent_Layout.addView(textView);
			}
			if (model.getPaper_model_type().equals("3")) {
				// The margin params go to the spacer view added after the image. The image keeps
				// the layout's default params, and the spacer, which has no content height,
				// supplies the 24dp gap.
				ImageView imageView = new ImageView(m_context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LinearLayout.LayoutParams	params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, calculateDpToPx(24));
				// Corner radius 5, no margin, all corners rounded.
				Glide.with(m_context)
						.load(model.getPaper_model_resources())
						.placeholder(R.drawable.empaybanner_bg)
						.bitmapTransform(new RoundedCornersTransformation(
								m_context, 5,
								0, RoundedCornersTransformation.CornerType.ALL))
						.into(imageView);
				parent_Layout.addView(imageView);
				// 图片隔离区域
				View line = new View(m_context);
				line.setLayoutParams(params);
				parent_Layout.addView(line);
			}
			if (model.getPaper_model_type().equals("4")) {
				// JavaScript is enabled, and the URL in the block's resources is loaded after the
				// view has been added.
				WebView webView = new WebView(m_context);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebChromeClient(new WebChromeClient() {
					public void onReceivedTitle(WebView view, String title) {
						super.onReceivedTitle(view, title);
					}
				});
				LinearLayout.LayoutParams	params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 0, calculateDpToPx(24));
				webView.setLayoutParams(params);
				parent_Layout.addView(webView);
				webView.loadUrl(model.getPaper_model_resources());
			}
		}
		
	}
	
	
	/**
	 * HTML fragment: the author name in bold in one font color, then the comment in bold in a grey
	 * font color.
	 */
	private String getSingleDissText(CommentBean talk) {

		StringBuffer sb = new StringBuffer(128);

		sb.append("<font color='#20427F'>").append("<b>")
				.append(talk.getCustomer_name()).append(":").append("  ")
				.append("</b>").append("</font>");
		sb.append("<font color='#8d8d8d'>");
		sb.append("<b>");
		sb.append(talk.getComment());
		sb.append("</b>");
		sb.append("</font>");

		return sb.toString();

	}

	/**
	 * Same fragment as above, ending in one line break when isSingle is true and two otherwise.
	 */
	private String getDissText(CommentBean talk, boolean isSingle) {
		StringBuffer sb = new StringBuffer(128);

		sb.append("<font color='#20427F'>").append("<b>")
				.append(talk.getCustomer_name()).append(":").append("  ")
				.append("</b>").append("</font>");

		if (isSingle) {
			sb.append("<font color='#8d8d8d'>");
			sb.append("<b>");
			sb.append(talk.getComment());
			sb.append("</b>");
			sb.append("</font>");
			sb.append("<br>");
		} else {
			sb.append("<font color='#8d8d8d'>");
			sb.append("<b>");
			sb.append(talk.getComment());
			sb.append("</b>");
			sb.append("</font>");
			sb.append("<br>");
			sb.append("<br>");
		}

		return sb.toString();
	}

 
	// 创建新的模型bean
	private Modelbean initModel(String type, String model_text) {
		Modelbean model = new Modelbean();
		model.setPaper_model_type(type);

		if (type.equals("3"))
			model.setPaper_model_resources(model_text);
		if (type.equals("4"))
			model.setPaper_model_resources(model_text);
		model.setPaper_model_text(model_text);
		return model;
	}
	
	
	// 点赞接口post
		public void postcmtadire(final CommentList talkBean, final ViewHolder holder) {
			try {
				mhandler.sendEmptyMessage(57);
				JSONObject paramJson = new JSONObject();

				LoginBackVo member = AppCache.getMember();
				if (member != null) {
					paramJson.put("customer_phone", member.getCustomer_phone());
					paramJson.put("customer_id", member.getCustomer_id());
				}
				String version = StatisHelper.getVersion();
				paramJson.put("version", version);
				String os_type = StatisHelper.platformType;
				paramJson.put("os_type", os_type);
				paramJson.put("product_detail_id", talkBean.getComment_id());

				// Marks the body as sent without encryption.
				paramJson.put("is_encrypt", "0"); 

				// The replace chain unwraps objects that were stored as strings: "{\"a\":1}" with
				// its outer quotes becomes {"a":1}. It removes every backslash in the body,
				// including escapes inside other values.
				HttpRequestHelper.sendPostJson("/systemutil/readingpaper/commentadmire.json",
						paramJson.toString().replace("\"{", "{")
								.replace("}\"", "}").replace("\\", "")
								.replace("}\"", "}"),
						new FileUploadCallback<Object>() {

							@Override
							public void onFailure(String errorMessage) {
								Log.e("GXT", errorMessage);
								mhandler.sendEmptyMessage(58);
							}

							@Override
							public void postFileResult(Object result,
									String message, String code) {

								try {
									mhandler.sendEmptyMessage(58);
									// handleResponse decides validity; when it returns false the
									// count and icon stay as they were.
									boolean isValid = HttpRequestHelper.handleResponse((Activity) m_context, result);

									if (!isValid) {
										return;
									}

									// A count of "7" becomes "8". A count that is not numeric
									// throws here, and the catch leaves the row unchanged.
									int count = Integer.valueOf(talkBean.getComment_admiration_count());
									count += 1;

									talkBean.setComment_admiration_count(String.valueOf(count));
									talkBean.setComment_admiration_status("1");
									holder.setCharSequence(R.id.info_thumbs,talkBean.getComment_admiration_count());
									holder.setBackgroundResource2(R.id.img_thumbs, R.drawable.pdtl_cmt_thumbs);

								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}, null, 10000);
			} catch (Exception e) {

			}

		}

		// 点赞删除接口

		private void postcmtadiredel(final CommentList talkBean, final ViewHolder holder) {

			// Mirrors postcmtadire against the removal endpoint; on success the count drops by
			// one, for example "8" to "7", and the status becomes "0".
			try {
				mhandler.sendEmptyMessage(57);
				JSONObject paramJson = new JSONObject();

				LoginBackVo member = AppCache.getMember();
				if (member != null) {
					paramJson.put("customer_phone", member.getCustomer_phone());
					paramJson.put("customer_id", member.getCustomer_id());
				}
				String version = StatisHelper.getVersion();
				paramJson.put("version", version);
				String os_type = StatisHelper.platformType;
				paramJson.put("os_type", os_type);
				paramJson.put("product_detail_id", talkBean.getComment_id());

				paramJson.put("is_encrypt", "0"); 

				HttpRequestHelper.sendPostJson(
						"/systemutil/readingpaper/commentadmiredel.json",
						paramJson.toString().replace("\"{", "{")
								.replace("}\"", "}").replace("\\", "")
								.replace("}\"", "}"),
						new FileUploadCallback<Object>() {

							@Override
							public void onFailure(String errorMessage) {

								Log.e("GXT", errorMessage);
								mhandler.sendEmptyMessage(58);

							}

							@Override
							public void postFileResult(Object result,
									String message, String code) {

								try {
									mhandler.sendEmptyMessage(58);

									boolean isValid = HttpRequestHelper.handleResponse((Activity) m_context, result);
									if (!isValid) {
										return;
									}

									int count = Integer.valueOf(talkBean.getComment_admiration_count()).intValue();
									count -= 1;
									talkBean.setComment_admiration_count(String.valueOf(count));
									talkBean.setComment_admiration_status("0");

									holder.setCharSequence(R.id.info_thumbs,talkBean.getComment_admiration_count());
									holder.setBackgroundResource2(R.id.img_thumbs, R.drawable.pdis_thumbs);
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}, null, 10000);
			} catch (Exception e) {

			}
		}

		// 本类删除接口

		private void postcmtdel(final CommentList talkBean, final ViewHolder holder) {
			// Posts comment_id rather than product_detail_id and sends no progress messages; a
			// failure is ignored.
			try {
				JSONObject paramJson = new JSONObject();

				LoginBackVo member = AppCache.getMember();
				if (member != null) {
					paramJson.put("customer_phone", member.getCustomer_phone());
					paramJson.put("customer_id", member.getCustomer_id());
				}

				String version = StatisHelper.getVersion();
				paramJson.put("version", version);

				String os_type = StatisHelper.platformType;
				paramJson.put("os_type", os_type);

				paramJson.put("comment_id", talkBean.getComment_id());


				paramJson.put("is_encrypt", "0"); 

				HttpRequestHelper.sendPostJson(
						"/systemutil/readingpaper/commentdel.json",
						paramJson.toString().replace("\"{", "{")
								.replace("}\"", "}").replace("\\", "")
								.replace("}\"", "}"),
						new FileUploadCallback<Object>() {

							@Override
							public void onFailure(String errorMessage) {
							}

							@Override
							public void postFileResult(Object result,
									String message, String code) {

								try {

									boolean isValid = HttpRequestHelper.handleResponse((Activity) m_context, result);
									if (!isValid) {
										return;
									}

									// Message 41 here carries the id string, while the delete
									// button sends a Papercmt, so the receiver gets either type.
									Message message2 = new Message();
									message2.what =41;
									message2.obj = talkBean.getComment_id();
									mhandler.sendMessage(message2);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}, null, 10000);
			} catch (Exception e) {

			}
		}

		// 判断时间频道 统计
		private boolean freqcon(CommentList talkBean) {
			// Throttles per comment id in the static StatisHelper.requestTimestamps, which
			// outlives this adapter. The very first call only creates the map and records nothing.
			Map<String, Long> timestamps1 = StatisHelper.requestTimestamps;
			if (timestamps1 == null) {
				StatisHelper.requestTimestamps = new HashMap<>(20);
				return false;
			}

			Map<String, Long> timestamps = StatisHelper.requestTimestamps;
			// With the map empty, the click is recorded and allowed.
			if (timestamps.size() == 0) {
				// 添加时间及 ID
				timestamps.put(talkBean.getComment_id(),
						System.currentTimeMillis());
				return false;
			}

			// Example: recorded at 0ms, a click at 4000ms is blocked (4000 < 10000). A click at
			// 12000ms is allowed and records 12000 as the new start.
			if (timestamps.get(talkBean.getComment_id()) != null) {
				// 更新
				long lastRequestTimestamp = timestamps.get(talkBean
						.getComment_id());

				long curTimestamp = System.currentTimeMillis();
				//  10s中内 不让点击
				if ((curTimestamp - lastRequestTimestamp >= (10 * 1000) )) {
					timestamps.put(talkBean.getComment_id(), curTimestamp);
					return false;
				} else {
					return true;
				}

			}

			// 即时添加map 之后后续添加的请求 由保存时间控制
			timestamps.put(talkBean.getComment_id(),
					System.currentTimeMillis());
			return false;
		}

		
		private int calculateDpToPx(int _Dp) {
	        // Rounds to the nearest pixel: 24dp at density 1.5 is 36 + 0.5, which gives 36; at
	        // density 2.75 it is 66 + 0.5, which gives 66.
	        final float scale = m_context.getResources().getDisplayMetrics().density;
	        return (int) (_Dp * scale + 0.5f);
	    }

	
		//翻页
		private void postSubmitPage(final CommentList comment,final ViewHolder holder, final TextView moreBtn) {
			try {
				JSONObject paramJson = new JSONObject();
				LoginBackVo member = AppCache.getMember();
				if (member != null) {
					paramJson.put("customer_phone", member.getCustomer_phone());
					paramJson.put("customer_id", member.getCustomer_id());
				}
				paramJson.put("version", StatisHelper.getVersion());
				paramJson.put("os_type", StatisHelper.platformType);

				
				paramJson.put("count", "3");
				paramJson.put("parent_comment_id",comment.getComment_id());
				// The page is advanced before the request, and prevPage lets a failure undo it. A
				// comment at page 0 requests page 2, then 3 on the next click.
				final int prevPage = comment.getCommentpage();
				if (comment.getCommentpage() <=0) {
					paramJson.put("page_id", 2);
					comment.setCommentpage(2);
				} else {
					int page_id = comment.getCommentpage() + 1;
					paramJson.put("page_id", page_id);
					comment.setCommentpage(page_id);
				}
				
				paramJson.put("is_encrypt", "0");
				HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentlist.json",
						paramJson.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
						new FileUploadCallback<Object>() {

							@Override
							public void onFailure(String errorMessage) {
								// Restoring the page makes the next click retry the same page.
								comment.setCommentpage(prevPage);
							}

							@Override
							public void postFileResult(Object result,
									String message, String code) {

								try {
									boolean isValid = HttpRequestHelper.handleResponse((Activity) m_context, result);

									if (!isValid) {
										return;
									}

									// "total" replaces the sub-comment count, and each entry of
									// "commentList" is appended in server order.
									JSONObject cur_CommentBean = ((JSONObject) result).getJSONObject("rlt_data");
									if (cur_CommentBean != null) {
										comment.setSub_comment_count(Integer.valueOf(cur_CommentBean.getString("total")));

										JSONArray jCmtList = cur_CommentBean.getJSONArray("commentList");
										// 数据
										List<CommentBean> cmtList =comment.getCommentBean();
										// With no entries the page counter stays advanced, a toast
										// says there is no more data, and the more button is
										// hidden only if the row still shows this comment.
										if (jCmtList.length() > 0) {

											for (int i = 0; i < jCmtList.length(); i++) {
												JSONObject subCommentJson = (JSONObject) jCmtList.get(i);
												CommentBean subComment = new CommentBean();
												subComment.setComment(subCommentJson.getString("comment"));
												subComment.setComment_id(subCommentJson.getString("comment_id"));
												subComment.setCustomer_name(subCommentJson.getString("customer_name"));
												subComment.setCustomer_id(subCommentJson.getString("customer_id"));
												subComment.setComment_voice(subCommentJson.getString("comment_voice"));
												cmtList.add(subComment);

											}

										} else {
											Toast.makeText(m_context,m_context.getString(R.string.nomoredata),Toast.LENGTH_SHORT).show();
											if (moreBtn.getTag(R.id.diss_list_more) == comment) {
												moreBtn.setVisibility(View.GONE);
											}
											return;
										}
										
							
										// A row recycled for another comment meanwhile shows the
										// new sub-comments when it is bound to this one again.
										if (moreBtn.getTag(R.id.diss_list_more) != comment) {
											return;
										}
										// Rebinds the whole sub-comment list, including the
										// entries just appended.
										TwolevercmtViewer talkListView = holder.findView(R.id.lay_diss_list);
										talkListView.setVisibility(View.VISIBLE);
										talkListView.setComments(comment.getCommentBean(),
												comment.getComment_id(), mhandler,m_service);
										
									} else {
										return;
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}

							}
						}, null, 10000);
			} catch (Exception e) {

			}

		}

}
