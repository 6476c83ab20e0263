package com.lanmetro.pbook.bean.course;

/**
 * Fields are set with no checks, so istitle and type must be kept in agreement by whoever fills
 * them.
 */
public class CourseCache4ListBean {

	/**
	 * istitle is true就是索引
	 */
	public boolean istitle;
	public int type; // 索引的type=0 ，get item StartPosition 。 item的type=1，
	// get1

	/**
	 * 只有索引，才有
	 */
	public String title;
	public String lessonsize;

	/**
	 * 只有索引下的item，才有t,显示图片和课程标题，
	 */
	public String courseid;
	public String coursename;

	/**
	 * 下载或者删除状态位
	 */
	public int deletestaus;

}
