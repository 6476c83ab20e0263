/*
 * Shared constants for the repeat-reading screen. Its row-type codes, 1 to 6, are what getItemType
 * returns. The Daa_ keys are the keys that RepeatreadActivityDataBean.get accepts.
 */
package com.lanmetro.pbook.bean.activity.repeatread;

import com.lanmetro.pbook.util.IGxtConstants;

public interface IRRA extends IGxtConstants {
    int Multiple_TYPE_Page = 1;
    int Multiple_TYPE_Homework = 2;
    int Multiple_TYPE_End = 3;
    int Multiple_TYPE_Homework_rate = 4;
    int Multiple_TYPE_FollowVideo = 5;
    int Multiple_TYPE_Homework_submit = 6;

    String Daa_HomeworkPos = "Daa_HomeworkPos";
    String Daa_LastUncompletePos = "Daa_LastUncompletePos";
    String Daa_HomeworkStatus = "Daa_HomeworkStatus";
    String Daa_Stepinfo = "Daa_Stepinfo";
    String Daa_Stepmodel = "Daa_Stepmodel";
    String Daa_Homework = "Daa_Homework";
    String Daa_SubmitHomework = "Daa_SubmitHomework";
    String Daa_Adapterlist = "Daa_Adapterlist";
    /**
     * Unlike the other keys, these two values are lowercase words without the Daa_ prefix.
     */
    String Daa_Stepid = "stepid";
    String Daa_Courseid = "courseid";
    String Daa_Istry = "Daa_Istry";


    String CC_Data4Intent = "CC_Data4Intent";

}
