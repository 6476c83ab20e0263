/*
 * Collects timestamped trigger records per model id in memory and sends them in one upload.
 * recordTrigger appends a record to its model's list. uploadRecords flattens all the lists into
 * one batch, sends it if non-empty and then replaces the map. Nothing is stored locally and both
 * network callbacks are empty, so a failed request's records are not resent.
 */
package app.stats2;

import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.course.statis.StudyinfoBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util2.StringUtil;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//统计环节触发时间
public class StudyTimeUploader implements IGxtConstants, INetinfoListener {
    public NetAskAnsDoer netAsker;
    /**
     * Keyed by model id. Each list keeps its triggers in arrival order, but the HashMap imposes no
     * order between models.
     */
    public Map<String, List<StudyinfoBean>> pendingRecords = new HashMap<String, List<StudyinfoBean>>();

    public StudyTimeUploader() {
        netAsker = new NetAskAnsDoer(this);
    }

    /**
     * 保存时间和
     *
     * @param stepinfo 环节信息
     * @param modelId  触发模块ID
     */
    public void recordTrigger(Stepmodelinfo stepinfo, String modelId) {
        try {
            //创建本次数据
            StudyinfoBean studyInfo = new StudyinfoBean();
            studyInfo.setModel_id(modelId);
            studyInfo.setTrigger_info(stepinfo.getModel_validity());
            // Times have second precision, so two triggers within the same second get equal times.
            studyInfo.setTrigger_time(StringUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

            //保存数据，数据按部件ID分组，不同的部件学习记录组成一组
            if (pendingRecords.containsKey(studyInfo.getModel_id()))   //如果map中已存在本部件的学习记录，则添加到列表
                pendingRecords.get(studyInfo.getModel_id()).add(studyInfo);
            else    //否则创建一条新的学习记录，加入列表
            {
                // The first trigger for a model id starts that model's list.
                List<StudyinfoBean> recordList = new ArrayList<StudyinfoBean>();
                recordList.add(studyInfo);
                pendingRecords.put(studyInfo.getModel_id(), recordList);
            }


        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * //发送
     */
    public void uploadRecords() {
        try {
            // Collects records from every model into one list for a single request.
            List<StudyinfoBean> studyinfosList = new ArrayList<StudyinfoBean>();

            // 把所有的记录用一个数组传到后台
            for (Map.Entry<String, List<StudyinfoBean>> pair : pendingRecords.entrySet()) {
                Logger.logInfo(pair.getKey() + "--->");
                studyinfosList.addAll(pair.getValue());

                for (StudyinfoBean r : pair.getValue()) {
                    Logger.logInfo("---->    --->" + r.getModel_id() + ":" + r.getTrigger_info() + ":" + r.getTrigger_time());
                }
            }

            //如果存在上传记录则上传，只要没有trigger信息就不上传，再次创建空的store
            if (studyinfosList.size() > 0) {
                List<Object> params = new ArrayList<Object>();
                params.add(studyinfosList);
                netAsker.netInfo(params, "/course/uploadstudyinfo.json");
            }
            // The map is reset even when nothing was sent. If sending throws, this line is skipped
            // and the records remain for the next call.
            pendingRecords = new HashMap<String, List<StudyinfoBean>>();    //暂存的全部记录

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Empty: the outcome of the upload is ignored.
     */
    @Override
    public void onSuccessAfterNet(String url, Object result, Object params) {

    }

    @Override
    public void onFailuerAfterNet(String url, String exCode, String inCode, Object result) {

    }
}
