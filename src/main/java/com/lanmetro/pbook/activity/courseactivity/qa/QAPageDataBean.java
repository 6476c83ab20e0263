package com.lanmetro.pbook.activity.courseactivity.qa;

import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a question step. The controller fills modelInfos; the page fragments read the same
 * list as modelList and the pager screen as models.
 */
public class QAPageDataBean implements Serializable {

	public List<Stepmodelinfo> modelInfos = new ArrayList<Stepmodelinfo>();
	public List<Stepmodelinfo> modelList = modelInfos;
	public List<Stepmodelinfo> models = modelInfos;
	public String answerRecord;
	public Gethomeworkinfo homeworkInfo;
	public int pageIndex;
	public int pageType;
	/** The chosen option (0 is models[1]) and the one last uploaded; -1 for none. */
	public int selectedIndex = -1;
	public String selectionData;
	public int uploadedIndex = -1;
}
