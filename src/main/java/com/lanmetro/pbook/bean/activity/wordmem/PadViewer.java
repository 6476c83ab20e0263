/*
 * Builds one card in the word-memory grid. initOneRow stores the row layout, the activity, the
 * shared card list and the title, then chooses a draw method from the card position and the item
 * count. Each draw method creates a wrap-content RelativeLayout in the row, usually placed to the
 * right of an earlier card's layout, and drawImgUI fills it with four images. Cards in jjViewList
 * must therefore be built in position order. After layout, initAniPos records the song image's
 * window coordinates as the animation end point.
 */
package com.lanmetro.pbook.bean.activity.wordmem;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.wordmem.WordMemoryActivity;

import app.helpers.CommonUtils;

import java.util.List;

import views.PageViews;
import app.view2.ViewBuilder;

public class PadViewer {
    public int pos = 0;
    public WordMemoryActivity jjActivity;
    public RelativeLayout row_lay;
    public RelativeLayout bg_lay;
    public ImageView pic_img,bg_img, rw_img, song_img;
    public String textest= "bathtub";
    /**
     * These fields hold R.dimen resource ids, not pixel sizes, and are handed to ViewBuilder
     * unchanged.
     */
    public int imgpos = 	R.dimen.y30,  img_left=  R.dimen.y9;
    public int song_img_size =R.dimen.y15;
    public int song_img_top = R.dimen.y7;
    public int left_lay_left = R.dimen.y5;
    public PadViewer(int pos){
    	this.pos =pos;
    }

    /**
     * 动画的终点位置
     */
    public int[] ani_end = new int[2];
    
    /**
     * 初始化完成之后。记录最终位置
     */
    public void initAniPos() {
    	// Call this only after the views are laid out, or the recorded point will not match the
    	// card's final place on screen.
    	int[] location = new int[2];
    	song_img.getLocationInWindow(location);
    	ani_end = location;
    	
    	CommonUtils.logInfo(jjtitle+" 子元素[" + pos+"] 坐标 "+location[0] +"  "+location[1]);
    

	}

	///////////////////////// 第一排 ////////////////////////
    private void  drawOneRow_1(){
    	bg_lay = (RelativeLayout)ViewBuilder.create(EType.relativeLayout, jjActivity, row_lay)
			.wrapContent().getView();
    	drawImgUI();
    }
    private void  drawOneRow_2(){
    	// Card 0 must already be built, because its bg_lay id anchors this card.
    	bg_lay = (RelativeLayout)ViewBuilder.create(EType.relativeLayout, jjActivity, row_lay)
			.wrapContent().toRightOf(jjViewList.get(0).bg_lay.getId()).marginLeft(left_lay_left).getView();
    	drawImgUI();
    }
    private void  drawOneRow_3(){
    	bg_lay = (RelativeLayout)ViewBuilder.create(EType.relativeLayout, jjActivity, row_lay)
			.wrapContent().toRightOf(jjViewList.get(1).bg_lay.getId()).marginLeft(left_lay_left).getView();
    	drawImgUI();
    }
    
    ///////////////////////// 第二排 ////////////////////////
    private void drawTwoRow_1(){
    	bg_lay = (RelativeLayout)ViewBuilder.create(EType.relativeLayout, jjActivity, row_lay)
			.wrapContent().getView();
    	drawImgUI();
    }
    private void drawTwoRow_2(){
    	bg_lay = (RelativeLayout)ViewBuilder.create(EType.relativeLayout, jjActivity, row_lay)
			.wrapContent().toRightOf(jjViewList.get(3).bg_lay.getId()).marginLeft(left_lay_left).getView();
    	drawImgUI();
    }
    private void drawTwoRow_2for4(){
    	bg_lay = (RelativeLayout)ViewBuilder.create(EType.relativeLayout, jjActivity, row_lay)
			.wrapContent().toRightOf(jjViewList.get(2).bg_lay.getId()).marginLeft(left_lay_left).getView();
    	drawImgUI();
    }
    private void drawTwoRow_3(){
    	bg_lay = (RelativeLayout)ViewBuilder.create(EType.relativeLayout, jjActivity, row_lay)
			.wrapContent().toRightOf(jjViewList.get(4).bg_lay.getId()).marginLeft(left_lay_left).getView();
    	drawImgUI();
    }
    /**
     * bg_img is created first because pic_img and song_img align to its top and rw_img aligns to
     * pic_img's top; rw_img and song_img start invisible.
     */
    private void drawImgUI(){
    	bg_img = (ImageView)ViewBuilder.create(EType.img, jjActivity, bg_lay).setSize(R.dimen.y152,R.dimen.y181).setImageResource(R.drawable.wmem_wbm).getView();
    	pic_img = (ImageView)ViewBuilder.create(EType.img, jjActivity, bg_lay).setSize(R.dimen.y111,R.dimen.y158).setRule(RelativeLayout.ALIGN_TOP,bg_img.getId()).marginTop(imgpos).marginLeft(img_left).setScaleType(ImageView.ScaleType.FIT_XY).setImageResource(R.color.fr_fm_play).getView();
    	rw_img = (ImageView)ViewBuilder.create(EType.img, jjActivity, bg_lay).wrapContent().centerHorizontal()
    			.setRule(RelativeLayout.ALIGN_TOP, pic_img.getId()).marginTop(R.dimen.y18).setImageResource(R.drawable.wmem_yes)
    			.makeInvisible()
    			.getView();
    	song_img = (ImageView)ViewBuilder.create(EType.img, jjActivity, bg_lay).setSize(song_img_size, song_img_size).setRule(RelativeLayout.ALIGN_TOP, bg_img.getId()).marginTop(song_img_top).marginLeft(img_left).setImageResource(R.drawable.wmem2).makeInvisible()
    				.getView();
    	
    }
    
	public void initOneRow(int pos, PageViews.PageInfo pageInfo, RelativeLayout row_lay, List<PadViewer> jjViewList, String title){
		this.row_lay = row_lay;
		this.jjActivity = pageInfo.getActivity();
		this.jjViewList = jjViewList;
		this.jjtitle = title;

		// group2Bean and its itemList must be non-null here.
		int size =  pageInfo.getPageBean().group2Bean.itemList.size();
		switch(pos){
		case 0:  drawOneRow_1(); break;
		case 1:  drawOneRow_2();break;
		// With four items, position 2 starts the second row, giving a 2+2 grid in which card 3
		// sits right of card 2. With any other count, position 2 ends the first row, giving 3+3
		// for six items. A pos outside 0 to 5 matches no case, so no views are built and bg_lay
		// stays null.
		case 2: if(size == 4){ drawTwoRow_1(); }else{ drawOneRow_3(); } break;
		case 3: if(size == 4){ drawTwoRow_2for4();}else{ drawTwoRow_1(); } break;
		case 4: drawTwoRow_2(); break;
		case 5: drawTwoRow_3(); break;
		}
	}
	public String jjtitle;
	public List<PadViewer> jjViewList ;

}
