/*
 * Records how long a logged-in user spends in each course step and uploads the totals on a timer.
 * recordStep opens a row in the local store for type 1 and stamps an end time for type 2; an end
 * time of "-1" marks a row that is still open. scheduleUpload posts the first MSG_UPLOAD_TIMER
 * tick, and each uploadStepTimes run posts the next tick after interval plus delay. An upload cuts
 * every open row at one snapshot instant and sends all rows. On success, onSuccessAfterNet reopens
 * the cut rows from the success moment and passes the snapshot to deleteBefore.
 */
package app.stats2;

import android.os.Handler;

import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.StudytimelistBean;
import com.lanmetro.pbook.bean.dbbean.CourseStepStatisBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.db.CourseStepStatisDao;
import app.util.AppCache;
import app.util2.StringUtil;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//统计环节时间
public class StudyTimeTracker implements IGxtConstants, INetinfoListener {
    public LoginBackVo loginInfo;
    public NetAskAnsDoer netAsker;
    /**
     * Message code for upload ticks; the calls that check, send and remove queued ticks all use
     * this code.
     */
    public static final int MSG_UPLOAD_TIMER = 11;
    /**
     * Rows whose end time was cut during the current upload run; onSuccessAfterNet reopens them.
     * Each upload run replaces this list.
     */
    private ArrayList<CourseStepStatisBean> pendingStats;
    /**
     * Instant of the last upload cut, later used as the deleteBefore boundary.
     */
    private Date uploadSnapshot;
    public CourseStepStatisDao statisDao;
    /**
     * Per-user offset added to interval between ticks; scheduleUpload sets it from the customer
     * id.
     */
    public long delay = 0L;
    /**
     * Base upload period of one minute, in milliseconds.
     */
    public long interval = 60 * 1000L;

    public StudyTimeTracker() {
        statisDao = new CourseStepStatisDao();
        netAsker = new NetAskAnsDoer(this);
    }

    //调用定时器: 定时上传环节时间
    public void scheduleUpload(Handler handler) {
        // When no one is logged in, any queued tick is removed so the upload loop stops.
        LoginBackVo loginBackVo = AppCache.getMember();
        if (loginBackVo == null)
            handler.removeMessages(MSG_UPLOAD_TIMER);
        else {
            // The loop starts only when no tick is queued, so repeated calls do not create
            // parallel timers.
            if (!handler.hasMessages(MSG_UPLOAD_TIMER)) {
                // Spreads uploads across users. Customer id 12345 gives 12345 % 90 = 15, so ticks
                // come 60 s + 15 s apart. A non-numeric id throws NumberFormatException here.
                delay = 1000 * (Long.valueOf(loginBackVo.getCustomer_id()) % 90);
                // The first tick is sent immediately; uploadStepTimes schedules every later tick.
                handler.sendEmptyMessage(MSG_UPLOAD_TIMER);
            }
        }
    }

    //每次触发时 保存环节触发时间
    public void recordStep(Stepinfo stepInfo, int type) {
        // Any Exception is logged and swallowed, so a tracking failure does not reach the caller.
        try {
            //未登录就不保存了
            if (AppCache.getMember() == null)
                return;

            // Steps whose istry() is true are not tracked.
            if (stepInfo == null || stepInfo.istry())
                return;

            // saveStartRecord reads the customer id from this field, so it must be set before that
            // call.
            loginInfo = AppCache.getMember();

            // 一切记录的基础
            List<CourseStepStatisBean> csss = statisDao.findUnfinishedByStepId(stepInfo.getStep_id());
            //如果超过一条未完成记录，因为会影响 结束时间的保存，做一下处理，防止结束时间保存不上
            if (csss != null && csss.size() > 1) {
                // Keeps only the newest open row, then reloads csss so the list reflects the
                // deletions.
                removeDuplicates(csss);
                csss = statisDao.findUnfinishedByStepId(stepInfo.getStep_id());
            }

            // A start is saved only when no row is open for this step. Any type other than 1 with
            // no open row is just logged.
            if (csss == null || csss.size() == 0) {
                if (type == 1)   //开始处理
                    saveStartRecord(stepInfo);
                else
                    Logger.logInfo("缺失了开始记录数据");
            } else {
                // Closes the open row by stamping the current time as its end.
                if (type == 2) {  //结束处理
                    CourseStepStatisBean ctb = csss.get(0);
                    ctb.endtime = StringUtil.formatDateWithMillis(new Date());
                    ctb.updatetime = StringUtil.formatDateWithMillis(new Date());
                    statisDao.save(ctb);
                } else {
                    //先删除上一条数据 , 然后再创建新的 数据
                    Logger.logInfo("缺失了结束记录数据");
                    // Any type other than 2 reaches here while a row is open. That row is deleted
                    // rather than closed, so its time is never counted, and a fresh start row is
                    // saved.
                    statisDao.delete(csss.get(0));
                    saveStartRecord(stepInfo);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    //发送环节时间数据到服务器
    public void uploadStepTimes(final Handler handler) {
        //未登录时停止定时器，否则继续下一次定时上传
        boolean loggedOut = false;
        try {
            loginInfo = AppCache.getMember();
            // A missing customer id counts as logged out, so the finally block stops the timer
            // instead of rescheduling it.
            if (loginInfo == null || StringUtil.isStringEmpty(loginInfo.getCustomer_id())) { //谁在操作，没有在登录，不保存
                loggedOut = true;
                return;
            }

            statisDao.deleteInvalidByCustomerId(loginInfo.getCustomer_id());//这里是把多余的数据删掉，不是只上传未完成的数据，然后创建未完成数据

            // Reset on every run, so only rows cut in this run are reopened on success.
            pendingStats = new ArrayList<>();
            //找到本次所有的未完成数据，设置结束时间，截断
            Date date = new Date();
            // Every open row is cut at this same instant, and the same instant later bounds
            // deleteBefore.
            uploadSnapshot = date;
            List<CourseStepStatisBean> csss = statisDao.findAll();
            if (csss != null && csss.size() > 0) {
                List<CourseStepStatisBean> finishedRows = new ArrayList<CourseStepStatisBean>();//已完成的记录
                // Closed rows are sent as they are. Open rows get the snapshot as a provisional
                // end and are also kept in pendingStats.
                for (CourseStepStatisBean ts : csss) {
                    // endtime is never null: a row saved without one holds its column's default
                    // "-1", an open row.
                    if (!ts.endtime.equals("-1")) {
                        finishedRows.add(ts);
                    } else {
                        ts.endtime = StringUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss.SSS");
                        finishedRows.add(ts);
                        pendingStats.add(ts);
                    }
                }

                //发送
                if (StringUtil.isListNotEmpty(finishedRows)) {

                    List<StudytimelistBean> sttlist = new ArrayList<StudytimelistBean>();
                    //开始、结束时间 格式在代码里面处理
                    for (CourseStepStatisBean te : finishedRows) {
                        StudytimelistBean bean = new StudytimelistBean();
                        bean.setPeriod_id(te.period_id);
                        bean.setCourse_id(te.course_id);
                        bean.setStep_id(te.stepid);
                        Date beginDate = StringUtil.parseDateWithPattern(te.startime, "yyyy-MM-dd HH:mm:ss.SSS");
                        // The start time is sent truncated to whole seconds.
                        bean.setBegin_time(StringUtil.formatDate(beginDate, "yyyy-MM-dd HH:mm:ss"));

                        //为了保证结束时间大于开始时间，如果小于加上一秒
                        Date startDate = StringUtil.parseDateWithPattern(te.startime, "yyyy-MM-dd HH:mm:ss.SSS");
                        Date endDate = StringUtil.parseDateWithPattern(te.endtime, "yyyy-MM-dd HH:mm:ss.SSS");
                        long startMillis = startDate.getTime();
                        // Any end less than one second after the start, including an end before
                        // it, is sent as start + 1 s. For example, start 10:00:00.200 and end
                        // 10:00:00.900 are sent as 10:00:00 to 10:00:01.
                        if (endDate.getTime() - startMillis < 1000) {
                            bean.setEnd_time(StringUtil.formatDate(new Date(startMillis + 1000), "yyyy-MM-dd HH:mm:ss"));
                        } else {
                            bean.setEnd_time(StringUtil.formatDate(
                                    StringUtil.parseDateWithPattern(te.endtime, "yyyy-MM-dd HH:mm:ss.SSS"), "yyyy-MM-dd HH:mm:ss"));
                        }
                        sttlist.add(bean);
                    }


                    // The whole batch is sent as the single element of params in one request.
                    List<Object> params = new ArrayList<Object>();
                    params.add(sttlist);
                    netAsker.netInfo(params, "/course/studytime.json");
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // Runs on every path, including the early return and any exception: the loop either
            // stops after logout or continues after interval + delay.
            if (loggedOut)
                handler.removeMessages(MSG_UPLOAD_TIMER);
            else
                handler.sendEmptyMessageDelayed(MSG_UPLOAD_TIMER, interval + delay);
        }
    }

    @Override
    public void onSuccessAfterNet(String command, Object result, Object params) {
        // One instant serves as the reopen time for every cut row.
        Date date = new Date();
        if (StringUtil.isListNotEmpty(pendingStats)) {
            // The store is reloaded to detect rows that recordStep closed while the request was in
            // flight.
            List<CourseStepStatisBean> stored = statisDao.findAll();
            for (CourseStepStatisBean ts : pendingStats) {
                CourseStepStatisBean saved = findStoredRow(stored, ts);
                if (saved != null && !"-1".equals(saved.endtime)) {
                    // Closed meanwhile: keep its end and count only the part after the uploaded cut.
                    saved.startime = ts.endtime;
                    // createtime is set to the success instant, not to the cut.
                    saved.createtime = StringUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss.SSS");
                    statisDao.save(saved);
                    continue;
                }
                // The row is still open, so it restarts now. For example, with a cut at 10:00:00
                // and success at 10:00:02, the row restarts at 10:00:02.
                ts.endtime = "-1";
                ts.updatetime = "-1";
                ts.startime = StringUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss.SSS");
                ts.createtime = StringUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss.SSS");
                ts.isOngoing = "1";
                statisDao.save(ts);
            }
            // Cleared so a later success does not reopen these rows a second time.
            pendingStats = new ArrayList<>();
        }

        //删除此时间之前的记录 针对数据exception情况
        statisDao.deleteBefore(StringUtil.formatDate(uploadSnapshot, "yyyy-MM-dd HH:mm:ss.SSS"));

    }

    /**
     * Linear search by id; returns null when rows is null or no id matches.
     */
    private CourseStepStatisBean findStoredRow(List<CourseStepStatisBean> rows, CourseStepStatisBean ts) {
        if (rows != null)
            for (CourseStepStatisBean row : rows)
                if (row.id == ts.id)
                    return row;
        return null;
    }

    /**
     * pendingStats is left unchanged here; the next upload run replaces it.
     */
    @Override
    public void onFailuerAfterNet(String command, String exCode, String inCode, Object params) {
        // Stored rows are kept, so the next cycle uploads the failed batch again.
        Logger.logWarning("GXT","定时上传失败");
    }


    /////////////////////////////////////////////////////////////补全保存记录方法////////////////////////////////////////////////////////////////////////////

    /*
    创建并保存开始记录
    */
    private void saveStartRecord(Stepinfo stepInfo) {
        // Requires loginInfo, which recordStep sets. endtime is not set, so the stored row counts
        // as open.
        CourseStepStatisBean ctb = new CourseStepStatisBean();
        //设置创建时间
        ctb.createtime = StringUtil.formatDateWithMillis(new Date());
        ctb.course_id = stepInfo.getCourse_id();
        ctb.customerid = loginInfo.getCustomer_id();
        ctb.period_id = stepInfo.getPeriod_id();
        ctb.startime = StringUtil.formatDateWithMillis(new Date());
        ctb.step_type = stepInfo.getStep_type();
        ctb.stepid = stepInfo.getStep_id();
        statisDao.save(ctb);
    }


    /*
    * 如果超过一条未完成记录，因为会影响 结束时间的保存，做一下处理，防止结束时间保存不上
    * */
    private void removeDuplicates(List<CourseStepStatisBean> csss) {
        // Picks the row with the latest createtime. Because of >=, a tie goes to the later row in
        // the list. For example, createtimes 10:00:00.100 and 10:00:05.000 keep the second row.
        try {
            CourseStepStatisBean newest = csss.get(0);
            for (CourseStepStatisBean courseStepStatisBean : csss) {
                Date rowDate = StringUtil.parseDateWithPattern(courseStepStatisBean.createtime, "yyyy-MM-dd HH:mm:ss.SSS");//创建时间
                Date newestDate = StringUtil.parseDateWithPattern(newest.createtime, "yyyy-MM-dd HH:mm:ss.SSS");
                if (rowDate.getTime() >= (newestDate.getTime())) {
                    newest = courseStepStatisBean;
                }
            }

            // Deletes every other row by id. If parsing fails in the first loop, the method stops
            // before any row is deleted.
            for (CourseStepStatisBean row : csss) {
                if (row.id != newest.id) {
                    Logger.logInfo("删除脏数据 " + row.id);
                    statisDao.delete(row);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

}
