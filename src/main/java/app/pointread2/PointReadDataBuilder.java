/*
 * Turns the step models in activity.answer into the activity's page lists. Models are grouped by
 * model group in order of first appearance, and each group becomes one PointItemBean of located
 * points. Every page goes into readItems, and pages with a valid model also go into playItems. A
 * shared home page is then put first when there are play pages, and both lists are renumbered. It
 * appends to whatever the lists already hold.
 */
package app.pointread2;

import com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.SpecialEffectsPointReadActivity;
import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.test.record.SelfLocatioBean;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointReadDataBuilder {

    public SpecialEffectsPointReadActivity activity;

    public PointReadDataBuilder(SpecialEffectsPointReadActivity activity) {
        this.activity = activity;
    }

    private boolean hasValidModel(List<Stepmodelinfo> list) {
        for (Stepmodelinfo current : list) {
            // hasText is checked first so a null validity never reaches equals; one model marked
            // "1" makes the whole group playable.
            if (CommonUtils.hasText(current.getModel_validity())
                    && current.getModel_validity().equals("1")) {
                return true;
            }
        }
        return false;
    }

    private List<SelfLocatioBean> buildLocatioBeans(List<Stepmodelinfo> list) {
        List<SelfLocatioBean> itemList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Stepmodelinfo stepmodelinfo = list.get(i);
            int x = -1;
            int y = -1;
            // The coordinate is read as "x,y", so "120,45" gives x=120 and y=45. Without one, both
            // stay -1, and a part that is not an integer makes Integer.valueOf throw
            // NumberFormatException.
            if (com.lanmetro.pbook.util2.StringHelper.isStringNotEmpty(stepmodelinfo.getModel_coordinate())) {
                String[] split = stepmodelinfo.getModel_coordinate().split(",");
                x = Integer.valueOf(split[0]);
                y = Integer.valueOf(split[1]);
            }
            SelfLocatioBean locatioBean = new SelfLocatioBean(stepmodelinfo.getModel_name(),
                    stepmodelinfo.getModel_audio(), stepmodelinfo.getModel_pic(), x, y, stepmodelinfo.getModel_action());
            // The model's id, validity, text and colour are carried in these four fields of the
            // point.
            locatioBean.chapterTitle = stepmodelinfo.getModel_id();
            locatioBean.sectionTitle = stepmodelinfo.getModel_validity();
            locatioBean.pageTitle = stepmodelinfo.getModel_text();
            locatioBean.pageUrl = stepmodelinfo.getModel_color();
            itemList.add(locatioBean);
        }
        return itemList;
    }

    private void addIfAbsent(List<String> list, String group) {
        boolean hasGroup = false;
        for (String current : list) {
            if (current.equals(group)) {
                hasGroup = true;
                break;
            }
        }
        if (!hasGroup) {
            list.add(group);
        }
    }

    private void groupByGroup(Map<String, List<Stepmodelinfo>> map, Stepmodelinfo stepmodelinfo) {
        if (map.containsKey(stepmodelinfo.getModel_group())) {
            map.get(stepmodelinfo.getModel_group()).add(stepmodelinfo);
        } else {
            List<Stepmodelinfo> temp = new ArrayList<>();
            temp.add(stepmodelinfo);
            map.put(stepmodelinfo.getModel_group(), temp);
        }
    }

    public void buildPageItems() {
        List<Stepmodelinfo> stepmodelList = activity.answer.getRlt_data();

        //获取分组名称列表
        List<String> groupNameList = new ArrayList<>();
        //按组分类
        Map<String, List<Stepmodelinfo>> groupMap = new HashMap<>(5);

        //初始化分组名称列表
        for (int index = 0; index < stepmodelList.size(); index++) {
            Stepmodelinfo stepmodelinfo = stepmodelList.get(index);
            // groupNameList fixes the page order by first appearance, since groupMap's own order
            // is never used. groupMap collects every model of a group even when they are not
            // adjacent, so groups B, A, B give page B with two models, then page A.
            addIfAbsent(groupNameList, stepmodelinfo.getModel_group());
            groupByGroup(groupMap, stepmodelinfo);
        }

        //构建itemlist
        for (int index = 0; index < groupNameList.size(); index++) {

            String groupName = groupNameList.get(index);
            List<Stepmodelinfo> list = groupMap.get(groupName);
            PointItemBean pointItemBean = new PointItemBean();
            pointItemBean.setItemList(buildLocatioBeans(list));

            boolean playable = hasValidModel(list);
            pointItemBean.setPlayMode(playable);

            activity.readItems.add(pointItemBean);
            if (playable) {
                activity.playItems.add(pointItemBean);
            }
        }

        if(activity.hasPlayItems()){
            // One home-page bean is inserted at index 0 of both lists, so the same instance is
            // shared by them.
            PointItemBean pointItemBean = new PointItemBean();
            pointItemBean.setHomePage(true);
            activity.playItems.add(0,pointItemBean);
            activity.readItems.add(0,pointItemBean);
        }

        // Positions are assigned after the home page is inserted, so it gets 0 and every group
        // page shifts up by one.
        for (int i = 0; i < activity.readItems.size(); i++) {
            activity.readItems.get(i).setPagePos(i);
        }

        for (int i = 0; i < activity.playItems.size(); i++) {
            activity.playItems.get(i).setPagePos(i);
        }
    }
}
