/*
 * Lists cached courses as a mix of title rows and course rows, chosen by bean.istitle. A course
 * row shows the name, the size with an "M" suffix and a delete mark set from deletestaus. A title
 * row shows the title, a divider line, an empty size and no mark.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.CourseCache4ListBean;

import app.ui.holder.ViewHolder;

import java.util.List;

public class CourseCachelistAdapter extends MyBaseAdapter<CourseCache4ListBean> {

	public CourseCachelistAdapter(Context context, int textViewResourceId,
								  List<CourseCache4ListBean> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public void setConvert(ViewHolder viewHolder, final CourseCache4ListBean bean) {
		TextView lessonname=viewHolder.findView(R.id.lesson_name);
		TextView lessonsize=viewHolder.findView(R.id.lesson_size);
		View line=viewHolder.findView(R.id.layline);
		// Each branch sets the line visibility and both texts, so a recycled row of the other kind
		// is fully overwritten, apart from del_flag as noted below.
		if(bean.istitle!=true){
			line.setVisibility(View.GONE);
			lessonname.setText(bean.coursename);
			// e.g. a lessonsize of 12 shows as "12M"; the value is not rounded or converted.
			String sizedata=bean.lessonsize+"M";
			lessonsize.setText(sizedata);

			// deletestaus 0 hides the mark, 1 shows unselected, 2 selected; other values leave
			// del_flag as the recycled row had it. Title rows hide the mark.
			if(bean.deletestaus==0){
				((ImageView)viewHolder.findView(R.id.del_flag)).setVisibility(View.GONE);
			}
			// These are separate ifs rather than else-if, but the values exclude each other, so at
			// most one branch runs.
			if(bean.deletestaus==1){
				((ImageView)viewHolder.findView(R.id.del_flag)).setVisibility(View.VISIBLE);
				((ImageView)viewHolder.findView(R.id.del_flag)).setImageResource(R.drawable.message_unselected);
			}
			if(bean.deletestaus==2){
				((ImageView)viewHolder.findView(R.id.del_flag)).setVisibility(View.VISIBLE);
				((ImageView)viewHolder.findView(R.id.del_flag)).setImageResource(R.drawable.message_selected);
			}
		}else{
			line.setVisibility(View.VISIBLE);
			lessonname.setText(bean.title);
			lessonsize.setText("");
			((ImageView)viewHolder.findView(R.id.del_flag)).setVisibility(View.GONE);
		}
	}
}
