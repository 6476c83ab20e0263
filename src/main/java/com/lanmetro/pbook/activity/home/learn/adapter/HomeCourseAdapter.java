/*
 * Fills an AdapterView from a list of course entries, one item_home_course row per entry showing a
 * cover image, name, progress text and a finished or learning label. Rows are recycled through a
 * ViewHolder stored in the row's tag. Tapping a row's join view calls the static switchToThis,
 * which chooses between two destination activities based on the course's show_lesson value.
 */
package com.lanmetro.pbook.activity.home.learn.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.lanmetro.pbook.bean.Intent2LessonList2Bean;
import com.lanmetro.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.lanmetro.pbook.customer.RoundImageView;

import app.util2.StringUtil;

import app.helpers.CommonUtils;

import java.util.List;

public class HomeCourseAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setData is called; getCount and getItem treat null as an empty list.
     */
    private List<Mycourselist2ItemBean> dataList;

    public HomeCourseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its five child views looked up once, while a recycled row gets
        // the same holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_course, parent, false);
            holder.learnStatusView = convertView.findViewById(R.id.tv_learn_status);
            holder.learnProgressView = convertView.findViewById(R.id.tv_learn_progress);
            holder.courseImageView = convertView.findViewById(R.id.iv);
            holder.courseNameView = convertView.findViewById(R.id.tv_course_name);
            holder.joinLearnView = convertView.findViewById(R.id.tv_join_learn);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        Mycourselist2ItemBean item = getItem(position);
        if (item != null) {
            // An empty or null picture string shows the bundled placeholder instead of starting an
            // image load.
            if (!TextUtils.isEmpty(item.getCourse_square_pic())) {
                CommonUtils.loadImageWithDefaults(context, holder.courseImageView, item.getCourse_square_pic(), -1);
            } else
                holder.courseImageView.setImageResource(R.drawable.default_glide_load3);
            holder.courseNameView.setText(item.getCourse_name());
            holder.learnProgressView.setText(item.getPercent());
            // Only a course_status of exactly "1" shows the finished label; any other value, null
            // included, shows the learning label.
            if ("1".equals(item.getCourse_status())) {
                holder.learnStatusView.setText(context.getString(R.string.finishedstudy));
            } else {
                holder.learnStatusView.setText(context.getString(R.string.learningstudy));
            }
            holder.joinLearnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes null for istry, so a launch from this list never carries the istry
                    // extra or flag.
                    switchToThis(context, item.getCourse_id(), item.getCourse_name(), null, item.getShow_lesson());
                }
            });
        }
        return convertView;
    }

    /**
     * Keeps the caller's list by reference and redraws; passing null empties the view.
     */
    public void setData(List<Mycourselist2ItemBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public Mycourselist2ItemBean getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public TextView courseNameView;
        public TextView learnStatusView;
        public TextView learnProgressView;
        public RoundImageView courseImageView;
        public TextView joinLearnView;
    }

    // show_lesson "1" opens the lesson list, anything else the course detail list
    public static void switchToThis(Context context, String courtseid, String coursename, Boolean istry, String show_lesson) {
        // The emptiness check runs first, so equals is never called on null. For example, "1"
        // opens Lessionlist2Activity, while "0", "" or null open CourseDetaiListActivity.
        if (StringUtil.isStringNotEmpty(show_lesson) && show_lesson.equals("1")) {
            // The lesson-list screen receives id and name bundled in one bean under
            // "GEC_INTENT_KEY", whereas the detail screen below receives them as separate extras.
            final Intent2LessonList2Bean intentbean = new Intent2LessonList2Bean();
            intentbean.courseId = courtseid;
            intentbean.courseName = coursename;
            if (istry != null) intentbean.istry = true;
            Intent intent = new Intent(context, Lessionlist2Activity.class);
            intent.putExtra("GEC_INTENT_KEY", intentbean);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, CourseDetaiListActivity.class);
            intent.putExtra("courseid", courtseid);
            intent.putExtra("coursename", coursename);
            // The istry extra is added only when a value was passed, so a null leaves it out of
            // the intent entirely.
            if (istry != null) intent.putExtra("istry", istry);
            context.startActivity(intent);
        }
    }
}
