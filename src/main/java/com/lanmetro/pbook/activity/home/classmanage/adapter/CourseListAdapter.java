/*
 * ListView adapter for course search results, showing each course's square picture and name.
 * setData swaps in the list and triggers a redraw, getView recycles row views through a tag-stored
 * CourseViewHolder, and the count and item accessors handle a list that was never set.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.classmanage.SearchClassResultInfo;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;

import java.util.List;

public class CourseListAdapter extends BaseAdapter {

    private List<SearchClassResultInfo.CourseInfo> dataList;
    private Context context;

    public CourseListAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Stores the given list itself, so later edits to it show up on the next redraw; passing null
     * empties the list view.
     */
    public void setData(List<SearchClassResultInfo.CourseInfo> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows, which is what the list sees before setData is first
        // called.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public SearchClassResultInfo.CourseInfo getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder vh;
        // A new row inflates the layout and caches its two views in the tag; a recycled row reuses
        // them and skips the lookups.
        if (convertView == null) {
            vh = new CourseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
            vh.image = convertView.findViewById(R.id.iv_course);
            vh.name = convertView.findViewById(R.id.tv_course_name);
            convertView.setTag(vh);
        } else {
            vh = (CourseViewHolder) convertView.getTag();
        }
        SearchClassResultInfo.CourseInfo course = getItem(position);
        if (course != null) {
            vh.name.setText(course.getCourse_name());

            // Empty or null picture URLs fall back to a default drawable, so each bound course
            // replaces the image the recycled row showed before.
            if (!TextUtils.isEmpty(course.getCourse_square_pic())) {
                CommonUtils.loadImageWithDefaults(context, vh.image, course.getCourse_square_pic(), -1);
            } else {
                vh.image.setImageResource(R.drawable.default_glide_load3);
            }
        }
        return convertView;
    }

    public class CourseViewHolder {
        public RoundImageView image;
        public TextView name;
    }
}
