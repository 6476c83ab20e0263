/*
 * Turns a flat list of step models into grouping pages, one page per distinct model group, in the
 * order each group is first seen. Within a group, the first step supplies the page background. The
 * second supplies the small circle image and its audio. Every later step becomes a drag option,
 * and the option lists are shuffled once all steps are placed.
 */
package app.grouping;

import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.course.groupingcourse.GroupingCourseDragItemBean;
import com.lanmetro.pbook.bean.course.groupingcourse.GroupingCoursePageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupingPageBuilder {
    public GroupingPageBuilder() {
    }

    public List<GroupingCoursePageBean> buildGroupingPages(Ans4Stepmodel ans4Stepmodel) {
        List<GroupingCoursePageBean> pages = new ArrayList<>(5);

        List<Stepmodelinfo> stepModelList = ans4Stepmodel.getRlt_data();
        Map<String, GroupingCoursePageBean> map = new HashMap<>(5);
        int index = 0;
        for (int i = 0; i < stepModelList.size(); i++) {
            Stepmodelinfo step = stepModelList.get(i);
            String model_group = step.getModel_group();
            GroupingCoursePageBean page = new GroupingCoursePageBean();
            // index counts how many steps of the current group came before this one, and a newly
            // seen group resets it to 0. Example: groups A,A,A,B give indices 0,1,2,0. The third A
            // step becomes a drag option, and B opens a new page with its background.
            if (map.containsKey(model_group)) {
                page = map.get(model_group);
                index++;
            } else {
                pages.add(page);
                map.put(model_group, page);
                index = 0;
            }

            if (index == 0) {
                //构造大的背景
                page.setImg_bg(step.getModel_pic());
            } else if (index == 1) {
                //构造中间的小圈圈和声音
                page.setImg_circle(step.getModel_pic());
                page.setVoice_circle(step.getModel_audio());
            } else {
                //构造拖拽备选项
                GroupingCourseDragItemBean itemBean = new GroupingCourseDragItemBean();
                itemBean.setImg(step.getModel_pic());
                itemBean.setVoice(step.getModel_audio());
                // An option is marked valid only when model_validity equals the string "1". Any
                // other value marks it invalid.
                itemBean.setValidity(step.getModel_validity().equals("1"));
                page.getDragList().add(itemBean);
            }
        }

        //将备选项打乱顺序
        for (GroupingCoursePageBean item : pages) {
            if (item.getDragList() != null) {
                // The shuffle runs after every step has been placed, so the options are not shown
                // in the order the server listed them.
                Collections.shuffle(item.getDragList());
            }
        }

        return pages;
    }
}
