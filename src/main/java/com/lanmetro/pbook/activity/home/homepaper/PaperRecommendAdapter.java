/*
 * Binds each recommended-paper bean to a row of one fixed layout. Each row shows the author, the
 * title, review and comment counts capped at "999+", and a rounded cover image when a picture URL
 * is present. It also adds a short start delay to the load animation of the first five positions.
 */
package com.lanmetro.pbook.activity.home.homepaper;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.newspaper.PaperecommendBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import app.logging.Logger;

import app.util2.EncodeUtils;

public class PaperRecommendAdapter extends BaseQuickAdapter<PaperecommendBean, BaseViewHolder> implements IGxtConstants {

  /**
   * This is the context given to the constructor, used only to load the cover image.
   */
  public Context context;

  public PaperRecommendAdapter(Context context) {
    super(R.layout.home_newspaperitem_layout);
    this.context = context;
  }

  @Override
  public void startAnim(Animator anim, int index) {
    super.startAnim(anim, index);
    // Only indexes 0 to 4 get a delay of index × 30 ms, so index 3 waits 90 ms and index 5 onward
    // gets none.
    if (index < 5) {
      anim.setStartDelay(index * 30);//delay时间
    }
  }

  @Override
  public void convert(BaseViewHolder holder, PaperecommendBean bean) {
    // Any exception while binding one bean is logged and leaves that row partly filled, rather
    // than stopping the list.
    try {
      // Counts arrive as strings and anything above 999 shows as "999+". A non-numeric count
      // is shown as it arrives, and a missing one shows as empty.
      final BaseViewHolder baseHolder = holder
          .setText(R.id.paperauthor1, bean.getPaper_author())
          .setText(R.id.paper_title1, bean.getPaper_title())
          .setText(R.id.watchnum1, EncodeUtils.toInt(bean.getPaper_review_times()) > 999 ? "999+" : bean.getPaper_review_times())
          .setText(R.id.talknum1, EncodeUtils.toInt(bean.getPaper_comment_count()) > 999 ? "999+" : bean.getPaper_comment_count());
      // With no picture URL, no load is started and the ImageView is not touched.
      if (CommonUtils.hasText(bean.getPaper_list_pic())) {
        ImageView imageView = baseHolder.getView(R.id.paperpic1);
        CommonUtils.loadRoundedImage(context, imageView, bean.getPaper_list_pic(), -1, -1);
      }
    } catch (Exception e) {
      Logger.e(e);
    }
  }
}
