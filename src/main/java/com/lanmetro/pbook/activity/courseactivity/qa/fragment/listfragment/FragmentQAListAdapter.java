/*
 * Binds one row per question step in the middle list of a question page. Each row shows an audio
 * icon only when the step has audio; tapping it starts playback of that step, tagged with the
 * step's id and the page's title model id. The icon frame comes from the step's playingimg value,
 * and qaselectindex picks the expanded or collapsed text layout. The owning fragment must set
 * handler, jjAudioManager, qaFragmentCustomDoer and title_model_id before rows are bound, and it
 * calls updateView to rebind a single row without refreshing the whole list.
 */
package com.lanmetro.pbook.activity.courseactivity.qa.fragment.listfragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.ui.holder.ViewHolder;

import app.util2.StringUtil;

import java.util.List;

import customdoer.QaFragmentCustomDoer;

import app.logging.Logger;

/**
 * 项目：中间的列表页
 */
public class FragmentQAListAdapter extends MyBaseAdapter<Stepmodelinfo> implements IGxtConstants {


    /**
     * Position in the adapter's list of the expanded step, or -1 when none is selected; the
     * fragment reads and writes it.
     */
    public int selectIndex = -1;
    public AudioManager jjAudioManager;
    public Handler handler;
    public Context mContext;
    public String title_model_id;

    public QaFragmentCustomDoer qaFragmentCustomDoer;

    public FragmentQAListAdapter(Context context,int itemLayoutId,List<Stepmodelinfo> stepmodelinfos){
        super(context, itemLayoutId, stepmodelinfos);
        this.mContext=context;
    }

    /**
     * Linear scan that returns the first position whose model id equals id, or -1 when nothing
     * matches.
     */
    public int getIndexByid(String id){
        for(int i = 0 ;i<list.size();i++){
            if(list.get(i).getModel_id().equals(id))
                return i;
        }
        return -1;
    }
   /**
    * Rebinds one row in place from the ViewHolder stored as its tag; a null view (a row not on
    * screen) is skipped, and any binding error is logged rather than thrown.
    */
   public void updateView(View converView,int position){
      if (converView == null)return;
      try{
          ViewHolder holder = (ViewHolder) converView.getTag();
          final Stepmodelinfo info = getList().get(position);
          setConvert(holder, info);
      }catch (Exception e){
          Logger.e(e);
      }
   }

    /**
     * Posts what/arg1 to the fragment's handler, where what 1 means "rebind the row at position
     * arg1".
     */
    public void sendMsg(int what,int arg1){
        final Message msg = new Message();
        msg.what=what;
        msg.arg1=arg1;
        handler.sendMessage(msg);
    }
    @Override
    public void setConvert(final ViewHolder holder, final Stepmodelinfo stepModel) {
        if (StringUtil.isStringEmpty(stepModel.getModel_audio())) {
            holder.findView(R.id.img).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.img).setVisibility(View.VISIBLE);
            holder.findView(R.id.img).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    final Program program = new Program(stepModel.getModel_audio(), 15);
                    // Frame 3 is the icon shown when idle, so playback starts from it before the
                    // fragment's timer begins cycling frames.
                    stepModel.getCustomModelInfoBean().playingimg = 3;
                    program.programId = stepModel.getModel_id();
                    program.titleModelId = title_model_id;
                    jjAudioManager.playProgramList(program);
                }
            });
            // Values 1 to 4 map to the four listen frames; any other value leaves whatever image
            // the recycled row already had.
            switch (stepModel.getCustomModelInfoBean().playingimg) {
                case 1:
                    ((ImageView) holder.findView(R.id.img)).setImageResource(R.drawable.qa_listen_1);
                    break;
                case 2:
                    ((ImageView) holder.findView(R.id.img)).setImageResource(R.drawable.qa_listen_2);
                    break;
                case 3:
                    ((ImageView) holder.findView(R.id.img)).setImageResource(R.drawable.qa_listen_3);
                    break;
                case 4:
                    ((ImageView) holder.findView(R.id.img)).setImageResource(R.drawable.qa_listen_4);
                    break;
            }
        }

        // -1 means collapsed; the title-model check is called on every collapsed bind, so it runs
        // each time such a row is redrawn.
        if (stepModel.getCustomModelInfoBean().qaselectindex == -1) {
            holder.findView(R.id.lay_more).setVisibility(View.GONE);
            holder.findView(R.id.lay_less).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.txt_less)).setText(stepModel.getModel_text());
            qaFragmentCustomDoer.checkTitleModel(title_model_id);
        } else {
            holder.findView(R.id.lay_less).setVisibility(View.GONE);
            holder.findView(R.id.lay_more).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.txt_more)).setText(stepModel.getModel_text());
        }
    }

}
