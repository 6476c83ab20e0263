/*
 * Binds each lesson entry to the item_lesson2 row layout for the lesson list screen and gives the
 * first rows a short staggered delay in their load animation.
 */
package com.lanmetro.pbook.activity.courseactivity.coursedetailist.recycler;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Lessonlistinfo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import java.util.List;

public class Lessonlist2Adapter extends BaseQuickAdapter<Lessonlistinfo, BaseViewHolder> implements
  IGxtConstants
{
  public Context context;

  public Lessonlist2Adapter(Context context, List<Lessonlistinfo> list)
  {
    super(R.layout.item_lesson2, list);
    this.context = context;
  }

  @Override
  public void startAnim(Animator anim, int position)
  {
    super.startAnim(anim, position);
    // Only the first five positions are delayed, by 30 ms per index; for example, position 3
    // starts after 90 ms, while rows from index 5 on animate at once.
    if (position < 5)
    {
      anim.setStartDelay(position * 30);
    }
  }

  @Override
  public void convert(BaseViewHolder helper, Lessonlistinfo item)
  {
    // The count label is the period count followed directly by the course string resource, with no
    // space added between them.
    helper.setText(R.id.title, item.getLesson_name())
      .setText(R.id.context, item.getLesson_desc())
      .setText(R.id.booknum, item.getPeriod_count()+context.getString(R.string.course ));
    ImageView imageview = helper.getView(R.id.img);
    int width = -1;
    int height = -1;
    // Loads the lesson picture with rounded corners, passing -1 for both size arguments.
    CommonUtils.loadRoundedImage(this.mContext, imageview, item.getLesson_pic(), width, height);
  }
}
