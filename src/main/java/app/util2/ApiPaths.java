/*
 * Holds the relative endpoint paths that network calls append to a server root, grouped by feature
 * area such as user, course, homework, reading papers, comments, activities, book sets, classes
 * and flip cards. It also holds one mutable picture base URL and one int record count. The single
 * method, prefixBaseUrl, joins a path to the root returned by StatisHelper.getApiUrl by plain
 * string concatenation and adds no separator. Some paths here start with a slash and some do not,
 * and each form joins the root differently.
 */
package app.util2;

import app.stats.StatisHelper;

/**
 * Centralized API path constants.
 */
public final class ApiPaths {

    // Base URL for user pictures; mutable so it can be replaced at runtime.
    public static String PIC_BASE_URL = "https://pictures.example/pic/user/";

    /**
     * Puts the root from StatisHelper.getApiUrl in front of path without adding, removing or
     * encoding anything. For a root R, COURSE_LIST yields R + "/course/courselist.json" and
     * USER_LOGIN yields R + "user/login.json". The separator between root and path comes only from
     * the path or from R itself.
     */
    public static String prefixBaseUrl(String path) {
        // A null path appends the text "null", because Java string concatenation converts null
        // that way instead of throwing.
        return StatisHelper.getApiUrl() + path;
    }

    //V3
    public static final String V3_HOT_COURSE_LIST = "/V3/course/hotcourselist.json";
    /**
     * The V3 group puts /V3 in front of a course path. The hot-course entry shares its file name
     * with COURSE_HOT_LIST, but this one is myLessonRecommend while COURSE_MY_LESSON_COMMEND uses
     * myLessonCommend. These mixed-case names are matched exactly as written.
     */
    public static final String V3_MY_LESSON_RECOMMEND = "/V3/course/myLessonRecommend.json";

    //system
    public static final String SYSTEM_USER_ONLINE = "/system/systemuseronline.json";
    public static final String SYSTEM_MY_MENU = "/system/mymenu.json";
    public static final String SYSTEM_PING = "/system/ping.json";

    // 人员
    public static final String USER_LOGIN = "user/login.json";
    /**
     * The user group mixes both forms. Phone login, password change, account reset and third-party
     * login begin with a slash; login, register, send code, check code, change photo and change
     * data do not. prefixBaseUrl keeps each as written, so the two sets meet the API root
     * differently.
     */
    public static final String USER_PHONE_LOGIN = "/user/phonelogin.json";
    public static final String USER_REGISTER = "user/register.json";
    public static final String USER_CHANGE_PASSWORD = "/user/initiativechangepwd.json";
    public static final String USER_RESET_ACCOUNT = "/user/resetaccount.json";
    public static final String USER_SEND_CODE = "user/sendcode.json";
    public static final String USER_CHECK_CODE = "user/checkcode.json";
    public static final String USER_CHANGE_PHOTO = "user/changephoto.json";
    public static final String USER_CHANGE_DATA = "user/changedata.json";
    public static final String USER_THIRD_PARTY_LOGIN = "/user/thirdpartylogin.json";

    /**
     * Both step-complete paths use the file name stepcomplete.json and differ only in the course
     * or training segment, so the segment alone decides the endpoint.
     */
    public static final String COURSE_STEP_COMPLETE = "/course/stepcomplete.json";
    public static final String TRAINING_STEP_COMPLETE = "/training/stepcomplete.json";

    //区域
    public static final String AREA_LIST = "/area/getarea.json";
    /**
     * Differs from AREA_LIST only by the m in getmarea.json.
     */
    public static final String AREA_M_LIST = "/area/getmarea.json";

    // 课程
    public static final String COURSE_ORDER_FOR_SCAN = "/course/courseorderforscan.json";
    public static final String COURSE_GET_BOOK_FOR_SCAN = "/course/getcoursebookforscan.json";
    /**
     * Sits among the course paths but points under /couponcode, so the constant's group does not
     * show the path's prefix.
     */
    public static final String COUPON_VALID_FOR_COURSE = "/couponcode/isvalidforcourse.json";
    public static final String COURSE_QUERY_ORDER = "/course/qrycourseorder.json";
    public static final String COURSE_ORDER = "/course/courseorder.json";
    /**
     * The path text reads cancleorder while the constant reads CANCEL. Requests use the string
     * exactly as written, and the same spelling appears in SPECOL_CANCEL_ORDER and
     * ACTIVITY_CANCEL_SIGNUP.
     */
    public static final String COURSE_CANCEL_ORDER = "/course/cancleorder.json";
    public static final String COURSE_MY_LIST = "/course/mycourselist.json";
    public static final String COURSE_MY_LESSON_COMMEND = "/course/myLessonCommend.json";
    public static final String COURSE_MY_HOMEWORK = "/course/getmycoursehomework.json";
    public static final String COURSE_LIST = "/course/courselist.json";
    public static final String COURSE_HOT_LIST = "/course/hotcourselist.json";
    public static final String COURSE_HOMEWORK_LIST = "/course/homeworkcourselist.json";
    public static final String COURSE_LESSON_LIST = "/course/lessonlist.json";
    /**
     * Trial period, step and lesson lists each have a non-trial counterpart in this group
     * (periodlist, steplist, lessonlist). The trial form adds the trial prefix to the same file
     * name.
     */
    public static final String COURSE_TRIAL_PERIOD_LIST = "/course/trialperiodlist.json";
    public static final String COURSE_TRIAL_STEP_LIST = "/course/trialsteplist.json";
    public static final String COURSE_PERIOD_LIST = "/course/periodlist.json";
    public static final String COURSE_STEP_LIST = "/course/steplist.json";
    public static final String COURSE_TRIAL_LESSON_LIST = "/course/triallessonlist.json";
    public static final String COURSE_SINGLE_PERIOD = "/course/getsingleperiod.json";
    public static final String COURSE_DO_HOMEWORK = "/course/dohomework.json";
    public static final String COURSE_GET_HOMEWORK = "/course/gethomework.json";
    public static final String COURSE_HOMEWORK_PERIOD_LIST = "/course/gethomeworkperiodlist.json";
    public static final String COURSE_SINGLE_STEP = "/course/getsinglestep.json";
    public static final String COURSE_STEP_MODEL = "/course/stepmodel.json";
    public static final String COURSE_DETAIL = "/course/coursedetail.json";
    public static final String COURSE_UPDATE_DELIVERY = "/course/updatedelivery.json";
    public static final String COURSE_STUDY_TIME = "/course/studytime.json"; //讲评课时长
    public static final String COURSE_UPLOAD_STUDY_INFO = "/course/uploadstudyinfo.json"; //讲评课
    public static final String COURSE_MUSIC_LIST = "/course/coursemusiclist.json"; //音乐列表
    public static final String COURSE_SEND_FLOWER = "/course/sendflower.json"; //赠送鲜花
    public static final String COURSE_HISTORY_HOMEWORK = "/course/gethistoryhomework.json";  //往期作业列表
    public static final String COURSE_OTHER_HOMEWORK = "/course/getotherhomework.json"; //作业近期大家的作业
    public static final String REFRESH_COURSE_HOMEWORK = "/course/refreshhomework.json"; //刷新作业内容
    public static final String COURSE_HOMEWORK_SHARE_RELIST = "/course/getcoursehomeworksharerelist.json"; //品鉴推荐列表
    public static final String COURSE_HOMEWORK_SHARE_RECOMMEND = "/course/getcoursehomeworksharerecommend.json"; //品鉴推荐新增/删除
    /**
     * Forms a set with the relist and recommend paths above; all three share the
     * getcoursehomeworkshare file-name prefix and differ only in the ending.
     */
    public static final String COURSE_HOMEWORK_SHARE_DETAIL = "/course/getcoursehomeworksharedetail.json";
    /**
     * Grouped with course paths but lives under /teacher, and carries a v2 suffix in both the
     * constant name and the path.
     */
    public static final String TEACHER_UPDATE_HOMEWORK_COMMENT_V2 = "/teacher/updatehomeworkcommentv2.json";
    //class_课程课堂
    public static final String COURSE_CLASS_INFO = "/course/courseclassinfo.json";

    //书袋借阅
    public static final String BAG_QUERY_LEND = "bag/querylend.json";
    /**
     * Both bag paths lack a leading slash, like PAY_PREPAY and the first two message paths, so
     * prefixBaseUrl appends them directly after the API root.
     */
    public static final String BAG_LEND_DETAILS = "bag/lenddetails.json";

    // 支付
    public static final String PAY_PREPAY = "pay/prepay.json";

    //消息通知
    public static final String MESSAGE_USER = "message/usermessage.json";
    public static final String MESSAGE_UPDATE = "message/updatemessage.json";
    /**
     * The message group mixes forms: the user and update paths have no leading slash, while this
     * unread query and the delete path below do.
     */
    public static final String MESSAGE_QUERY_UNREAD = "/message/queryunreadmessage.json";
    public static final String MESSAGE_DELETE = "/message/deletemessage.json";

    //公益课
    public static final String WECOURSE_LIST = "/wecourse/wecourselist.json";
    public static final String WECOURSE_DETAIL = "/wecourse/wecoursedetail.json";
    public static final String WECOURSE_RECOMMEND = "/wecourse/wecourserecommend.json";


    //app广告
    public static final String ADVERTISEMENT_LIST = "/advertisement/advertisementlist.json";

    //banner
    public static final String BANNER_LIST = "/banner/bannerlist.json";

    //音视频大全
    public static final String READING_PAPER_FM = "/readingpaper/fm.json"; //分享fm

    /**
     * Reading-paper reads such as list, recommend, detail, fm list, star and store query live
     * under /readingpaper. The store, comment, admire and sub-comment writes live under
     * /systemutil/readingpaper, and the constant names do not show which prefix applies.
     */
    public static final String READING_PAPER_LIST = "/readingpaper/paperlist.json";
    public static final String READING_PAPER_RECOMMEND = "/readingpaper/paperrecommend.json";
    public static final String READING_PAPER_DETAIL = "/readingpaper/paperdetail.json";
    public static final String READING_PAPER_FM_LIST = "/readingpaper/fmlist.json"; //分享fmlist
    public static final String READING_PAPER_STAR = "/readingpaper/starpaper.json";//推荐
    public static final String READING_PAPER_STORE_ADD="/systemutil/readingpaper/storeadd.json";//添加到我的收藏
    public static final String READING_PAPER_COMMENT_LIST="/systemutil/readingpaper/commentlist.json";//评论列表查询
    public static final String READING_PAPER_COMMENT_ADD="/systemutil/readingpaper/commentadd.json";//评论添加
    public static final String READING_PAPER_COMMENT_DELETE="/systemutil/readingpaper/commentdel.json";//评论删除
    public static final String READING_PAPER_COMMENT_ADMIRE="/systemutil/readingpaper/commentadmire.json";//发表评论点赞
    public static final String READING_PAPER_COMMENT_ADMIRE_DELETE="/systemutil/readingpaper/commentadmiredel.json";//发表评论点赞取消
    public static final String READING_PAPER_ADMIRE="/systemutil/readingpaper/admire.json";//分享点赞
    public static final String READING_PAPER_ADMIRE_DELETE="/systemutil/readingpaper/admiredel.json";//分享点赞取消

    /**
     * Both this v2 sub-comment add path and the plain one below are kept; they differ only by the
     * v2 suffix in the file name.
     */
    public static final String READING_PAPER_SUB_COMMENT_ADD_V2="/systemutil/readingpaper/subcommentaddv2.json";//新的回复
    public static final String READING_PAPER_SUB_COMMENT_ADD="/systemutil/readingpaper/subcommentadd.json";
    public static final String READING_PAPER_STORE_QUERY="/readingpaper/storequery.json";//查询是否是收藏
    public static final String READING_PAPER_STORE_DELETE="/systemutil/readingpaper/storedel.json";//取消收藏
    public static final String SYSTEMUTIL_READING_PAPER_SUB_COMMENT_LIST="/systemutil/readingpaper/subcommentlist.json";//查询子评论列表
    public static final String READING_PAPER_SUB_COMMENT_DELETE="/systemutil/readingpaper/subcommentdel.json";//子评论删除
    public static final String READING_PAPER_CLASS_INFO = "/readingpaper/paperclassinfo.json";

    //评论点赞
    public static final String SYSTEMUTIL_COMMON_ADMIRE = "/systemutil/common/admire.json";
    /**
     * The common comment and admire paths reuse the reading-paper action names (commentdel,
     * commentlist, commentadd, admiredel), but under /systemutil/common instead of
     * /systemutil/readingpaper.
     */
    public static final String COMMON_COMMENT_DELETE = "/systemutil/common/commentdel.json";
    public static final String COMMON_COMMENT_LIST = "/systemutil/common/commentlist.json";
    public static final String COMMON_COMMENT_ADD = "/systemutil/common/commentadd.json";
    public static final String COMMON_ADMIRE_DELETE = "/systemutil/common/admiredel.json";

    //活动
    public static final String ACTIVITY_CANCEL_SIGNUP = "/activity/canclesignup.json";//活动登记-取消(将活动登记作废);
    public static final String ACTIVITY_COMMENT_ADD = "/activity/commentadd.json";//活动交流新增
    public static final String ACTIVITY_SIGNUP_BATCH_DELETE = "/activity/signupbatchdel.json";//活动登记-删除(报名姓名)
    public static final String ACTIVITY_SIGNUP_DETAIL = "/activity/signupdetail.json";//活动登记 -详情


    //选题
    public static final String BOOK_TYPE_LIST = "/booktype/typelist.json"; //套书来源

    public static final String COUPON_VALID_FOR_SPECOL = "/couponcode/isvalidforspecol.json"; //查看选题卡是否有效

    public static final String SPECOL_CANCEL_ORDER = "/specol/cancleorder.json"; //选题支付前取消

    public static final String SPECOL_DETAIL = "/specol/specoldetail.json"; //获取单本套书的信息-详情

    public static final String SPECOL_LIST = "/specol/specollist.json"; //获取所有套书列表

    public static final String SPECOL_MY_LIST = "/specol/myspecollist.json"; //查看我的套书信息

    public static final String SPECOL_ORDER = "/specol/specolorder.json"; //生成选题的订单

    public static final String SPECOL_QUERY_ORDER = "/specol/qryspecolorder.json"; //查看我的选题订单信息

    public static final String SPECOL_TYPE_LIST = "/specol/getspetypelist.json"; //获取书籍类型

    /**
     * Paths under /org/user and /org/leader often share a file name, such as getmyclasspage,
     * gettaskdetail, gettaskpage, getmessagepage, classorder and uploadfile. Only the user or
     * leader segment picks the endpoint.
     */
    public static final String ORG_USER_GET_CLASS_PAGE = "/org/user/getclasspage.json";//用户端获取班级-列表页
    public static final String ORG_USER_MY_CLASS_PAGE = "/org/user/getmyclasspage.json";//用户端获取我的班级-列表页
    public static final String ORG_USER_CANCEL_CLASS_ORDER = "/org/user/cancelclassorder.json";//用户端获取班级-取消报名
    public static final String ORG_USER_CLASS_SEARCH = "/org/user/classsearch.json";//用户端获取班级-班级搜索
    public static final String ORG_USER_CLASS_ORDER = "/org/user/classorder.json";//用户端获取班级-报名班级
    public static final String ORG_USER_MESSAGE_DETAIL = "/org/user/getmessagedetail.json";//用户端获取班级-系统消息-消息详情
    public static final String ORG_USER_MESSAGE_PAGE = "/org/user/getmessagepage.json";//用户端获取班级-系统消息
    public static final String ORG_USER_TASK_DETAIL = "/org/user/gettaskdetail.json";//用户端获取班级-打卡任务列表/详情
    public static final String ORG_USER_TASK_PAGE = "/org/user/gettaskpage.json";//用户端获取班级-我的任务-打卡任务列表
    public static final String ORG_USER_TASK_FEEDBACK_PAGE = "/org/user/gettaskfeedbackpage.json";//用户端获取班级-我的任务-我的反馈-进行中的任务列表
    public static final String ORG_USER_CANCEL_TASK_FEEDBACK = "/org/user/canceltaskfeedback.json";//用户端获取班级-我的任务-我的反馈-撤销任务提交
    public static final String ORG_USER_TASK_COMPLETE = "/org/user/taskcomplete.json";
    public static final String ORG_USER_UPLOAD_FILE = "/org/user/uploadfile.json";//用户端获取班级-我的任务-我的反馈- 上传文件

    public static final String ORG_LEADER_GET_TASK_DETAIL = "/org/leader/gettaskdetail.json";//管理端点击待待办任务  &接口查看任务详情/ 班长点击任务&打卡情况
    public static final String ORG_LEADER_UPDATE_TASK = "/org/leader/updatetask.json";//管理端获取待办任务- 修改班级打卡任务任务
    public static final String ORG_LEADER_UPDATE_TASK_POS = "/org/leader/updatetaskpos.json";//管理端获取待办任务-班长确认打卡信息
    public static final String ORG_LEADER_UPLOAD_FILE = "/org/leader/uploadfile.json";//管理端点击系统消息-消息详情-更新系统通知的情况 上传
    public static final String ORG_LEADER_ORG_STUDENT_LIST = "/org/leader/orgstudentlist.json";//管理端/用户端 获取组织-学员列表-列表
    public static final String ORG_LEADER_CLASS_ORDER = "/org/leader/classorder.json";//管理端/校长获取班级-开班
    public static final String ORG_LEADER_CLASS_STUDENT_EDIT = "/org/leader/classstudentedit.json";//管理端/班长获取班级-班级学员-变更学员信息
    public static final String ORG_LEADER_CLASS_STUDENT_LIST = "/org/leader/classstudentlist.json";//班长获取班级-班级学员-列表
    public static final String ORG_LEADER_MY_CLASS_PAGE = "/org/leader/getmyclasspage.json";//管理端获取我开设的班级-列表页
    /**
     * Holds exactly the same path as ORG_LEADER_MY_CLASS_PAGE. Both constants reach one endpoint,
     * but they are separate constants, so editing one leaves the other unchanged.
     */
    public static final String ORG_LEADER_GET_MY_CLASS_PAGE = "/org/leader/getmyclasspage.json";
    public static final String ORG_LEADER_CLASS_DETAIL = "/org/leader/classdetail.json";//管理端/校长获取班级信息-（编辑开课修改课程信息）
    public static final String ORG_LEADER_MESSAGE_PAGE = "/org/leader/getmessagepage.json";//管理端（校长/班级）点击系统管理-列表页
    public static final String ORG_LEADER_TASK_PAGE = "/org/leader/gettaskpage.json";//管理端/班长获取PC待办任务-列表页/班长点击我的班级-点击打卡任务
    public static final String ORG_LEADER_PUBLISH_MESSAGE = "/org/leader/publishmessage.json";//管理端获取PC班级系统消息-发布消息
    public static final String ORG_LEADER_DELETE_MESSAGE = "/org/leader/deletemessage.json";//管理端获取PC班级系统消息-发布消息-删除消息
    public static final String ORG_LEADER_UPDATE_MESSAGE = "/org/leader/updatemessage.json";//管理端获取PC班级系统消息-发布消息-编辑消息
    public static final String ORG_LEADER_PUBLISH_TASK = "/org/leader/publishtask.json";//管理端获取PC待办任务-发布任务
    public static final String ORG_LEADER_DELETE_TASK = "/org/leader/deletetask.json";
    public static final String ORG_HOMEWORK_STUDENT_STAT = "/org/homework/studenthomeworkstat.json"; //admin - 学生列表下作业情况 包括 - studenthomeworklist


    public static final String POINTS_GET = "/points/getpoints.json";//积分详情

    public static final String SERVICE_PAY = "/servicepay/servicepay.json";
    /**
     * An int count, not a path, so it cannot be passed to prefixBaseUrl, which takes a String.
     */
    public static final int DEFAULT_LIMIT = 10000; //默认获取10000条记录

    public static final String COURSE_SUBMIT_HOMEWORK = "/course/submithomework.json"; //提交作业
    /**
     * The flip paths all live under /flip and cover word, word detail, three customized actions
     * and the catalog further down.
     */
    public static final String FLIP_WORD = "/flip/flipword.json";
    public static final String FLIP_WORD_DETAIL = "/flip/flipworddetail.json";
    public static final String FLIP_OTHER_CUSTOMIZED = "/flip/othercustomized.json";
    public static final String FLIP_UPLOAD_CUSTOMIZED = "/flip/uploadcustomized.json";
    public static final String FLIP_DELETE_CUSTOMIZED = "/flip/deletecustomized.json";

    public static final String ORG_HOMEWORK_STUDENT_LIST = "/org/homework/studenthomeworklist.json"; //admin - 学生端作业列表

    public static final String FLIP_CATALOG = "/flip/flipcatalog.json";

    /**
     * The only path in this class ending in .do instead of .json. IntentNavigator builds its own
     * /mobile/userprotocol.do page URL on StatisHelper.getMobileUrl rather than through
     * prefixBaseUrl.
     */
    public static final String MOBILE_DAILY_READING = "/mobile/dailyreading.do";

    /**
     * Has no leading slash and a mixed-case file name, getSeed; prefixBaseUrl keeps both exactly
     * as written.
     */
    public static final String SECURITY_GET_SEED = "security/getSeed.json";

}
