/*
 * Key-value store for the syllable result page, backed by the activity's DataBean. objMap holds
 * the values, linkedMap records which keys depend on a given key, and busFlows collects flow
 * names. Writes through putData and reads through resolveData compare old and new values with
 * ValueUtil.isEqualValue and forward a change to the activity's pageViewManager. The constructor
 * loads result figures and step info from the intent's "bean" extra, so pageViewManager may
 * already be called while this object is being built. resolveData computes a customer id and a
 * song Program and reads every other key straight from objMap.
 */
package app.syllable4;

import com.lanmetro.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.global.UI;
import com.lanmetro.pbook.service.Program;

import app.helpers.CommonUtils;
import app.syllable3.DataKeys;
import app.syllable3.ValueUtil;

import java.util.HashSet;
import java.util.Set;

public class SyllableDataStore implements UI, DataKeys {
    public DataBean dataBean;
    public SyllableRltActivity activity;

    public SyllableDataStore(SyllableRltActivity activity){
        this.activity = activity;
        this.dataBean = activity.data;
        this.loadResultData();
    }

    /**
     * Passes the change as (name, new, old), the argument order dispatchChange takes.
     */
    private void notifyIfChanged(String dataName, Object oldData, Object newData) {
        if(!ValueUtil.isEqualValue(oldData, newData))
          activity.pageViewManager.dispatchChange(dataName, newData, oldData);
    }

    //load result data to dataBean
    private void loadResultData(){
        // The intent must carry a WordMemResultBean under "bean". A missing extra or a null
        // m_stepinfo throws NullPointerException out of the constructor.
        WordMemResultBean bean = (WordMemResultBean)(activity.getIntent().getSerializableExtra("bean"));
        putData("DA_Rlt_AllNum",bean.allNum);
        putData("DA_Rlt_OKNum",bean.yesNum);
        putData("DA_StepInfo",bean.m_stepinfo);
        putData("DA_StepId",bean.m_stepinfo.getStep_id());
        putData("DA_CourseId",bean.m_stepinfo.getCourse_id());
    }

    /**
     * dependencies[0] is the dependent key and the rest are the keys it needs; calling with no
     * arguments throws ArrayIndexOutOfBoundsException. Returns true when the dependent key is not
     * in objMap, or when any needed key is absent. Links are recorded only when all are present.
     * Example: ("A", "B", "C") with all three in objMap gives linkedMap B to {A} and C to {A} and
     * returns false. With C absent, it logs C as missing, records no links and returns true.
     */
    public boolean registerDependencies(String... dependencies){
        boolean missing = false;
        // Returns before the other keys are checked, so an unregistered dependent key records no
        // links.
        if(!dataBean.objMap.containsKey(dependencies[0])) {
            CommonUtils.logErrorMessage("没有注册数据Flag "+dependencies[0]);
            return true;
        }

        StringBuffer sb = new StringBuffer();

        sb.append(dependencies[0] + "缺失前提数据 ");

        for(int i =1;i< dependencies.length;++i){
            if(!dataBean.objMap.containsKey(dependencies[i])) {
                missing=true;
                sb.append(" ");
                sb.append(dependencies[i]);
                sb.append(" ");
            }
        }

        if(missing)
            CommonUtils.logErrorMessage(sb.toString());
        else {
            for (int i = 1; i < dependencies.length; ++i) {
                // A needed key mapped to null gets a new set. An existing set gains the dependent
                // key only if it is not already there.
                if (dataBean.linkedMap.containsKey(dependencies[i])) {
                    if (dataBean.linkedMap.get(dependencies[i]) == null) {
                        Set<String> set = new HashSet<>();
                        set.add(dependencies[0]);
                        dataBean.linkedMap.put(dependencies[i], set);
                    }
                    else if (!dataBean.linkedMap.get(dependencies[i]).contains(dependencies[0])) {
                        dataBean.linkedMap.get(dependencies[i]).add(dependencies[0]);
                    }
                } else{
                    Set<String> set = new HashSet<>();
                    set.add(dependencies[0]);
                    dataBean.linkedMap.put(dependencies[i], set);
                }
            }
        }

        return missing;
    }

    /**
     * The cast to T is unchecked, so a wrong type fails with ClassCastException at the caller,
     * outside this try. Exceptions inside are logged and give null.
     */
    public <T> T resolveData(String key){
        try {
            Object old = dataBean.objMap.get(key);
            Object obj;
            switch (key) {
                case "daCustomerId":
                    obj = CommonUtils.appHelper.getCustomerId();
                    // putData has already sent any change notification. Re-reading old after it
                    // makes the notifyIfChanged below see equal values, so the change is not
                    // reported twice.
                    putData("daCustomerId",obj);
                    old = dataBean.objMap.get(key);
                    break;
                case "DA_SyllableSong_Program":
                    // If the song or step model key is unregistered or missing, this returns null
                    // without building a Program.
                    if(registerDependencies("DA_SyllableSong_Program","DA_Syllable_Song","DA_StepModel_id"))
                        return null;
                    String modelid = resolveData("DA_Syllable_Song");
                    Program program = new Program(modelid, 24);
                    program.stepModelId = resolveData("DA_StepModel_id");
                    program.extraData = null;
                    // The new Program is not stored in objMap, so old stays the stored value on
                    // every call, and each call compares a fresh Program against it.
                    obj = program;
                    break;
                default:
                    obj = dataBean.objMap.get(key);
            }
            notifyIfChanged(key, old, obj);
            return (T) obj;
        }
        catch (Exception e){
            CommonUtils.logException(e);
            return null;
        }
    }

    /**
     * Null data is ignored, so putData cannot clear a key; registerKey is what stores the null
     * placeholder.
     */
    public void putData(String key, Object data) {
        if(data==null) return;
        Object old = dataBean.objMap.get(key);
        dataBean.objMap.put(key, data);
        notifyIfChanged(key, old, data);
    }

    public void addBusFlow(String flow){
        dataBean.busFlows.add(flow);
    }

    /**
     * An existing value is kept. Registering a key is what lets registerDependencies find it.
     */
    public void registerKey(String key) {
        if(!dataBean.objMap.containsKey(key)) dataBean.objMap.put(key, null);
    }
}
