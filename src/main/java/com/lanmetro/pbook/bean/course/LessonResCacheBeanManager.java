package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.LessonResCacheBean;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the loaded LessonResCacheBean in memory, with each cached lesson's url (its lesson_pic)
 * by lesson id.
 */
public class LessonResCacheBeanManager {

	public LessonResCacheBean resCacheBean;
	public HashMap<String, String> urlMaps = new HashMap<String, String>();

	public void updateLessonRes(LessonResCacheBean bean) {
		resCacheBean = bean;
		urlMaps.clear();
		if (bean != null && bean.reslists != null) {
			for (Map.Entry<String, Lessonlistinfo> e : bean.reslists.entrySet()) {
				urlMaps.put(e.getKey(), e.getValue().getLesson_pic());
			}
		}
	}

	public void updateOneLessonRes(LessonResCacheBean bean, Lessonlistinfo info) {
		resCacheBean = bean;
		urlMaps.put(info.getLesson_id(), info.getLesson_pic());
	}

	/**
	 * Drops the lesson's url; with fromBean true the lesson also leaves the cached bean.
	 */
	public void remove(String lessonId, boolean fromBean) {
		urlMaps.remove(lessonId);
		if (fromBean && resCacheBean != null && resCacheBean.reslists != null) {
			resCacheBean.reslists.remove(lessonId);
		}
	}
}
