/*
 * Data holder for the repeat-reading screen. set stores each network answer in the field that
 * matches its runtime type. get turns an IRRA key into a stored object, a derived value or a list
 * position. list holds the adapter rows, and its positions are found by scanning for a row type.
 */
package com.lanmetro.pbook.bean.activity.repeatread;

import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepinfo;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import ui.tree.ListItem;

public class RepeatreadActivityDataBean implements IRRA {

    public List<ListItem> list;
    public Stepinfo stepinfo;
    public Ans4Stepmodel ans4Stepmodel;

    private int lastPos;
    public boolean isVideoType;
    public Ans4Gethomework jjHomeWork;


    /**
     * The row list starts empty, and video mode starts off.
     */
    public RepeatreadActivityDataBean() {
        this.list = new ArrayList<>();
        this.isVideoType=false;
    }

    /**
     * Returns the index of the first Homework row, or -1. For rows [Page, Homework, Submit] the
     * result is 1. Each entry is cast to MultipleRepeatItemBean.
     */
    public int getHomeworkTypePos() {
        for (int i = 0; i < list.size(); i++) {
            if (((MultipleRepeatItemBean) list.get(i)).getItemType() == IRRA.Multiple_TYPE_Homework) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Same scan for the first submit row, which gives 2 for [Page, Homework, Submit]; a null list
     * or no match gives -1.
     */
    public int getSubmitPos() {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == IRRA.Multiple_TYPE_Homework_submit) {
                return i;
            }
        }
        return -1;
    }


    public int getLastPos() {
        return 0;
    }

    /**
     * Walks the homework list in order and returns the first entry whose model id equals model_id;
     * a missing response, missing data or missing list gives null.
     */
    private Gethomeworkinfo getByModelId(String model_id, Ans4Gethomework jjHomeWork) {
        if (jjHomeWork == null || jjHomeWork.getRlt_data() == null
                || jjHomeWork.getRlt_data().getList() == null) {
            return null;
        }
        for (Gethomeworkinfo info : jjHomeWork.getRlt_data().getList()) {
            if (info.getModel_id().equals(model_id)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Null and objects of any other type are ignored, and a new object of a handled type replaces
     * the earlier one.
     */
    public void set(Object destiObject){
        if(destiObject==null){
            return;
        }
        if(destiObject instanceof Stepinfo){
            this.stepinfo= (Stepinfo) destiObject;
            return;
        }
        if(destiObject instanceof Ans4Stepmodel){
            this.ans4Stepmodel=(Ans4Stepmodel)destiObject;
            return;
        }
        if(destiObject instanceof Ans4Gethomework){
            this.jjHomeWork=(Ans4Gethomework)destiObject;
            return;
        }
    }

    /**
     * A null key makes the switch throw, and the handler below turns that into a logged null, as
     * it does for any failure in a branch. An unknown key also returns null.
     */
    public Object get(String key) {
        try {

            switch (key) {
                case Daa_HomeworkPos:
                    return getHomeworkTypePos();
                case Daa_LastUncompletePos:
                    return getLastPos();
                case Daa_HomeworkStatus:
                    // A status that is blank or missing gives null, never an empty string.
                    if (jjHomeWork != null && jjHomeWork.getRlt_data() != null) {
                        if (!CommonUtils.isBlank(jjHomeWork.getRlt_data().getStatus())) {
                            return jjHomeWork.getRlt_data().getStatus();
                        }
                    }
                    return null;
                case Daa_Stepinfo:
                    return stepinfo;
                case Daa_Stepmodel:
                    return ans4Stepmodel;
                case Daa_Homework:
                    return jjHomeWork;
                case Daa_SubmitHomework:
                    if (stepinfo != null) {
                        if (!CommonUtils.isBlank(stepinfo.getSubmit_homework())) {
                            return stepinfo.getSubmit_homework();
                        }
                    }
                    return null;
                case Daa_Adapterlist:
                    return this.list;
                case Daa_Stepid:
                    if (stepinfo == null) {
                        return null;
                    }
                    return stepinfo.getStep_id();
                case Daa_Courseid:
                    if (stepinfo == null) {
                        return null;
                    }
                    return stepinfo.getCourse_id();
                case Daa_Istry:
                    if (stepinfo == null) {
                        return null;
                    }
                    // Returns the step's try flag as a boxed value.
                    return stepinfo.istry();

            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return null;
    }

    /**
     * The checks run in order and stop at the first failure. The result is true only for a
     * non-null answer that isEmptyData does not report as empty and whose step-property list is
     * present and holds at least one entry.
     */
    public boolean isValidHomeworkRates(Ans4Gethomework ans4Gethomework) {
        if (ans4Gethomework == null) {
            return false;
        }
        if (ans4Gethomework.isEmptyData()) {
            return false;
        }
        if (ans4Gethomework.getRlt_data().getSteppropertylist() == null) {
            return false;
        }
        if (ans4Gethomework.getRlt_data().getSteppropertylist().size() <= 0) {
            return false;
        }
        return true;
    }

}
