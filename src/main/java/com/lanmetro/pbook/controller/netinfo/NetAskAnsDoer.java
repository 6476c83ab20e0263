/*
 * Dispatches a network request by looking up its key, an endpoint path, in a static table. It then
 * reflectively creates the named handler class from this package and copies positional arguments
 * into public fields of an Ask4TrueInfo. Finally it invokes that handler's "net4"-prefixed method
 * with the Ask4TrueInfo. Each table value is dot-separated: handler class, method suffix, then
 * zero or more Ask4TrueInfo field names in argument order. The constructor's listener is handed to
 * every handler, which reports results to it. netCourseInfo reads the key stored by initAskInfo,
 * so initAskInfo must run first; netInfo takes the key directly.
 */
package com.lanmetro.pbook.controller.netinfo;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetAskAnsDoer {
    /** 提问应答类所在的包路径 */
    public static final String NET_CLASS_PATH = "com.lanmetro.pbook.controller.netinfo.";
    /** 提问编码、提问应答类、提问应答方法、提问参数 */
    public static Map<String, String> map;
    /**
     * Passed to the constructor of every handler created reflectively; handlers report success and
     * failure to it.
     */
    public INetinfoListener jjListener;
    /**
     * Key into map; set by initAskInfo and by netInfo, read by netCourseInfo.
     */
    public String jjnetype;
    public List<Object> jjNetExtraInfo = new ArrayList<Object>();

    static
    {
        map = new HashMap<String, String>();
        map.put("/course/courselist.json", "CourseNetInfoDoer.courselist.page.count.course_category");
        map.put("/course/mycourselist.json", "CourseNetInfoDoer.mycourselist.page.count");
        map.put("/area/getmarea.json", "AreaNetInfoDoer.getmarea");
        map.put("/booktype/typelist.json", "BookNetInfoDoer.getbooktypelist");
        map.put("/course/stepmodel.json", "CourseStepNetInfoDoer.stepmodel.stepid");
        map.put("bag/lenddetails.json", "BookNetInfoDoer.lenddetails.lendid");
        map.put("message/updatemessage.json", "MessageNetInfoDoer.messageupdate.messageid.messagetype.pushids");
        map.put("/course/getsinglestep.json", "CourseStepNetInfoDoer.getsinglestep.courseid.stepid");
        map.put("/course/gethomework.json", "CourseStepNetInfoDoer.gethomework.courseid.stepid.extradotype");
        map.put("/course/submithomework.json", "CourseStepNetInfoDoer.submitwork.courseid.stepid.isautocomment.extradotype");
        map.put("/course/stepcomplete.json", "CourseStepNetInfoDoer.stepcomplete.courseid.stepid");
        map.put("/advertisement/advertisementlist.json", "AdvertisementNetInfoDoer.advertisementlist");
        map.put("/course/coursedetail.json", "CourseNetInfo2Doer.coursedetails.courseid");
        map.put("/course/courseorder.json", "CourseNetInfo2Doer.courseorder.courseid.packageid");
        map.put("/course/coursemusiclist.json", "CourseNetInfo2Doer.coursemusiclist.page.count");
        map.put("/servicepay/servicepay.json", "CourseNetInfo2Doer.servicepay.serviceid");
        map.put("/course/trialperiodlist.json", "CourseNetInfo2Doer.tryperiodlist.courseid.extradotype");
        map.put("/course/periodlist.json", "CourseNetInfo2Doer.periodlist.courseid.extradotype");
        map.put("/course/studytime.json", "CourseNetInfo2Doer.studytime.studytimelist");
        map.put("/course/uploadstudyinfo.json", "CourseNetInfo2Doer.uploadstudyinfo.studyinfolist");
        map.put("/course/courseorderforscan.json", "CourseNetInfo2Doer.scanorder.courseid.couponcodestr");
        map.put("/course/getcoursebookforscan.json", "CourseNetInfo2Doer.scancoursebook.extradotype");
        map.put("/course/homeworkcourselist.json", "CourseStepNetInfoDoer.homeworkcourselist");
        map.put("/course/gethistoryhomework.json", "CourseStepNetInfoDoer.homeworkrecord.courseid.stepid");
        map.put("/course/getotherhomework.json", "CourseStepNetInfoDoer.otherchildrecord.courseid.stepid");
        map.put("/course/gethomeworkperiodlist.json", "CourseStepNetInfoDoer.homeworkperiodlist.courseid");
        map.put("/specol/specollist.json", "SpecolNetInfoDoer.specollist.page.count");
        map.put("/specol/specoldetail.json", "SpecolNetInfoDoer.specoldetails.specolid");
        map.put("/specol/getspetypelist.json", "SpecolNetInfoDoer.getspetypelist.specolid.istrial");
        map.put("/specol/specolorder.json", "SpecolNetInfoDoer.getspetypelist.specolid.istrial");
        map.put("/user/thirdpartylogin.json", "ThridLoginetInfoDoer.thirdpartylogin.stepid.extradotype");
        map.put("/course/gethomework.json", "CourseStepNetInfoDoer.gethomework.courseid.stepid.extradotype");
    }
    
    public NetAskAnsDoer(INetinfoListener listener){
        this.jjListener = listener;
    }
    /**
     * Must run before netCourseInfo, which looks up jjnetype; netCourseInfo takes its argument
     * list as its own parameter.
     */
    public void initAskInfo(String netype, List<Object> askinfo){
        jjnetype = netype;
        jjNetExtraInfo = askinfo;
    }
    @SuppressWarnings("unused")
	public void netCourseInfo(List<Object> askinfo){
        try{
            // If jjnetype has no entry, map.get returns null and split throws
            // NullPointerException. The catch only logs it, so no handler runs and the listener is
            // not told.
            String courseclass_method = map.get(jjnetype);
            String[] arr = courseclass_method.split("\\.");
            // 解析类
            String classname = arr[0];
            classname = NET_CLASS_PATH+classname;
            // The handler class must live under NET_CLASS_PATH and have a public constructor
            // taking one INetinfoListener, as SpecolNetInfoDoer and ThridLoginetInfoDoer do.
            Class<?> courseClass = Class.forName(classname);
            @SuppressWarnings("unchecked")
            Constructor cons = courseClass.getConstructor(INetinfoListener.class);
            Object courseObject = cons.newInstance(jjListener);
            Ask4TrueInfo ask4TrueInfo = null;
            String methodName = "";
            // With a null or empty askinfo, or an entry naming no fields, ask4TrueInfo stays null
            // and the handler receives null. Handlers that read its fields then fail inside their
            // own try blocks.
            if(null != askinfo && askinfo.size() > 0){
                int len = arr.length;
                if(len > 2){
                    ask4TrueInfo = new Ask4TrueInfo();
                    for(int i=2;i<arr.length;i++){
                        // getField finds only public fields. A name missing from Ask4TrueInfo or a
                        // value of the wrong type throws and sends the whole request into the
                        // catch. Field i takes askinfo element i-2, so a list shorter than the
                        // name list also throws here and nothing is invoked.
                        Field field = ask4TrueInfo.getClass().getField(arr[i]);
                        field.set(ask4TrueInfo, askinfo.get(i-2));
                    }
                }
            }
            // 提问解析方法
            methodName = "net4"+arr[1];
            Class<?> pareameterTypes[] = {Ask4TrueInfo.class};
            // The suffix becomes e.g. net4courselist, which must be public and take exactly one
            // Ask4TrueInfo.
            Method method = courseClass.getMethod(methodName, pareameterTypes);
            // Results reach jjListener through the handler's callbacks, not through this call's
            // return value.
            method.invoke(courseObject, ask4TrueInfo);
        }catch(Exception e){
            Log.e("GXT",  "网络获取失败", e);
        }
        
    }
    /**
     * Same dispatch as netCourseInfo, but the key is an argument and is recorded in jjnetype, so
     * no prior initAskInfo call is needed.
     */
    public void netInfo(List<Object> askinfo,String netype){
        try{
            jjnetype = netype;
            String courseclass_method = map.get(jjnetype);
            String[] arr = courseclass_method.split("\\.");
            // 解析类
            String classname = arr[0];
            classname = NET_CLASS_PATH+classname;
            Class<?> courseClass = Class.forName(classname);
            @SuppressWarnings("unchecked")
            Constructor cons = courseClass.getConstructor(INetinfoListener.class);
            Object courseObject = cons.newInstance(jjListener);
            Ask4TrueInfo ask4TrueInfo = null;
            String methodName = "";
            if(null != askinfo && askinfo.size() > 0){
                int len = arr.length;
                if(len > 2){
                    ask4TrueInfo = new Ask4TrueInfo();
                    Field field ;
                    for(int i=2;i<arr.length;i++){
                        field = ask4TrueInfo.getClass().getField(arr[i]);
                        // Names past the end of askinfo are skipped and keep their default value.
                        // For example, with "courseid.stepid.extradotype" and two arguments,
                        // extradotype is left unset.
                        if(i-2 < askinfo.size())
                        field.set(ask4TrueInfo, askinfo.get(i-2));
                    }
                }
            }
            // 提问解析方法
            methodName = "net4"+arr[1];
            Class<?> pareameterTypes[] = {Ask4TrueInfo.class};
            Method method = courseClass.getMethod(methodName, pareameterTypes);

            method.invoke(courseObject, ask4TrueInfo);
        }catch(Exception e){
            Log.e("GXT",  "网络获取失败", e);
        }
        
    }
}
