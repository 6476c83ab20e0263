/*
 * Serializable cache entry pairing a last correction time with a string-keyed map of chapter
 * lists. Java serialization needs the map and its values to be serializable.
 */
package com.lanmetro.pbook.bean;

import com.lanmetro.pbook.bean.course.Lessonlistinfo;

import java.io.Serializable;
import java.util.Map;

/**
 * 缓存的课程包章节文件资源列表
 * 
 *
 */
public class LessonResCacheBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public long lastestfixtime; // 上次校正课程包章节文件资源列表时间

	public Map<String, Lessonlistinfo> reslists; // 课程包下章节列表
}
