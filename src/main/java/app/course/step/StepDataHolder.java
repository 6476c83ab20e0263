/*
 * Holds the latest server answers and step info for a course step, with one public field per
 * answer type, and serves them by string key. setValue picks the field whose declared type has
 * exactly the object's class name, so each type keeps only its newest value. getValue first looks
 * the key up in classNames and returns the field of that type. Keys missing from the map fall
 * through to a switch that derives ids, flags, homework status or parts of a single step model.
 */
package app.course.step;

import com.lanmetro.pbook.activity.courseactivity.coursestep2.IDAA;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.home.radio.Ans4FMBean;
import com.lanmetro.pbook.bean.home.radio.Ans4PaperFmListBean;
import com.lanmetro.pbook.bean.home.radio.Ans4StarpaperBean;
import com.lanmetro.pbook.bean.response.BannerlistResponse;
import com.lanmetro.pbook.bean.response.NewspaperListResponse;
import com.lanmetro.pbook.bean.response.PaperclassinfoResponse;

import app.helpers.CommonUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class StepDataHolder implements IDAA {
    /**
     * Filled from the "stepinfo" intent extra; it is the source for courseid, stepid,
     * Daa_SubmitHomework and Daa_Istry.
     */
    public Stepinfo stepInfo2;
    public Ans4Stepmodel stepModelAns;
    public BannerlistResponse bannerResponse;
    public Ans4FMBean fmAns;
    public Ans4StarpaperBean starPaperAns;
    public NewspaperListResponse newspaperResponse;
    public PaperclassinfoResponse paperClassResponse;
    public Ans4PaperFmListBean paperFmAns;
    /**
     * Read directly under "Daa_Homework" and, through its rlt_data status, under
     * "Daa_HomeworkStatus".
     */
    public Ans4Gethomework homeworkAns;
    /**
     * Maps result keys to the fully qualified class names of the fields above. A key added here
     * needs a field of exactly that declared type, or its lookup returns null.
     */
    public Map<String, String> classNames;
    public StepDataHolder() {
        classNames = new HashMap<>();
        classNames.put("Daa_BannerList", BannerlistResponse.class.getName());
        classNames.put("Daa_Starpaper_Paper", Ans4StarpaperBean.class.getName());
        classNames.put("Daa_Fm_Paper", Ans4FMBean.class.getName());
        classNames.put("Daa_Stepinfo", Stepinfo.class.getName());
        classNames.put("Daa_Stepmodel", Ans4Stepmodel.class.getName());
        classNames.put("Daa_Homework", Ans4Gethomework.class.getName());
        classNames.put("Daa_NewsPaper_list", NewspaperListResponse.class.getName());
        classNames.put("Daa_PaperClass_list", PaperclassinfoResponse.class.getName());
        classNames.put("Daa_Paper_FM_list", Ans4PaperFmListBean.class.getName());
    }
    /**
     * Returns null for unknown keys, for unset fields, when a derived value's source is absent, or
     * when a lookup fails. Exceptions are logged, not thrown.
     */
    public Object getValue(String name)
    {
        Object result = null;
        boolean originalAccessible;
        try {
            // A mapped key returns here with whatever its field holds, even null, so mapped keys
            // never reach the switch below.
            if (classNames!=null && classNames.containsKey(name)) {
                String className = classNames.get(name);
                // Only this class's own fields are scanned, and the declared type's name must
                // match exactly; a field typed as a supertype never matches.
                Field[] fields = getClass().getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    // Each field's accessible flag is restored before returning or moving on, so
                    // the scan leaves every flag as it found it.
                    originalAccessible = field.isAccessible();
                    field.setAccessible(true);
                    if (field.getType().getName().equals(className)) {
                        field.setAccessible(originalAccessible);
                        return field.get(this);
                    }
                    field.setAccessible(originalAccessible);
                }
            }

            switch (name) {
                case "courseid":
                    if (stepInfo2 != null) {
                        result = stepInfo2.getCourse_id();
                    }
                    break;
                case "stepid":
                    if (stepInfo2 != null) {
                        result = stepInfo2.getStep_id();
                    }
                    break;
                case "Daa_SubmitHomework":
                    // A blank submit_homework value counts as absent and yields null rather than
                    // an empty string.
                    if (stepInfo2 != null && !CommonUtils.isBlank(stepInfo2.getSubmit_homework())) {
                        result = stepInfo2.getSubmit_homework();
                    }
                    break;
                case "Daa_Istry":
                    if (stepInfo2 != null) {
                        result = stepInfo2.istry();
                    }
                    break;
                case "Daa_HomeworkStatus":
                    if (homeworkAns != null && homeworkAns.getRlt_data()!=null && !CommonUtils.isBlank(homeworkAns.getRlt_data().getStatus())) {
                        result = homeworkAns.getRlt_data().getStatus();
                    }
                    break;
                case "Daa_SModel_Pic": {
                    // Recursive lookup: the picture comes back only when the step model answer
                    // holds exactly one entry; otherwise the result is null.
                    Stepmodelinfo sModel = (Stepmodelinfo)getValue("Daa_Single_Step_Model");
                    if (sModel!=null) {
                        result = sModel.getModel_pic();
                    }
                    break;
                }
                case "Daa_Single_Model_Name": {
                    // Same single-model rule as the picture key, returning the model name.
                    Stepmodelinfo sModel = (Stepmodelinfo)getValue("Daa_Single_Step_Model");
                    if (sModel!=null) {
                        result = sModel.getModel_name();
                    }
                    break;
                }
                case "Daa_Single_Model_Audio": {
                    // Same single-model rule, returning the model's audio.
                    Stepmodelinfo sModel = (Stepmodelinfo)getValue("Daa_Single_Step_Model");
                    if (sModel!=null) {
                        result = sModel.getModel_audio();
                    }
                    break;
                }
                case "Daa_Single_Step_Model":
                    // Example: rlt_data with one Stepmodelinfo returns it; with zero or two
                    // entries the result stays null, since no single model can be picked.
                    if (stepModelAns != null && stepModelAns.getRlt_data() != null && stepModelAns.getRlt_data().size()==1) {
                        result = stepModelAns.getRlt_data().get(0);
                    }
                    break;
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
        return result;
    }
    /**
     * Stores obj into the first declared field whose type name equals obj's runtime class name,
     * replacing the previous value. Null is ignored, and so are objects whose class matches no
     * field.
     */
    public void setValue(Object obj)
    {
        if (obj==null) return;
        try {
            boolean originalAccessible;
            // The exact class name is compared, so an instance of a subclass of a field's type is
            // not stored.
            String className = obj.getClass().getName();
            Field[] fields = getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                originalAccessible = field.isAccessible();
                field.setAccessible(true);
                if (field.getType().getName().equals(className)) {
                    field.set(this, obj);
                    field.setAccessible(originalAccessible);
                    // Stops at the first match; each field type appears once, so there is no
                    // second candidate.
                    break;
                }
                field.setAccessible(originalAccessible);
            }
        } catch (Exception ex) {
            // A reflection failure is logged, and the holder keeps whatever it held before.
            CommonUtils.logException(ex);
        }
    }
}
