/*
 * Shows a swipeable run of word cards, with the example sentences of the selected card below them.
 * Cards come from "/flip/flipworddetail.json". They are requested by word id at start and whenever
 * either end of the pager is selected, or by word name from the search box. Each reply goes
 * through onAfterNet to showDetails, which rebuilds the index-aligned details and fragments lists
 * and moves to the card marked self_status "1". audioManager is created in initViews, registered
 * in onResume, unregistered in onPause and stopped in onDestroy.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.dictionary.adapter.ExampleSentenceListAdapter;
import com.lanmetro.pbook.activity.dictionary.adapter.IndividualPagerAdapter;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordDetailInfo;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordDetailRequestBean;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordDetailResultBean;
import com.lanmetro.pbook.bean.activity.dictionary.RecoverRequestBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.util2.ThrottledClickListener;
import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

import app.dialog.AlertDialogBuilder;

import com.bumptech.glide.Glide;

/**
 * 个别单词详细页面
 * 
 */
public class IndividualWordDetailActivity extends FragmentActivity  implements INetinfo2Listener,AudioManager.ProgramCallback
{
	@BindView(R.id.otherchildimg)
	public ImageView otherchildimg;
	@BindView(R.id.ll_back)
	public LinearLayout llBack;
	@BindView(R.id.et_search)
	public EditText etSearch;
	@BindView(R.id.viewpager)
	public ViewPager viewPager;
	@BindView(R.id.ll_sentence)
	public LinearLayout llSentence;

	@BindView(R.id.lv)
	public NoScrollListView lv;
	@BindView(R.id.iv_previou)
	public ImageView ivPreviou;
	@BindView(R.id.iv_next)
	public ImageView ivNext;
	@BindView(R.id.iv_recover)
	public ImageView ivRecover;

	@BindView(R.id.iv_diy)
	public ImageView ivDiy;
	
	private IndividualPagerAdapter pagerAdapter;
	
	/**
	 * Entry i holds the data behind card i in fragments, null entries included; showDetails clears
	 * and refills both lists together.
	 */
	private List<IndividualWordDetailInfo> details = new ArrayList<>();
	
	private List<WordPageFragment> fragments = new ArrayList<>();

	private String wordId; //当前词id

	private ExampleSentenceListAdapter exampleAdapter;

	/**
	 * onActivityResult acts only on this code when it is paired with result code 100.
	 */
	private final static int DIY_REQUEST_CODE = 200;

	private AudioManager audioManager;

	/**
	 * This value is set by showDetails, by the arrow buttons and by onPageSelected.
	 * onActivityResult and the DIY button index by it.
	 */
	private int currentIndex;// 当前展示的fragment索引

	/**
	 * Starts at -1, so the first nonzero pixel offset counts as forward.
	 */
	private int previousPosition = -1;    // 上一个滑动位置

	private boolean scrollingForward = true;// 是否是向前滑

	private boolean fromEdge = true;// 是否是尽头滑

	/**
	 * 初始化数据
	 */
	private void showDetails(List<IndividualWordDetailInfo> ret){
		// A null list leaves the current cards untouched. An empty list clears them and hides the
		// sentences.
		if(ret != null){
			fragments.clear();
			details.clear();
			details.addAll(ret);
			// A fragment is made for every entry, so a null entry still gets a card with an empty
			// argument bundle.
			for(int i = 0; i < ret.size(); i++){
				Fragment fragment = new WordPageFragment();
				Bundle bundle = new Bundle();
				IndividualWordDetailInfo bean = ret.get(i);
				if(bean != null){
					String status = bean.getSelf_status();
					// If several entries carry "1", the last one wins. If none does, currentIndex
					// and wordId keep their previous values.
					if("1".equals(status)){
						currentIndex = i;
						wordId = bean.getWord_id();
					}
					String word_name = bean.getWord_name();
					String word_pic = bean.getWord_pic();
					String word_audio = bean.getWord_audio();
					String my_word_audio = bean.getMy_word_audio();
					String my_word_pic = bean.getMy_word_pic();
					bundle.putString("wordName", word_name);
					bundle.putString("wordImage", word_pic);
					bundle.putString("wordAudio", word_audio);
					bundle.putString("diyWordAudio", my_word_audio);
					bundle.putString("diyWordPic", my_word_pic);
				}
				fragment.setArguments(bundle);
				fragments.add((WordPageFragment) fragment);
			}
			pagerAdapter = new IndividualPagerAdapter(getSupportFragmentManager(), fragments);
			viewPager.setAdapter(pagerAdapter);
			// Jumps to the page without animation. This can still trigger onPageSelected, which
			// can start another reload at either end; it is not called when the index stays, so
			// the page's sentences are shown here.
			viewPager.setCurrentItem(currentIndex, false);
			// Reads the pager's current item, which ViewPager keeps within the new list's range,
			// rather than currentIndex, which may still hold an index from the previous list.
			showSentences(details.isEmpty() ? null : details.get(viewPager.getCurrentItem()));
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_individualword_detail);
		// Views must be bound before initViews and before any reply reaches showDetails, which
		// uses viewPager, lv and exampleAdapter.
		ButterKnife.bind(this);//绑定控件
		initViews();
		readIntentExtras();
		setupListeners();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			// Stops playback tagged 18, the value playAudio gives every Program. Exceptions are
			// only logged, so destruction carries on.
			audioManager.stopIfPlaying(18);
		}catch (Exception e){
			CommonUtils.logException(e);
		}
	}

	//接收自定义页返回的数据，并对自己进行更新
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the DIY screen's result with code 100 is applied; other results and a null intent
		// change nothing.
		if(requestCode == DIY_REQUEST_CODE
				&&resultCode == 100){
			if(data != null){
				String diyImageUrl = data.getStringExtra("diyImageUrl");
				String diyAudio = data.getStringExtra("diyAudio");
				// Both the card and its detail are updated. The card then shows the new content,
				// and a later DIY launch passes these values back in.
				fragments.get(currentIndex).setDiyContent(diyImageUrl, diyAudio);
				IndividualWordDetailInfo detail = details.get(currentIndex);
				if(detail != null){
					detail.setMy_word_audio(diyAudio);
					detail.setMy_word_pic(diyImageUrl);
				}
			}
		}
	}

	/**
	 * 注册音频播放
	 */
	@Override
	public void onResume() {
		super.onResume();
		try{
			// A failure to register is logged, not thrown, so resuming continues.
			audioManager.register();
		}catch (Exception e){
			CommonUtils.logException(e);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		audioManager.unregister();
	}

	/**
	 * 点击事件处理
	 * @param view
	 */
	@OnClick({R.id.ll_back,R.id.iv_previou,R.id.iv_next,R.id.iv_recover,R.id.iv_diy})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
		case R.id.ll_back:
			finish();
			break;
		case R.id.iv_recover://恢复词默认状态
			// Nothing changes until the user confirms. On confirm, the card on screen is reset
			// locally first, and then the server is asked to drop the customisation.
			AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(this);
			builder.setTitle(R.string.prompt);
			builder.setMessage(getString(R.string.recover_diy_hint));
			builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					clearDiy();//清除本地用户定义信息
					requestRecover();
					dialog.dismiss();
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			builder.create().show();
			break;
		case R.id.iv_diy://自定义
			Intent intent = new Intent(this, IndividualWordDiyActivity.class);
			// When currentIndex is outside details, the DIY screen still opens, but without any
			// word extras.
			if(details.size() > currentIndex){
				IndividualWordDetailInfo detail = details.get(currentIndex);
				if(detail != null){
					intent.putExtra("individualword", detail.getWord_name());
					intent.putExtra("wordAudio",detail.getWord_audio());
					intent.putExtra("wordId", detail.getWord_id());
					intent.putExtra("imageUrl", detail.getWord_pic());
					intent.putExtra("diyWordAudio", detail.getMy_word_audio());
					intent.putExtra("diyImageUrl", detail.getMy_word_pic());
				}
			}
			startActivityForResult(intent,DIY_REQUEST_CODE);
			break;
		case R.id.iv_previou:
			// The animated move fires onPageSelected, which may trigger a reload if it lands on
			// the first card.
			if(currentIndex - 1 >= 0){
				currentIndex-=1;
				viewPager.setCurrentItem(currentIndex);
			}
			break;
		case R.id.iv_next:
			// Example: with 5 cards at index 3, next moves to 4, the last card, so onPageSelected
			// then reloads by that word's id.
			if(details.size() > currentIndex + 1){
				currentIndex+=1;
				viewPager.setCurrentItem(currentIndex);
			}
			break;

			default:
				break;
		}
	}

	/**
	 * 网络请求结果处理
	 * @param actionName
	 * @param response
	 * @param error
	 * @param pojo
	 */
	@Override
	public void onAfterNet(String actionName,
						   com.lanmetro.pbook.bean.Response response, NetErrorBean error, Object pojo)
	{
		switch (actionName)
		{
		case "/flip/flipworddetail.json":
			// Requests by id and by searched name share this action, so either reply replaces all
			// cards. A reply without rlt_data reaches showDetails as null and leaves the cards as
			// they were.
			if(response != null && response instanceof IndividualWordDetailResultBean){
				IndividualWordDetailResultBean bean = (IndividualWordDetailResultBean)response;
				if(bean != null){
					List<IndividualWordDetailInfo> rlt_data = bean.getRlt_data();
					showDetails(rlt_data);
				}
			}

			break;
		// The recover reply is not read; clearDiy has already reset the card before the request
		// was sent.
		case "/flip/deletecustomized.json":
			break;
		default:
			break;
		}
	}


	private void initViews(){
		// The GIF's source data is cached on disk by Glide.
		Glide.with(this).load(R.drawable.otherchild_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(otherchildimg);
		audioManager = new AudioManager(this, this);
		// Keeps two cards on each side of the current one alive.
		viewPager.setOffscreenPageLimit(2);

		exampleAdapter = new ExampleSentenceListAdapter(this);
		lv.setAdapter(exampleAdapter);
	}

	private void readIntentExtras(){
		Intent intent = getIntent();
		if(intent != null){
			// A missing extra leaves wordId null, and that is what requestWordDetail sends.
			wordId = intent.getStringExtra("wordId");
		}
		//从列表进入，默认是从边缘处进行
		fromEdge = true;
		requestWordDetail();
	}

	private void setupListeners(){
		//搜索
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Fires on the keyboard's send action or on an Enter key event. The trimmed text
				// is sent as a word name, and its reply replaces the cards just as an id request
				// does.
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(IndividualWordDetailActivity.this
									.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					IndividualWordDetailRequestBean requestBean = new IndividualWordDetailRequestBean();
					requestBean.setWord_name(etSearch.getText().toString().trim());
					CommonUtils.NetRequester.request(requestBean,IndividualWordDetailActivity.this);
					return true;
				}
				return false;
			}
		});

		//页面切换
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				//判断滑动方向 //

				if (0.0F != positionOffset) {
					// Direction is decided by comparing the pixel offset with the offset
					// from the previous call, and only while the pager is between pages.
					if (previousPosition >= positionOffsetPixels) {
						scrollingForward = false;   // 向右滑
					} else if (previousPosition < positionOffsetPixels) {
						scrollingForward = true;    // 向左滑
					}
				}

				// Stored on every call, including at rest where the offset is 0, so each
				// comparison is against the latest offset.
				previousPosition = positionOffsetPixels;

			}

			@Override
			public void onPageSelected(int i) {
				// Indices outside details are ignored. Otherwise currentIndex follows swipes as
				// well as the arrows, the sentences switch, and selecting either end starts a
				// reload.
				if(details.size() > i){
					currentIndex = i;
					IndividualWordDetailInfo info = details.get(i);
					showSentences(info);
					loadAdjacentWord();
				}

			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		//例句操作按钮事件
		exampleAdapter.setOnItemBtnClickListener(new ExampleSentenceListAdapter.OnItemBtnClickListener() {
			@Override
			public void onPractiseClick(final String sentenceId, final String name, final String audioPath) {
				Intent intent = new Intent(IndividualWordDetailActivity.this,PractiseSentenceActivity.class);
				intent.putExtra("sentenceId",sentenceId);
				intent.putExtra("name", name);
				intent.putExtra("audioPath", audioPath);
				// The image comes from the card on screen; the sentence id, name and audio come
				// from the tapped row.
				IndividualWordDetailInfo bean = details.get(viewPager.getCurrentItem());
				if(bean != null){
					intent.putExtra("imageUrl", bean.getWord_pic());
				}
				startActivity(intent);
			}

			@Override
			public void onPlayClick(String audioPath) {
				//播放
				playAudio(audioPath);
			}
		});

		otherchildimg.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick() {
				Intent intent = new Intent(IndividualWordDetailActivity.this, OtherChildWordRecordActivity.class);
				// Passes wordId, the word the cards were last loaded around (from the intent, a
				// search or an edge reload).
				intent.putExtra("word_id",wordId);
				startActivity(intent);
			}
		});
	}
	//请求自定义恢复
	private void requestRecover(){
		RecoverRequestBean requestBean = new RecoverRequestBean();
		// Uses the card on screen; a null detail sends no request.
		IndividualWordDetailInfo bean = details.get(viewPager.getCurrentItem());
		if(bean == null){
			return;
		}
		requestBean.setWord_id(bean.getWord_id());
		CommonUtils.NetRequester.request(requestBean, this);
	}

	//清除本地用户已定义信息
	private void clearDiy(){
		// Resets the card on screen to its system image and empties the stored DIY values, so a
		// later DIY launch does not pass the old ones.
		WordPageFragment wordPageFragment = fragments.get(viewPager.getCurrentItem());
		wordPageFragment.resetToSystemImage();
		IndividualWordDetailInfo bean = details.get(viewPager.getCurrentItem());
		if(bean != null){
			bean.setMy_word_audio("");
			bean.setMy_word_pic("");
		}
	}

	//请求当前单词数据
	private void requestWordDetail(){
		IndividualWordDetailRequestBean requestBean = new IndividualWordDetailRequestBean();
		// wordId comes from the intent, from a card marked "1", or from an end card in
		// loadAdjacentWord.
		requestBean.setWord_id(wordId);
		CommonUtils.NetRequester.request(requestBean, this);
	}

	private void showSentences(IndividualWordDetailInfo info){
		if(info != null){
			List<IndividualWordDetailInfo.SentenceListBean> list = info.getSentence_list();
			// A null or empty sentence list hides both the list and its heading, the same as a
			// null detail.
			if(list != null && list.size() > 0){
				lv.setVisibility(View.VISIBLE);
				llSentence.setVisibility(View.VISIBLE);
				exampleAdapter.setData(list, info.getWord_name());
			}else{
				lv.setVisibility(View.GONE);
				llSentence.setVisibility(View.GONE);
			}
		}else{
			lv.setVisibility(View.GONE);
			llSentence.setVisibility(View.GONE);
		}
	}

	/**
	 * 翻到两端时，以当前词重新加载数据
	 */
	private void loadAdjacentWord() {

		// Selecting the first or last card reloads around that card's word; the reply replaces
		// every card. With a single card, index 0 is both ends and the first branch handles it.
		// Example: with 5 cards, selecting index 4 requests by the word id at index 4.
		if (currentIndex == 0) {
			// 当前为第一个词
			fromEdge = false;
			wordId = details.get(currentIndex).getWord_id();
			requestWordDetail();

		} else if (currentIndex == details.size() - 1) {
			// 当前为最后一个词
			fromEdge = false;
			wordId = details.get(currentIndex).getWord_id();
			requestWordDetail();
		}

	}

	/**
	 * Playback events from AudioManager are received here but not acted on.
	 */
	@Override
	public void onProgramChanged(Program program) {

	}

	@Override
	public void onPlayingStatusChanged(Program program) {

	}

	@Override
	public void onProgramComplete(Program program) {

	}

	public void playAudio(String audioPath){
		try{
			// 18 is the same value onDestroy passes to stopIfPlaying. A failure here is logged,
			// and the tap does nothing more.
			Program program = new Program(audioPath, 18);
			audioManager.play(program);
		}catch(Exception e){
			Logger.e(e);
		}
	}
}
