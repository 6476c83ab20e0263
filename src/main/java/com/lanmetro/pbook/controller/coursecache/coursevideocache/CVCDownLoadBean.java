/*
 * A serializable record of three public fields pairing a Stepinfo with its video url and file
 * path.
 */
package com.lanmetro.pbook.controller.coursecache.coursevideocache;

import com.lanmetro.pbook.bean.course.Stepinfo;
import java.io.Serializable;

public class CVCDownLoadBean implements Serializable {

	public String filePath;
	public Stepinfo stepInfo;
	public String videoUrl;
}
