/*
 * Loads the class's courses when it opens and shows them in a grid that the course header toggles.
 * Tapping a course opens a period picker, and picking a period fills the selection card and sets
 * courseId and periodId together. publish() checks the input and then posts either an update or a
 * new task. One callback, onAfterNet, receives both the course list and the publish reply and
 * tells them apart by the reply's class. A successful publish posts a refresh string on EventBus
 * and closes the screen.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.adapter.TaskCourseListAdapter;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.ClassDetailForTeacherResultInfo;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.databinding.ActivityCourseTaskBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.helpers.CommonUtils;
import app.util2.ApiPaths;
import app.widget.ToastUtil;
import presenter.OrgRequest;

/**
 * A teacher publishes (or, with isModify "1", changes) a course task for a class: a course of
 * the class (org/leader/classdetail), one of its periods (PeriodListDialog), a title and a
 * description. The task is of type "2" and its task_attrobj is "courseId,periodId", as the
 * students' task list reads it.
 */
public class CourseTaskPublishActivity extends FragmentActivity implements INetinfo2Listener {

    /** The class detail's answer: the courses of the class. */
    public static class ClassCoursesResult extends Response {
        /**
         * onAfterNet reads this field directly. If it is null, or its course_list is null, the
         * grid is never filled.
         */
        private ClassCourses rlt_data;

        public static class ClassCourses {
            private List<ClassDetailForTeacherResultInfo.CourseListBean> course_list;
        }
    }

    /**
     * classId and leaderId come from the intent and are sent with both requests. taskId is sent
     * only when isModify is exactly "1". Any other isModify value, null included, publishes a new
     * task.
     */
    private ActivityCourseTaskBinding binding;
    private String classId, leaderId, taskId, isModify;
    /**
     * showPeriod is the only place these are set, and it sets both at once. periodId stays null
     * until a period is picked, and publish() relies on that to refuse a task with no period.
     */
    private String courseId, periodId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCourseTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarView(binding.view).statusBarDarkFont(true, 0.2f).init();
        classId = getIntent().getStringExtra("classId");
        leaderId = getIntent().getStringExtra("leaderId");
        taskId = getIntent().getStringExtra("taskId");
        isModify = getIntent().getStringExtra("isModify");
        binding.tvTitle.setText(R.string.course_task);
        binding.tvPublish.setText(R.string.publish);
        binding.tvTaskTitle.setText(getIntent().getStringExtra("taskName"));
        binding.tvTaskDesc.setText(getIntent().getStringExtra("taskDesc"));
        // Stays hidden until showPeriod has a course and a period to show.
        binding.rlCourse.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.llSelectCourse.setOnClickListener(v -> binding.gridView.setVisibility(
                binding.gridView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.tvPublish.setOnClickListener(v -> publish());
        // The answer arrives in onAfterNet as a ClassCoursesResult because that class is passed
        // here. That is how it is told apart from the publish reply.
        OrgRequest.post(ApiPaths.ORG_LEADER_CLASS_DETAIL, ClassCoursesResult.class, this,
                "class_id", classId, "leader_id", leaderId);
    }

    private void showCourses(List<ClassDetailForTeacherResultInfo.CourseListBean> courses) {
        TaskCourseListAdapter adapter = new TaskCourseListAdapter(this, courses);
        // Compares the tapped id against each course_id. If two courses share an id, each of them
        // opens its own picker.
        adapter.setOnItemSelectListener(id -> {
            for (ClassDetailForTeacherResultInfo.CourseListBean course : courses) {
                if (course.getCourse_id().equals(id)) pickPeriod(course);
            }
        });
        binding.gridView.setAdapter(adapter);
    }

    private void pickPeriod(ClassDetailForTeacherResultInfo.CourseListBean course) {
        PeriodListDialog dialog = new PeriodListDialog();
        dialog.setCourseId(course.getCourse_id());
        // The selection changes only when a period is chosen. Closing the dialog without a choice
        // keeps the earlier course and period.
        dialog.setListener(period -> showPeriod(course, period));
        dialog.show(getSupportFragmentManager(), dialog.getTagName());
    }

    private void showPeriod(ClassDetailForTeacherResultInfo.CourseListBean course, Periodlistinfo period) {
        courseId = course.getCourse_id();
        periodId = period.getPeriod_id();
        binding.rlCourse.setVisibility(View.VISIBLE);
        binding.tvName.setText(period.getPeriod_name());
        binding.tvDesc.setText(course.getCourse_name());
        CommonUtils.loadImageWithDefaults(this, binding.ivImage, period.getPeriod_pic(), -1);
        // Hides the grid so the filled card is what remains in view.
        binding.gridView.setVisibility(View.GONE);
    }

    private void publish() {
        String title = binding.tvTaskTitle.getText().toString().trim();
        String desc = binding.tvTaskDesc.getText().toString().trim();
        // The checks run in order: period, then title, then description. Only the first one that
        // fails shows a toast, and nothing is sent.
        if (TextUtils.isEmpty(periodId)) {
            ToastUtil.show(this, getString(R.string.select_course_period));
        } else if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, getString(R.string.title_cant_empty));
        } else if (TextUtils.isEmpty(desc)) {
            ToastUtil.show(this, getString(R.string.desc_no_empty));
        } else {
            boolean modify = "1".equals(isModify);
            // For a new task task_id is passed as null. task_attrobj joins the ids with a comma,
            // so course "12" with period "34" gives "12,34".
            OrgRequest.post(modify ? ApiPaths.ORG_LEADER_UPDATE_TASK : ApiPaths.ORG_LEADER_PUBLISH_TASK,
                    CommonResultBean.class, this, "task_id", modify ? taskId : null, "class_id", classId,
                    "leader_id", leaderId, "task_type", "2", "task_attrobj", courseId + "," + periodId,
                    "task_name", title, "task_desc", desc, "can_reply", "0");
        }
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object tag) {
        // Replies that arrive after the screen has started closing are dropped, so no views or
        // toasts are touched.
        if (isFinishing()) return;
        if (ans instanceof ClassCoursesResult) {
            ClassCoursesResult.ClassCourses data = ((ClassCoursesResult) ans).rlt_data;
            if (data != null && data.course_list != null) showCourses(data.course_list);
        } else if (ans != null) {
            EventBus.getDefault().post("TeacherTaskOrMessageListRefresh");
            ToastUtil.show(this, getString(R.string.p_success));
            finish();
        } else {
            // Shows the server's error message when there is one, else the generic network error
            // text.
            ToastUtil.show(this, error != null && !TextUtils.isEmpty(error.msg) ? error.msg : getString(R.string.net_error));
        }
    }
}
