/*
 * Groups the activity's step models by model_group into pages for the read and play lists. Group
 * ids are kept in first-seen order in one list and mapped to their points in another. One
 * PointItemBean is built per group: every page goes into readPages, and pages with a point of
 * validity "1" also go into playPages. If the activity reports play pages, one home page is put at
 * the front of both lists, and every page is then numbered by its index. The lists are appended
 * to, not cleared first.
 */
package app.pointread;

import com.lanmetro.pbook.activity.courseactivity.pointread.EnglishPointReadActivity;
import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.test.record.SelfLocatioBean;

import app.helpers.CommonUtils;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointItemBuilder
{
    public EnglishPointReadActivity activity;

    public PointItemBuilder(EnglishPointReadActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 构建阅读图集合和播放图集合
     */
    public void build()
    {
        // 总集合（每一页的扣点集合 全部）
        List<Stepmodelinfo> hostList = activity.stepModel.getRlt_data();
        // 点id集合
        List<String> pointIdList = new ArrayList<>();
        // 点id与点数据结构成对拆分
        Map<String, List<Stepmodelinfo>> pairListMap = new HashMap<>(5);
        // For groups A, B, A, pointIdList becomes [A, B] and the map holds A with [p1, p3] and B
        // with [p2]. The list keeps the group order, which the HashMap does not.
        for (int i=0 ; i<hostList.size() ; i++)
        {
            Stepmodelinfo point = hostList.get(i);
            // 点id集合去重加入
            addUnique(pointIdList, point.getModel_group());
            // 点id与点数据成对拆分
            addToGroup(pairListMap, point);
        }

        // ----------------------- 数据结构成对后开始拆分 --------------------------
        for (int i=0 ; i<pointIdList.size() ; i++)
        {
            // 整图下所有点数据集合
            List<Stepmodelinfo> pointList = pairListMap.get(pointIdList.get(i));
            // 构建阅读图数据结构
            PointItemBean pageItem = new PointItemBean();
            // Points become view beans in their original order within the group.
            pageItem.setItemList(toSelfLocatioBeans(pointList));

            // A page counts as playable when at least one of its points has validity "1".
            boolean playMode = hasValidItem(pointList);
            pageItem.setPlayMode(playMode);
            activity.readPages.add(pageItem);
            if (playMode)
                activity.playPages.add(pageItem);
        }

        // ------------ 置播放图集合首图 -------------
        // 为两种图集合添加首页图
        if (activity.hasPlayPages())
        {
            // One object is inserted at index 0 of both lists. Both numbering loops below
            // therefore give it position 0.
            PointItemBean content = new PointItemBean();
            content.setHomePage(true);
            activity.playPages.add(0, content);
            activity.readPages.add(0, content);
        }

        // 标记两种图集合位置
        for (int i=0 ; i<activity.readPages.size() ; i++)
            activity.readPages.get(i).setPagePos(i);
        // Positions match the final indexes. For example, three read pages plus the home page are
        // numbered 0 to 3.
        for (int i=0 ; i<activity.playPages.size() ; i++)
            activity.playPages.get(i).setPagePos(i);
    }

    /**
     * 判断指定扣点集合中是否包含可播扣点
     */
    private boolean hasValidItem(List<Stepmodelinfo> pointList)
    {
        // 是否包含可播放详情页
        boolean hasDetail = false;
        for (Stepmodelinfo point : pointList)
        {
            // Only the exact text "1" counts; null or empty validity does not.
            if (CommonUtils.hasText(point.getModel_validity())
                    && point.getModel_validity().equals("1"))
            {
                hasDetail = true;
                break;
            }
        }
        return hasDetail;
    }

    /** 转为view层的扣点数据结构 **/
    private List<SelfLocatioBean> toSelfLocatioBeans(List<Stepmodelinfo> pointList)
    {
        int positionX = -1;
        int positionY = -1;
        List<SelfLocatioBean> list = new ArrayList<>();
        for (int j=0 ; j<pointList.size() ; j++)
        {
            Stepmodelinfo bean = pointList.get(j);
            // 构建view层结构
            if (StringUtil.isStringNotEmpty(bean.getModel_coordinate())) {
                // A coordinate such as "120,45" gives x 120 and y 45. An empty coordinate gives -1
                // for both. A coordinate that is not numeric throws NumberFormatException out of
                // build.
                String[] position = bean.getModel_coordinate().split(",");
                positionX = Integer.valueOf(position[0]);
                positionY = Integer.valueOf(position[1]);
            } else {
                positionX = -1;
                positionY = -1;
            }

            SelfLocatioBean temp = new SelfLocatioBean(
                    bean.getModel_name(), bean.getModel_audio(), bean.getModel_pic(),
                    positionX, positionY, bean.getModel_action()
            );
            // These title fields hold the model id, validity and text.
            temp.chapterTitle = bean.getModel_id();
            temp.sectionTitle = bean.getModel_validity();
            temp.pageTitle = bean.getModel_text();
            list.add(temp);
        }
        return list;
    }

    /** 第一级解构【1】根据扣点id进行去重加入 **/
    private void addUnique(List<String> container,String group){
        // A linear scan keeps the first occurrence of each group and its order.
        boolean existed = false;
        for(String id : container)
        {
            if(id.equals(group))
            {
                existed = true;
                break;
            }
        }
        if(!existed)
            container.add(group);
    }

    /** 第一级解构【2】将扣点进行id级拆分 **/
    private void addToGroup(Map<String,List<Stepmodelinfo>> container,Stepmodelinfo point){
        // Points are appended to their group's list in input order. A new list is made the first
        // time a group is seen.
        if(container.containsKey(point.getModel_group())){
            container.get(point.getModel_group()).add(point);
        }else{
            List<Stepmodelinfo> temp = new ArrayList<>();
            temp.add(point);
            container.put(point.getModel_group(),temp);
        }
    }
}
