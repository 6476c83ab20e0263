/*
 * Defines two parallel key sets for the course-step screens: plain String constants and the nested
 * EDAA enum. Many string values are the same text as an EDAA constant's name(), for example
 * bannerList is "Daa_BannerList" and EDAA.Daa_BannerList.name() returns that same text, so a key
 * written in one form matches the other. Some do not line up, such as stepModelPic
 * ("Daa_SModel_Pic") against Daa_Single_Model_Pic, so compare both sets before renaming either.
 */
package com.lanmetro.pbook.activity.courseactivity.coursestep2;

/**
 * Holds shared key names. A class that implements this interface, as BralaBexStepListActivity
 * does, can use these constants and EDAA without qualifying them.
 */
public interface IDAA {
    public final static String bannerList = "Daa_BannerList";
    public final static String stepModel = "Daa_Stepmodel";
    public final static String stepModelPic = "Daa_SModel_Pic";

    /**
     * 单个模块音频key
     */
    public final static String singleModelAudio = "Daa_Single_Model_Audio";
    /**
     * 单个模块model
     */
    public final static String singleStepModel = "Daa_Single_Step_Model";
    /**
     * 单个模块名称
     */
    public final static String singleModelName = "Daa_Single_Model_Name";

    public final static String stepInfo = "Daa_Stepinfo";

    /**
     * stepId and courseId have no Daa_ prefix, unlike the other string keys, and their values are
     * plain lowercase words.
     */
    public final static String stepId = "stepid";
    public final static String courseId = "courseid";

    /**
     * The value of historyKey is the same text as the name of EDAA.Daa_Istry.
     */
    public final static String historyKey = "Daa_Istry";

    //提交作业
    public final static String submitHomework = "Daa_SubmitHomework";
    public final static String homework = "Daa_Homework";
    public final static String homeworkStatus = "Daa_HomeworkStatus";

    public final static String fmPaper = "Daa_Fm_Paper";
    public final static String starPaper = "Daa_Starpaper_Paper";
    public final static String newsPaperList = "Daa_NewsPaper_list";
    public final static String paperClassList = "Daa_PaperClass_list";
    public final static String paperFmList = "Daa_Paper_FM_list";

    /**
     * lmProgram and lmIsLoop have no EDAA constant with matching text; the enum's LML_ entries use
     * different names.
     */
    public final static String lmProgram = "Daa_LM_Program";
    public final static String lmIsLoop = "Daa_LM_ISLOOP";

    public final static String frBannerList = "Daa_FR_BannerList";

    /**
     * Enum keys. BralaBexStepListActivity reads the current song and its Program from the
     * presenter with LML_Cur_SONG and LML_Cur_SONG_PROGRAM.
     */
    public enum EDAA {
        Daa_BannerList,
        Daa_Stepmodel,
        Daa_Single_Model_Pic,
        Daa_Single_Model_Audio,
        Daa_Single_Step_Model,
        Daa_Single_Model_Name,
        Daa_Stepinfo,
        /**
         * Daa_Stepid matches no string constant here, because the value of stepId is "stepid".
         */
        Daa_Stepid,

        Daa_Istry,


        Daa_SubmitHomework,
        Daa_Homework,
        Daa_HomeworkStatus,

        Daa_Fm_Paper,
        Daa_Starpaper_Paper,
        Daa_NewsPaper_list,
        Daa_PaperClass_list,
        Daa_Paper_FM_list,


        LML_List,
        LML_PLAYMODE,
        LML_PLAYMODE_RES,
        LML_Cur_SONG,
        LML_Cur_SONG_PROGRAM,

        V5_HotCourse_English,
        V5_HotCourse_Child

    }
}
