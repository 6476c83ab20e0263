/*
 * Reads and writes the syllable page's shared key-value store (objMap in the fragment's DataBean)
 * and pushes each change to fragment.pageView. putData stores non-null values and dispatches when
 * the value differs from the stored one. getData returns stored values, builds a Program for
 * DA_SyllableSong_Program from two prerequisite keys, and reads the customer id from the app
 * helper. checkPrerequisites records in linkedMap which source keys each derived key depends on.
 * When the guard is enabled, getData only reports the request and returns the stored value.
 */
package app.syllable2;

import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.fragmen.SyllableFragment;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.service.Program;

import app.helpers.CommonUtils;
import app.syllable.SyllableDataManager;
import app.syllable3.DataKeys;
import app.syllable3.ValueUtil;

import java.util.HashSet;
import java.util.Set;

public class SyllableDataController implements DataKeys {
    public SyllableFragment fragment;
    public DataBean data;
    public SyllableDataManager guard;

    public SyllableDataController(SyllableFragment fragment) {
        this.fragment = fragment;
        this.data = fragment.bean;
        // The guard is created with false as its first argument; getData checks guard.enabled on
        // every call.
        guard = new SyllableDataManager(false, (SyllableActivity) fragment.getActivity());
    }

    /**
     * Dispatches with the new value before the old one, and only when ValueUtil.isEqualValue
     * reports them different.
     */
    private void notifyIfChanged(String key, Object oldValue, Object newValue) {
        if (!ValueUtil.isEqualValue(oldValue, newValue)) {
            fragment.pageView.dispatchData(key, newValue, oldValue);
        }
    }

    /**
     * keys[0] is the derived key and the rest are its sources. A return of true means the value
     * cannot be built. A key stored with a null value still counts as present, because containsKey
     * is used.
     */
    public boolean checkPrerequisites(String... keys) {
        // A derived key that was never put into objMap is logged and treated as not buildable.
        if (!data.objMap.containsKey(keys[0])) {
            CommonUtils.logErrorMessage("没有注册数据Flag " + keys[0]);
            return true;
        }
        StringBuffer buff = new StringBuffer();
        buff.append(keys[0] + "缺失前提数据 ");
        boolean needTest = true;
        // Collects every missing source into one log line instead of stopping at the first one.
        for (int i = 1; i < keys.length; i++) {
            String key = keys[i];
            if (!data.objMap.containsKey(key)) {
                buff.append(" ");
                buff.append(key);
                buff.append(" ");
                needTest = false;
            }
        }
        if (!needTest) {
            CommonUtils.logErrorMessage(buff.toString());
        } else {
            // When all sources are present, keys[0] is added to each source's dependent set; for
            // example ("P","S","M") gives linkedMap S→{P} and M→{P} and returns false.
            for (int i = 1; i < keys.length; i++) {
                String key = keys[i];
                if (data.linkedMap.containsKey(key)) {
                    // A key may be mapped to null, so a fresh set is created in that case as well.
                    if (data.linkedMap.get(key) == null) {
                        Set<String> list = new HashSet<>();
                        list.add(keys[0]);
                        data.linkedMap.put(key, list);
                    } else if (!data.linkedMap.get(key).contains(keys[0])) {
                        data.linkedMap.get(key).add(keys[0]);
                    }
                } else {
                    Set<String> list = new HashSet<>();
                    list.add(keys[0]);
                    data.linkedMap.put(key, list);
                }
            }
        }
        return !needTest;
    }

    public <T> T getData(String key) {
        try {
            // The value is read before any rebuild so that notifyIfChanged can compare old and
            // new.
            Object oldValue = data.objMap.get(key);
            if (guard.enabled) {
                guard.onDataRequested(key);
                return (T) data.objMap.get(key);
            }
            Object value;
            switch (key) {
                case "DA_SyllableSong_Program":
                    // Prerequisite checks run before the Program is built; a missing source makes
                    // getData return null.
                    if (checkPrerequisites("DA_SyllableSong_Program", "DA_Syllable_Song", "DA_StepModel_id")) {
                        return null;
                    }
                    // The sources are read through getData itself, so they follow the same guard
                    // and dispatch rules.
                    Program program = new Program((String) getData("DA_Syllable_Song"), 24);
                    program.stepModelId = getData("DA_StepModel_id");
                    program.extra = null;
                    // The built Program is dispatched but not written into objMap.
                    value = program;
                    break;
                case "daCustomerId":
                    // Read again on each call and stored through putData; a null id is not stored
                    // but is still returned.
                    value = CommonUtils.appHelper.getCustomerId();
                    putData("daCustomerId", value);
                    return (T) value;
                default:
                    value = data.objMap.get(key);
                    break;
            }
            notifyIfChanged(key, oldValue, value);
            return (T) value;
        } catch (Exception e) {
            // Any exception, including a failed cast, is logged, and the caller gets null.
            CommonUtils.logException(e);
            return null;
        }
    }

    public void putData(String key, Object value) {
        // A null value is ignored, so putData cannot clear a key.
        if (value == null) {
            return;
        }
        Object old = data.objMap.get(key);
        data.objMap.put(key, value);
        notifyIfChanged(key, old, value);
    }
}
