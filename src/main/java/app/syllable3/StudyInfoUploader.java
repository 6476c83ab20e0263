/*
 * Buffers study records in memory, grouped by model id, until uploadStudyInfo flattens them and
 * sends them to the server as one request through netDoer. After each upload call the buffer is
 * replaced by a new empty map, whether the send happened, was skipped or threw. That means each
 * record is sent at most once, and records that were pending when an exception occurred are
 * discarded.
 */
package app.syllable3;

import com.lanmetro.pbook.bean.course.statis.StudyinfoBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.util.IGxtConstants;

import app.logging.Logger;
import utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyInfoUploader implements IGxtConstants, INetinfoListener {

    //待上传的学习记录
    public Map<String, List<StudyinfoBean>> studyInfoMap = new HashMap<>();

    /**
     * Passes this object as the listener, so network results come back to the two callbacks below.
     */
    public NetAskAnsDoer netDoer = new NetAskAnsDoer(StudyInfoUploader.this);

    /**
     * Stamps the record with the current local time as "yyyy-MM-dd HH:mm:ss". If anything throws,
     * the record is logged and dropped rather than propagated.
     */
    public void recordStudyInfo(String model_id, String trigger_info) {

        try {
            StudyinfoBean bean = new StudyinfoBean();
            bean.setModel_id(model_id);
            bean.setTrigger_info(trigger_info);
            bean.setTrigger_time(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            if (studyInfoMap.containsKey(bean.getModel_id())) {
                studyInfoMap.get(bean.getModel_id()).add(bean);
            } else {
                List<StudyinfoBean> list = new ArrayList<>();
                list.add(bean);
                studyInfoMap.put(bean.getModel_id(), list);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }


    public void uploadStudyInfo() {
        try {
            List<StudyinfoBean> sendList = new ArrayList<>();

            // Records are grouped per model id in HashMap iteration order, so the sent list is not
            // in overall recording order across different ids.
            for (Map.Entry<String, List<StudyinfoBean>> entry : studyInfoMap.entrySet()) {
                Logger.log(entry.getKey() + "--->");
                sendList.addAll(entry.getValue());
                for (StudyinfoBean bean : entry.getValue()) {
                    Logger.log("---->    --->" + bean.getModel_id() + ":" + bean.getTrigger_info() + ":" + bean.getTrigger_time());
                }
            }

            // When nothing was recorded, no request is made, but the buffer is still reset below.
            if (sendList.size() > 0) {
                List<Object> params = new ArrayList<>();
                // The whole flattened list goes as a single parameter of the request.
                params.add(sendList);
                netDoer.netInfo(params, "/course/uploadstudyinfo.json");
            }
            studyInfoMap = new HashMap<>();

        } catch (Exception exp) {
            Logger.error(exp);
            studyInfoMap = new HashMap<>();
        }
    }


    @Override
    public void onFailuerAfterNet(String errorId, String message, String cReqId, Object reqObj) {

    }

    @Override
    public void onSuccessAfterNet(String cReqId, Object obj, Object reqObj) {

    }

}
