/*
 * Serializable holder of course, lesson, step and period identifiers that give a playback item its
 * step context.
 */
package com.lanmetro.pbook.bean.radio;

import com.lanmetro.pbook.bean.course.Stepinfo;

import java.io.Serializable;

public class Radio4stepage implements Serializable {
	private static final long serialVersionUID = 1L;
	public String courseid,coursename,lessonid,stepid,stepname;
	public boolean istry;//是否是点读试听
	public String periodid,name;
	public Stepinfo stepinfo;//stepcards在这里
}
