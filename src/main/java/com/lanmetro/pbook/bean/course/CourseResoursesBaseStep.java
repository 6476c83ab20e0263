/*
 * Tracks four downloadable resources of one course step (audio, game URL, resource bundle and
 * picture), each with its source, finished flag, cache name and length, plus the ids that place
 * the step in its course. checkIsFinsh reports whether all four are done, and allinfo dumps the
 * download fields as text.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

//用来保存图音url没下载完成
public class CourseResoursesBaseStep implements Serializable{

	private static final long serialVersionUID = 1L;

	public String model_audio;		//音频
	public boolean isAudioFinsh;
	public String audiocachename;
	
	public long audiolength;

	public String model_url;		//课程游戏URL
	public boolean isUrlFinsh;
	public String urlcachename;
	public long urllength;

	public String model_resources;
	public boolean isResourseFinsh;
	public String resoursecachename;
	public long resourselength;

	
	public String model_pic;		//课程图片
	public boolean isPicFinsh;
	public String piccachename;
	public long piclength;
	
	
	
	public String model_id;
	public String period_id;
	public String lesson_id;
	public String course_id;
	
	public String step_id;
	
	public String course_name;
	public boolean istry;
	
	/**
	 * Joins the sixteen download fields with "-->" and adds an extra separator after each group of
	 * four, so null strings print as "null". Ids, course name and istry are left out.
	 */
	public String allinfo(){
		return new StringBuffer(128)
		.append(model_audio)
		.append("-->")
		.append(isAudioFinsh)
		.append("-->")
		.append(audiocachename)
		.append("-->")
		.append(audiolength)
		.append("-->")
				
				
		.append("-->")
		.append(model_url)
		.append("-->")
		.append(isUrlFinsh)
		.append("-->")
		.append(urlcachename)
		.append("-->")
		.append(urllength)
		.append("-->")
		
		.append("-->")
		
		.append(model_resources)
		.append("-->")
		.append(isResourseFinsh)
		.append("-->")
		.append(resoursecachename)
		.append("-->")
		.append(resourselength)
		.append("-->")
		
		.append("-->")
		
				
		.append(model_pic)
		.append("-->")
		.append(isPicFinsh)
		.append("-->")
		.append(piccachename)
		.append("-->")
		.append(piclength)
		.append("-->")
		
		.append("-->")
		
		.toString();
	}
	/**
	 * Returns true only when every flag is set, so a new instance, or one with three resources
	 * done and the picture pending, returns false.
	 */
	public boolean checkIsFinsh(){
		return isAudioFinsh&&isPicFinsh&&isResourseFinsh&&isUrlFinsh;
	}

}
