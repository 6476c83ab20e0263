/*
 * Renders the replies under one main comment as a vertical list of TwolevercmtItem rows inside the
 * inflated container. showComments rebuilds the list from scratch on each call and passes the
 * shared handler and player down, so voice replies can report to the host. The current member can
 * tap their own replies, which sends message 41 carrying a Papercmt that describes the reply.
 */
package com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.newspaper.CommentBean;
import com.lanmetro.pbook.bean.newspaper.Papercmt;

import app.radio.RadioService;

import app.util.AppCache;

import java.util.List;

/**
 * 二次评论查看
 */
public class TwolevercmtViewer extends LinearLayout {
    /**
     * 上下文
     */
    private Context context;

    /**
     * 评论容器
     */
    public LinearLayout container;



    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public TwolevercmtViewer(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevelcmt_layout, this);

        //保存容器组件
        container = findViewById(R.id.lay_model);


    }



    /**
     * 构造方法
     * @param context
     */
    public TwolevercmtViewer(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevelcmt_layout, this);

        //保存容器组件
        container = findViewById(R.id.lay_model);
    }

    /**
     * 显示二级评论
     * @param list
     * @param cmtId
     *            主评论id
     * @param handler
     */
    public void showComments(List<CommentBean> list,  final String cmtId,final Handler handler, RadioService player){
        //清空评论
        container.removeAllViews();
        //循环评论
        for (final CommentBean comment : list) {
            //新评论
            TwolevercmtItem item = new TwolevercmtItem(context);
            // Each row uses the one-argument constructor and so its second layout; an empty voice
            // URL gives a text row, and any other value gives a voice bubble.
            item.bind(comment.getCustomer_name(), comment.getComment(), comment.getComment_voice(), handler, player);
            //创建布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows wrap their content and get 10 dp left, right and bottom margins, converted
            // through dpToPx.
            params.setMargins(dpToPx(10), 0, dpToPx(10),dpToPx(10));
            item.setLayoutParams(params);

            //点击
            item.setOnClickListener(new OnClickListener() {
                // The tap is ignored when no member is logged in or when the reply's customer id
                // differs from the member's. equals is called on the reply's id, so that id must
                // not be null.
                @Override
                public void onClick(View view) {
                    //仅处理自己的评论
                    if(AppCache.getMember()!=null&&comment.getCustomer_id().equals(AppCache.getMember().getCustomer_id())) {
                        //准备请求数据信息
                        Papercmt info = new Papercmt();
                        // The request carries type "2", this reply's own id and the main comment
                        // id that the caller passed in.
                        info.setCmtType("2");
                        info.setComment_id(comment.getComment_id());
                        info.setParent_comment_id(cmtId);

                        //发送评论信息
                        Message message = new Message();
                        message.what = 41;
                        message.obj = info;
                        handler.sendMessage(message);
                    }
                }
            });
            container.addView(item);
        }
    }

    /**
     * dp转换为px
     *
     * @param dp
     * @return
     */
    private int dpToPx(int dp) {
        // Rounds to the nearest pixel. Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px,
        // and at density 1.5 gives 15.5, truncated to 15.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
