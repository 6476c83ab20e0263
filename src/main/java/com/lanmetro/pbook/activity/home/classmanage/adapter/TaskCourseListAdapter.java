/*
 * Backs an AdapterView of course cards for a class detail screen, showing each course's name, its
 * icon and a selection overlay. A tap first reports the course id to the OnItemSelectListener. It
 * then marks exactly that item selected and every other item unselected, and redraws. The
 * selection flag is stored on the beans in the list passed to the constructor, so the caller's
 * list reflects it.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.classmanage.ClassDetailForTeacherResultInfo;

import app.helpers.CommonUtils;

import java.util.List;

public class TaskCourseListAdapter extends BaseAdapter {
    private Context context;

    private List<ClassDetailForTeacherResultInfo.CourseListBean> dataList;

    public TaskCourseListAdapter(Context context, List<ClassDetailForTeacherResultInfo.CourseListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public ClassDetailForTeacherResultInfo.CourseListBean getItem(int i) {
        // Same null guard as getCount, so getView receives null and binds nothing.
        if (dataList == null) {
            return null;
        } else {
            return dataList.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when the list order changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CourseViewHolder holder;
        View view;
        // A row is inflated and its children cached in the view tag only when no recycled
        // convertView is offered.
        if (convertView == null) {
            holder = new CourseViewHolder();
            // Passing parent with attachToRoot false applies the parent's layout parameters
            // without adding the view twice.
            view = LayoutInflater.from(context).inflate(R.layout.item_cardcourseset, parent, false);
            holder.itemLayout = view.findViewById(R.id.ll);
            holder.coverImage = view.findViewById(R.id.img1);
            holder.selectLayout = view.findViewById(R.id.lay1);
            holder.nameText = view.findViewById(R.id.txt1);
            view.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
            view = convertView;
        }

        // A null bean leaves a recycled view with its previous content and its previous click
        // handler.
        final ClassDetailForTeacherResultInfo.CourseListBean course = getItem(position);
        if (course != null) {
            // 课程名
            holder.nameText.setText(course.getCourse_name());

            // 课程Icon
            if (!TextUtils.isEmpty(course.getCourse_square_pic())) {
                CommonUtils.loadImageWithDefaults(context, holder.coverImage, course.getCourse_square_pic(), -1);
            } else {
                holder.coverImage.setImageResource(R.drawable.default_glide_load3);
            }

            // select
            if (course.isSelect()) {
                // The overlay marks the chosen course; GONE removes it from layout for the others.
                holder.selectLayout.setVisibility(View.VISIBLE);
            } else {
                holder.selectLayout.setVisibility(View.GONE);
            }

            // 点击事件
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears about the tap before the selection flags change.
                    if (listener != null) {
                        listener.onItemSelected(course.getCourse_id());
                    }

                    // Single choice. E.g. with three courses and position 1 tapped, the flags
                    // become false, true, false. dataList is non-null here because a tap needs a
                    // bound row.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            dataList.get(i).setSelect(true);
                        } else {
                            dataList.get(i).setSelect(false);
                        }
                    }

                    // Redraws every row so the previous overlay disappears.
                    notifyDataSetChanged();

                }
            });
        }

        return view;
    }

    /**
     * Cached child views stored in each row's tag, so recycled rows skip findViewById.
     */
    public class CourseViewHolder {
        public LinearLayout itemLayout;

        public ImageView coverImage;

        public RelativeLayout selectLayout;

        public TextView nameText;

    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; while it is null, taps only change the selection.
     */
    private OnItemSelectListener listener;

    // 定义接口
    public interface OnItemSelectListener {
        void onItemSelected(String courseId);
    }
}
