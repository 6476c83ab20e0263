/*
 * Shows a grid of course categories taken from the Serializable "info" extra in the launching
 * intent. A tapped category whose code value is "100" opens SpecollistActivity with its name and
 * code value as extras; any other category is routed to CourseListActivity with the same two
 * values.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import app.helpers.IntentRouter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.home.courselist.CourseListActivity;
import com.lanmetro.pbook.activity.specol.SpecollistActivity;
import com.lanmetro.pbook.adapter.indexapt.CourseClassAdapter;
import com.lanmetro.pbook.bean.course.Ans4CourseClassBean;
import com.lanmetro.pbook.bean.course.CourseClassBean;
import com.lanmetro.pbook.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CourseClassActivity extends BaseActivity {

    @ViewInject(R.id.noScrollgridview)
    public MyGridView gridView;
    public CourseClassAdapter adapter;
    public Ans4CourseClassBean courseClassInfo;
    /**
     * The adapter is given this same list, so it is cleared and refilled in place instead of being
     * replaced.
     */
    public List<CourseClassBean> courseClassList = new ArrayList<>(4);

    /**
     * This screen handles no messages; the override is empty.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.courseclass_layout);
        ViewUtils.inject(this);
        // The "info" extra must be present and hold a list; otherwise getRlt_data is called on
        // null and initView throws.
        courseClassInfo = (Ans4CourseClassBean) getIntent().getSerializableExtra("info");
        courseClassList.clear();
        courseClassList.addAll(courseClassInfo.getRlt_data());
        adapter = new CourseClassAdapter(this, R.layout.courseclass_griditem_layout, courseClassList);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                CourseClassBean courseClassBean = adapter.getItem(position);
                // getCodevalue must not be null, because equals is called on it; only the exact
                // string "100" goes to the special-collection list.
                if (courseClassBean.getCodevalue().equals("100")) {
                    Intent intent = new Intent(CourseClassActivity.this, SpecollistActivity.class);
                    intent.putExtra("INTENTYPE_TITILE", courseClassBean.getCodename());
                    intent.putExtra("INTENTYPE_CLASSTYPE", courseClassBean.getCodevalue());
                    CourseClassActivity.this.startActivity(intent);
                } else {
                    IntentRouter.routeToActivity(CourseClassActivity.this, CourseListActivity.class,
                            courseClassBean.getCodename(),
                            courseClassBean.getCodevalue());
                }
            }
        });
    }
}
