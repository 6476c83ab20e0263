/*
 * Binds lesson rows with a name, a completion count, a circular picture and a red or grey approval
 * icon, then overlays a progress indicator chosen by the lesson's state. For states that draw
 * progress, the share of the lesson's cached resource steps finished in order from the first is
 * computed and rounded to two decimals. That share is rendered as a pie-shaped cut-out of a
 * progress image. setConvert binds a full row, while updateView refreshes only the approval icon
 * and indicator of a row that is already bound.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.CourseResoursesBaseStep;
import com.lanmetro.pbook.bean.course.Lessonlistinfo;

import app.ui.holder.ViewHolder;

import app.util.AppCache;

import app.util2.StringUtil;

import java.math.BigDecimal;
import java.util.List;

import app.stats.StatisHelper;

public class LessionlistAdapter extends MyBaseAdapter<Lessonlistinfo>{

	/**
	 * Colour of the sector that is painted first and then used as the mask when the progress image
	 * is composited.
	 */
	private static final int PROG_COLOR = 0xFF010101;
	/**
	 * 绘制进度扇形  
	 * @param proportion
	 * @param imgView
	 */
	private void drawCircle(double proportion,ImageView imgView)
	{
		// A mutable ARGB_8888 copy of the progress image is decoded on every call. Its size sets
		// both the output bitmap and the arc bounds.
		Bitmap  sourceBitmap= BitmapFactory.decodeResource(ApplicationController.getInstance().getResources(), R.drawable.course_lesson_progress).copy(Bitmap.Config.ARGB_8888, true);
		int w = sourceBitmap.getWidth();
		int h = sourceBitmap.getHeight();
		 //生成一个新的bitmap
        Bitmap bmpProp = Bitmap.createBitmap(sourceBitmap.getWidth(),sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //基于空白的bitmap，新建一个Canvas
        Canvas canvasProp = new Canvas(bmpProp);
        
        //创建需要使用的Rect（长，宽）
        Rect srcRectFinal = new Rect(0,0,w,h);
        Rect destRectFinal = new Rect(srcRectFinal);
        RectF rectF = new RectF(destRectFinal);
        //重绘画布
        canvasProp.drawARGB(0, 0, 0, 0);
        
        Paint sectorPaint = new Paint();
        sectorPaint.setColor(PROG_COLOR);
		sectorPaint.setStyle(Paint.Style.FILL);
        sectorPaint.setAntiAlias(true);
        
      //从顶部开始按比例绘制扇形
        int angle = (int)(360*proportion);
        canvasProp.drawArc(rectF,-90,angle,true, sectorPaint);
        //设置混合下
        sectorPaint.setXfermode(
        		new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        );
        // With SRC_OUT the image keeps its pixels only where the canvas is still transparent, so
        // the result is the progress image with the sector area removed.
        canvasProp.drawBitmap(sourceBitmap, srcRectFinal, destRectFinal,sectorPaint);
		imgView.setImageBitmap(bmpProp);
	}
	
	/**
	 * 重绘图片 
	 */
	private void drawPercentCircle(ImageView backgroundImg,ImageView ringImg,String lesson_id){
		// Makes background and ring visible before drawing, because other states hide them and a
		// reused row may still have them hidden.
		if(backgroundImg.getVisibility() != View.VISIBLE)
			backgroundImg.setVisibility(View.VISIBLE);
		
		if(ringImg.getVisibility() != View.VISIBLE)
			ringImg.setVisibility(View.VISIBLE);
		
		double proportion = getPercent(lesson_id);
		drawCircle(proportion, ringImg);
	}
	
	/**
	 * 获取课时资源从头连续完成的比例 [0,1]
	 */
	private double  getPercent(String lesson_id){
		// Stays 0 when the lesson has no cached resources or its step list is null or empty.
		double temp = 0;
		
		Lessonlistinfo lessonobj = AppCache.getLessonRes(lesson_id);
		if(lessonobj == null) return temp;
		
		List<CourseResoursesBaseStep> reslist = null;
		reslist =lessonobj.reslist;
		if(reslist != null && reslist.size() > 0){

			int totalNum = reslist.size();
			int finishNum = 0;
			// Counts only the unbroken run of finished steps from the start. Finished, finished,
			// unfinished, finished gives 2 of 4, or 0.5, because the loop stops at the first
			// unfinished step.
			for(CourseResoursesBaseStep step : reslist){
				if(step.checkIsFinsh()){
					finishNum ++;
				}
				else{
					break;
				}
			}
			
			double percent = ((double)finishNum/(double)totalNum);
			String s = Double.toString(percent);
	        // Rounds half-up to two decimals through the decimal string, so 1/3 becomes 0.33 and
	        // 2/3 becomes 0.67. The result stays within 0 to 1.
	        temp = Double.valueOf(new BigDecimal(s).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString());
		}

		return temp;
	}
	
	/**
	 * 激活状态
	 * @param lessonlistinfo
	 */
	private void initCourseRes(Lessonlistinfo lessonlistinfo ,ViewHolder helper){
		
		// When statistics are disabled, none of the three indicator views is touched, so they keep
		// whatever visibility they last had.
		if(!StatisHelper.enabled) return;
		
        ImageView backgroundImg = helper.findView(R.id.img2); //背景
        ImageView ringImg = helper.findView(R.id.img3);
        ImageView stateImg = helper.findView(R.id.img4);
        
		int lesson_status = lessonlistinfo.getRestate();
		// States -1, 1, 7 and 8 hide the whole indicator. States 2, 3, 4, 6, 9 and 10 draw the
		// progress ring, and of these only 3 shows no state icon. Any other value leaves the views
		// unchanged.
		switch(lesson_status){
		case -1:
			backgroundImg.setVisibility(View.GONE);
	        ringImg.setVisibility(View.GONE);
	        stateImg.setVisibility(View.GONE);
			break;
		case 1://未到
			backgroundImg.setVisibility(View.GONE);
	        ringImg.setVisibility(View.GONE);
	        stateImg.setVisibility(View.GONE);
			break;
		case 2://暂停(绘制,暂停的原点)
			stateImg.setVisibility(View.VISIBLE);
			stateImg.setImageResource(R.drawable.course_lesson_pause);
			drawPercentCircle(backgroundImg,ringImg,lessonlistinfo.getLesson_id());
			break;
		case 3://激活(绘制)
			
			stateImg.setVisibility(View.GONE);
			drawPercentCircle(backgroundImg,ringImg,lessonlistinfo.getLesson_id());
			break;
		case 4://等待(绘制,等待的原点)
			stateImg.setVisibility(View.VISIBLE);
			stateImg.setImageResource(R.drawable.course_lesson_wait);
			drawPercentCircle(backgroundImg,ringImg,lessonlistinfo.getLesson_id());
			break;
		case 6://选中  开始(绘制)
			stateImg.setVisibility(View.VISIBLE);
			stateImg.setImageResource(R.drawable.course_lesson_pause);
			drawPercentCircle(backgroundImg,ringImg,lessonlistinfo.getLesson_id());
		    break;
		case 7://问题
			
			backgroundImg.setVisibility(View.GONE);
	        ringImg.setVisibility(View.GONE);
	        stateImg.setVisibility(View.GONE);
	        break;
		case 8://完成
			
			backgroundImg.setVisibility(View.GONE);
	        ringImg.setVisibility(View.GONE);
	        stateImg.setVisibility(View.GONE);
	        break;
		case 9:// 未下载  下载中(绘制,下载的原点)
			backgroundImg.setVisibility(View.VISIBLE);
	        ringImg.setVisibility(View.VISIBLE);
	        drawPercentCircle(backgroundImg,ringImg,lessonlistinfo.getLesson_id());
	        stateImg.setVisibility(View.VISIBLE);
	        stateImg.setImageResource(R.drawable.course_lesson_download);
			break;
		case 10://下载失败(绘制,下载的原点)
			backgroundImg.setVisibility(View.VISIBLE);
	        ringImg.setVisibility(View.VISIBLE);
	        
			drawPercentCircle(backgroundImg,ringImg,lessonlistinfo.getLesson_id());
	        stateImg.setVisibility(View.VISIBLE);
	        stateImg.setImageResource(R.drawable.course_lesson_download);
			break;
			
		}
	}
	
	/**
	 * Refreshes one already bound row in place. The view's tag must hold its ViewHolder and
	 * position must index the adapter's list; a null view is ignored.
	 */
	public void updateView(View view, int position) {
		if (view == null) {
			return;
		}
		ViewHolder helper = (ViewHolder) view.getTag();
		Lessonlistinfo item = list.get(position);
		//点赞
		if (StringUtil.isStringNotEmpty(item.getLesson_status()) && item.getLesson_status().equals("1")) {
			((ImageView) helper.findView(R.id.les_item_approval))
					.setImageResource(R.drawable.les_approval_red);
		} else {
			((ImageView) helper.findView(R.id.les_item_approval))
					.setImageResource(R.drawable.les_approval_gray);
		}

		//活跃度
		initCourseRes(item,helper);
		
	}

	
	public LessionlistAdapter(Context context, int resourceId, List<Lessonlistinfo> list) {
		super(context, resourceId, list);
	}

	/**
	 * Binds every field of a row. The approval icon is red only when the lesson status is the
	 * non-empty string "1" and grey otherwise, matching updateView.
	 */
	@Override
	public void setConvert(ViewHolder helper, Lessonlistinfo item) {
		helper.setCharSequence(R.id.les_item_info_user,item.getLesson_comp_count());
		helper.setCharSequence(R.id.les_item_info_name,item.getLesson_name());
		helper.setImageUrlCircle(R.id.les_item_img_pic, item.getLesson_pic());
		//点赞
		if(StringUtil.isStringNotEmpty(item.getLesson_status()) && item.getLesson_status().equals("1")){
			((ImageView) helper.findView( R.id.les_item_approval)).setImageResource(R.drawable.les_approval_red);
		}else{
			((ImageView) helper.findView( R.id.les_item_approval)).setImageResource(R.drawable.les_approval_gray);
		}

		//活跃度
		initCourseRes(item,helper);

	}

}
