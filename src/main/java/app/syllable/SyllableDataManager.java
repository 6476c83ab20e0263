/*
 * Supplies fixed sample data to SyllableActivity. It builds seven pages, a to g, each with a
 * background picture, an audio address, a step-model id, and word and syllable item lists, plus
 * one step info object. onDataRequested writes into the activity's flowBean and dataCenter by key.
 * postRequest wraps a key and callback in a message delivered 100 ms later. When enabled is false,
 * both entry points do nothing.
 */
package app.syllable;

import android.os.Handler;
import android.os.Message;

import app.stats.StatisHelper;
import app.syllable3.DataKeys;
import app.syllable3.ResultCallback;

import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.syllable.SyllableItemBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 为SyllableActivity提供占位数据
 */
public class SyllableDataManager implements DataKeys {
    public SyllableActivity activity;
    /**
     * Checked first by postRequest and onDataRequested. When false, both do nothing, and
     * postRequest returns false.
     */
    public boolean enabled = true;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this manager, so
     * construction must happen on a thread that has one.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PendingRequest pr = (PendingRequest) msg.obj;
            }
        }
    };

    public SyllableDataManager(boolean enabled, SyllableActivity activity) {
        this.activity = activity;
        this.enabled = enabled;
    }

    /**
     * Builds one item from word, song and linepos and appends it to the given list, keeping call
     * order.
     */
    private void addSyllableItem(List<SyllableItemBean> list, String word, String song, String linepos) {
        SyllableItemBean item = new SyllableItemBean();
        item.setLinepos(linepos);
        item.setSong(song);
        item.setWord(word);
        list.add(item);
    }

    private void loadStepModel(String stepId, ResultCallback callback) {
        Ans4Stepmodel ans4StepModel = new Ans4Stepmodel();
        List<Stepmodelinfo> rlt_data = new ArrayList<Stepmodelinfo>();
        rlt_data.add(new Stepmodelinfo());
        ans4StepModel.setRlt_data(rlt_data);
    }

    private void loadPageList() {
        List<DataBean> pageList = new ArrayList<DataBean>();

        // The list is stored in flowBean before it is filled. Because the map holds the same list
        // object, the pages added below are visible through it.
        activity.flowBean.objMap.put("DA_PageList", pageList);

        pageList.add(buildDataBean("a"));
        pageList.add(buildDataBean("b"));
        pageList.add(buildDataBean("c"));
        pageList.add(buildDataBean("d"));
        pageList.add(buildDataBean("e"));
        pageList.add(buildDataBean("f"));
        pageList.add(buildDataBean("g"));

        // The marker is "1/" followed by the page count, so with seven pages it reads "1/7".
        activity.dataCenter.putValue("DA_pagemark", "1/" + pageList.size());
    }

    private DataBean buildDataBean(String stepId) {
        DataBean re = new DataBean();

        // 页面背景图
        re.objMap.put("DA_Syllable_Pic", StatisHelper.standIn("https://images.pexels.com/photos/46274/pexels-photo-46274.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940"));
        // 页面音频地址
        re.objMap.put("DA_Syllable_Song", StatisHelper.standIn("https://203.0.113.16:8083/data//resources/course/111768/audio/step1505897406816_audio.mp3"));
        // Pages b and c override the default audio set just above. Every other page keeps the
        // default.
        if (stepId.equals("b")) {
            re.objMap.put("DA_Syllable_Song", StatisHelper.standIn("https://203.0.113.16:8083/data//resources/course/113496/audio/step1513564023471_audio.mp3"));
        }
        if (stepId.equals("c")) {
            re.objMap.put("DA_Syllable_Song", StatisHelper.standIn("https://203.0.113.16:8083/data//resources/course/113496/audio/step1513564040729_audio.mp3"));
        }
        // 关联的course步骤模板ID
        re.objMap.put("DA_StepModel_id", stepId);

        ArrayList<SyllableItemBean> wordList = new ArrayList<SyllableItemBean>();
        // Both lists are put into the map before the switch fills them. The map keeps references
        // to the same objects, so the entries show up there.
        re.objMap.put("DA_Syllable_WordList", wordList);

        ArrayList<SyllableItemBean> syllableList = new ArrayList<SyllableItemBean>();
        re.objMap.put("DA_Syllable_SyllableList", syllableList);

        // Page g repeats "yo" in both lists, so duplicate words are accepted. An id outside a to g
        // leaves both lists empty.
        switch (stepId) {
            case "a":
                addSyllableItem(wordList, "a", "", "1");
                addSyllableItem(wordList, "b", "", "2");
                addSyllableItem(wordList, "c", "", "3");

                addSyllableItem(syllableList, "a", "", "1");
                addSyllableItem(syllableList, "b", "", "2");
                addSyllableItem(syllableList, "c", "", "3");
                addSyllableItem(syllableList, "d", "", "1");
                addSyllableItem(syllableList, "efff5", "", "2");
                addSyllableItem(syllableList, "f", "", "3");
                break;

            case "b":
                addSyllableItem(wordList, "al", "", "1");
                addSyllableItem(wordList, "bl", "", "2");

                addSyllableItem(syllableList, "al", "", "1");
                addSyllableItem(syllableList, "bl", "", "2");
                addSyllableItem(syllableList, "cl", "", "1");
                addSyllableItem(syllableList, "dl", "", "2");
                break;

            case "c":
                addSyllableItem(wordList, "all", "", "1");
                addSyllableItem(wordList, "bll", "", "2");

                addSyllableItem(syllableList, "all", "", "1");
                addSyllableItem(syllableList, "bll", "", "2");
                addSyllableItem(syllableList, "cll", "", "1");
                addSyllableItem(syllableList, "dll", "", "2");
                addSyllableItem(syllableList, "ell", "", "1");
                addSyllableItem(syllableList, "fll", "", "2");
                break;

            case "d":
                addSyllableItem(wordList, "alll", "", "1");
                addSyllableItem(wordList, "blll", "", "2");

                addSyllableItem(syllableList, "alll", "", "1");
                addSyllableItem(syllableList, "blll", "", "2");
                addSyllableItem(syllableList, "clll", "", "1");
                addSyllableItem(syllableList, "dlll", "", "2");
                break;

            case "e":
                addSyllableItem(wordList, "allll", "", "1");
                addSyllableItem(wordList, "bllll", "", "2");

                addSyllableItem(syllableList, "allll", "", "1");
                addSyllableItem(syllableList, "bllll", "", "2");
                addSyllableItem(syllableList, "cllll", "", "1");
                addSyllableItem(syllableList, "dllll", "", "2");
                break;

            case "f":
                addSyllableItem(wordList, "allll6", "", "1");
                addSyllableItem(wordList, "bllll6", "", "2");

                addSyllableItem(syllableList, "allll6", "", "1");
                addSyllableItem(syllableList, "bllll6", "", "2");
                addSyllableItem(syllableList, "cllll6", "", "1");
                addSyllableItem(syllableList, "dllll6", "", "2");
                break;

            case "g":
                addSyllableItem(wordList, "yo", "", "1");
                addSyllableItem(wordList, "yo", "", "1");

                addSyllableItem(syllableList, "yo", "", "1");
                addSyllableItem(syllableList, "yo", "", "1");
                addSyllableItem(syllableList, "ki", "", "1");
                addSyllableItem(syllableList, "mi", "", "2");
                break;
        }

        return re;
    }

    /**
     * Returns false without queuing anything when disabled. Otherwise it returns true at once, and
     * the PendingRequest reaches messageHandler with code 1 about 100 ms later.
     */
    public boolean postRequest(String key, ResultCallback callback) {
        if (!enabled) return false;
        PendingRequest pr = new PendingRequest();
        pr.key = key;
        pr.callback = callback;
        Message msg = new Message();
        msg.what = 1;
        msg.obj = pr;
        messageHandler.sendMessageDelayed(msg, 100);
        return true;
    }

    public void onDataRequested(String key) {
        if (!enabled) return;
        // Only DA_PageList and DA_StepInfo are handled, and any other key is ignored. The braces
        // scope each case's locals, and each break stops fall-through into the next case.
        switch (key) {
            case "DA_PageList": {
                loadPageList();
            }
            break;
            case "DA_StepInfo":{
                Stepinfo stepinfo = new Stepinfo();
                // Only the step id "14" is set. All other fields keep their defaults.
                stepinfo.setStep_id("14");
                activity.flowBean.objMap.put(key, stepinfo);
            }
            break;
        }
    }

    /**
     * Pairs a requested key with its callback for the delayed message. As an inner class, each
     * instance also holds a reference to its manager.
     */
    public class PendingRequest {
        public String key;
        public ResultCallback callback;
    }
}
