/*
 * Binds numbered task rows and, when the adapter was built with source "0", turns a click into
 * navigation. A type "1" task opens TaskDetailActivity directly. A type "2" task has its attribute
 * string split into course and period ids, and then two requests run in sequence through
 * CommonUtils.modelCache: a purchase check (checkCoursePurchase), then a period lookup
 * (openSteplist) that launches SteplistActivity. The taskId field carries the clicked task's id
 * across both asynchronous callbacks to the OnTaskIdListener, so a later click before the chain
 * finishes replaces the id that will be reported.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.SteplistActivity;
import com.lanmetro.pbook.activity.home.classmanage.ui.TaskDetailActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultInfo;
import com.lanmetro.pbook.bean.classmanage.QueryCourseBuyRequestBean;
import com.lanmetro.pbook.bean.classmanage.QueryCourseBuyResult;
import com.lanmetro.pbook.bean.classmanage.QueryCourseBuyResultInfo;
import com.lanmetro.pbook.bean.classmanage.QueryPeriodInfoRequestBean;
import com.lanmetro.pbook.bean.classmanage.QueryPeriodInfoResultBean;
import com.lanmetro.pbook.bean.classmanage.QueryPeriodInfoResultInfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;

import java.util.List;

import app.widget.ToastUtil;

/**
 * The adapter starts with a null data list and binds each row from a
 * LearnTaskListResultInfo.ListBean into item_assignment_list.
 */
public class LearnTaskListAdapter extends BaseQuickAdapter<LearnTaskListResultInfo.ListBean, BaseViewHolder> {
    private Context context;
    private OnTaskIdListener listener;
    /**
     * Only compared against "0" on click; with any other value rows still get a listener, but it
     * does nothing.
     */
    private String source;

    /**
     * Id of the most recently clicked course-study task, written on click and read inside
     * openSteplist's callback.
     */
    private String taskId;
    public LearnTaskListAdapter(Context context, String source) {
        super(R.layout.item_assignment_list, null);
        this.context = context;
        this.source = source;
    }

    @Override
    public void convert(final BaseViewHolder helper, final LearnTaskListResultInfo.ListBean item) {
        LinearLayout llBase = helper.getView(R.id.ll_base);
        TextView tvHeader = helper.getView(R.id.tv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvWatermark = helper.getView(R.id.tv_watermark);

        if (item != null) {
            tvName.setText(item.getTask_name());
            tvContent.setText(item.getTask_desc());

            // Row numbers are 1-based from the layout position, e.g. position 0 shows "1".
            tvHeader.setText(Integer.toString(helper.getLayoutPosition() + 1));

            // Only the exact string "0" hides it; null or any other id shows the watermark, and
            // INVISIBLE keeps its layout space.
            if ("0".equals(item.getFeedback_id())) {
                // 尚未反馈时隐藏水印
                tvWatermark.setVisibility(View.INVISIBLE);
            } else {
                tvWatermark.setVisibility(View.VISIBLE);
            }

            // A fresh listener is attached on every bind, so a recycled row always acts on the
            // item currently bound to it.
            llBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LearnTaskListResultInfo.ListBean currItem = item;
                    // Task types other than "1" and "2" are ignored, as are all clicks when source
                    // is not "0".
                    if ("0".equals(source)) {
                        if ("1".equals(currItem.getTask_type())) {
                            Intent taskDetailIntent = new Intent(context, TaskDetailActivity.class);
                            taskDetailIntent.putExtra("classId", currItem.getClass_id());
                            taskDetailIntent.putExtra("taskId", currItem.getTask_id());
                            taskDetailIntent.putExtra("taskName", currItem.getTask_name());
                            // The detail screen always receives source "1", whatever this
                            // adapter's own source value is.
                            taskDetailIntent.putExtra("source", "1");
                            context.startActivity(taskDetailIntent);
                        } else if ("2".equals(currItem.getTask_type())){
                            // 课程学习
                            taskId = currItem.getTask_id();
                            String taskAttrObj = currItem.getTask_attrobj();
                            // Without an attribute string there are no ids to look up, so the
                            // click is dropped without feedback.
                            if (TextUtils.isEmpty(taskAttrObj)) return;
                            checkCoursePurchase(taskAttrObj);
                        }
                    }
                }
            });
        }
    }

    /**
     * Splits taskAttrObj on commas: the first token becomes the course id, the second the period
     * id, and extra tokens are ignored. E.g. "12,34,56" gives course "12" and period "34"; "12"
     * alone leaves period "", and ",34" leaves course "".
     */
    private void checkCoursePurchase(String taskAttrObj) {
        String sourcePid = "";
        String sourceCid = "";
        String[] params = taskAttrObj.split(",");
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            if (i == 0) {
                sourcePid = param;
            } else if (i == 1) {
                sourceCid = param;
            }
        }

        // Copied into finals so the anonymous callback can capture them.
        final String courseId = sourcePid;
        final String periodId = sourceCid;
        QueryCourseBuyRequestBean bean = new QueryCourseBuyRequestBean();
        bean.setCourse_id(courseId);
        CommonUtils.modelCache.request(bean, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String s, Response response, NetErrorBean netErrorBean, Object o) {
                if (response != null && response instanceof QueryCourseBuyResult) {
                    QueryCourseBuyResult queryCourseBuyResult = (QueryCourseBuyResult) response;
                    QueryCourseBuyResultInfo rlt_data = queryCourseBuyResult.getRlt_data();
                    if (rlt_data != null) {
                        String rlt_code = queryCourseBuyResult.getRlt_code();
                        String order_status = rlt_data.getOrder_status();
                        // Only rlt_code "00" with order_status "1" or "3" proceeds. Every other
                        // outcome, including a null response, a different response type or missing
                        // rlt_data, shows the skip_hint toast.
                        if ("00".equals(rlt_code) && ("1".equals(order_status) || "3".equals(order_status))) {
                            openSteplist(courseId, periodId, rlt_data.getCourse_name());
                        } else {
                            ToastUtil.show(context, context.getString(R.string.skip_hint));
                        }
                    } else {
                        ToastUtil.show(context, context.getString(R.string.skip_hint));
                    }
                } else {
                    ToastUtil.show(context, context.getString(R.string.skip_hint));
                }
            }
        });
    }

    /**
     * Requests period info for the course/period pair and uses only the first entry of the
     * returned list. If the response, its data, the list or that first entry is missing, nothing
     * happens: no toast, no navigation and no listener call.
     */
    private void openSteplist(final String courseId, final String periodId, final String courseName) {
        QueryPeriodInfoRequestBean bean = new QueryPeriodInfoRequestBean();
        bean.setCourse_id(courseId);
        bean.setPeriod_id(periodId);
        CommonUtils.modelCache.request(bean, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String s, Response response, NetErrorBean netErrorBean, Object o) {
                if (response != null && response instanceof QueryPeriodInfoResultBean) {
                    QueryPeriodInfoResultBean queryPeriodInfoResultBean = (QueryPeriodInfoResultBean) response;
                    QueryPeriodInfoResultInfo rlt_data = queryPeriodInfoResultBean.getRlt_data();
                    if (rlt_data != null) {
                        List<QueryPeriodInfoResultInfo.ListBean> listBeans = rlt_data.getList();
                        if (listBeans != null && listBeans.size() > 0) {
                            QueryPeriodInfoResultInfo.ListBean peilistItem = listBeans.get(0);
                            if (peilistItem != null) {
                                // The listener is notified before the activity starts, with the
                                // taskId stored at click time.
                                if (listener != null) {
                                    listener.onTaskIdSelected(taskId);
                                }
                                Intent steplistIntent = new Intent(context, SteplistActivity.class);
                                Intent2SteplistBean intent2Steplist = new Intent2SteplistBean();
                                intent2Steplist.courseid = courseId;
                                intent2Steplist.periodname = peilistItem.getPeriod_name();
                                intent2Steplist.coursename = courseName;
                                // lessonid is left empty, and the period id and name come from the
                                // server's entry rather than from the parsed periodId.
                                intent2Steplist.lessonid = "";
                                intent2Steplist.periodid = peilistItem.getPeriod_id();
                                intent2Steplist.period_pic = peilistItem.getPeriod_pic();
                                intent2Steplist.training_id=peilistItem.getTraining_id();
                                intent2Steplist.training_name=peilistItem.getTraining_name();
                                // The bean travels under the key "GEC_INTENT_KEY", so it must be
                                // Serializable or Parcelable for this putExtra overload to accept
                                // it.
                                steplistIntent.putExtra("GEC_INTENT_KEY", intent2Steplist);
                                context.startActivity(steplistIntent);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Optional; when it is unset, course navigation still proceeds without notification.
     */
    public void setListener(OnTaskIdListener listener) {
        this.listener = listener;
    }

    // 定义接口
    public interface OnTaskIdListener {
        /**
         * Called with the clicked task's id right before SteplistActivity opens.
         */
        void onTaskIdSelected(String topId);
    }
}
