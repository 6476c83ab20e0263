package com.lanmetro.pbook.activity.courseactivity.qa;

import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import java.io.Serializable;
import java.util.List;

public class QAPageDataBean implements Serializable {

	public String answerRecord;
	public String currentAnswer;
	public Gethomeworkinfo homeworkInfo;
	public List<Stepmodelinfo> modelInfos;
	public List<Stepmodelinfo> modelList;
	public List<Stepmodelinfo> models;
	public int pageIndex;
	public int pageType;
	public int selectIndex;
	public Integer selectedIndex;
	public String selectionData;
	public String submittedAnswer;
	public int type;
	public Integer uploadedIndex;
}
