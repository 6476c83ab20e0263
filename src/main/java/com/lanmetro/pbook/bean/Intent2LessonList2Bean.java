/*
 * Serializable carrier for one course package's id and name. istry stays false unless set.
 */
package com.lanmetro.pbook.bean;

import java.io.Serializable;

/**
 * 传递一个课程包信息
 * 
 *
 */
public class Intent2LessonList2Bean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String courseId;  //课程包id
	
	public String courseName; //课程包名称
	
	public boolean istry = false;
}
