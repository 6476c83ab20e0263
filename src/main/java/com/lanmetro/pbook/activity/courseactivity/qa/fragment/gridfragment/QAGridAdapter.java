/*
 * Binds each answer option of a QA page (a Stepmodelinfo) into a grid cell. Each cell gets a
 * Glide-loaded picture, an optional play button and a selection overlay. The play icon's frame
 * follows the step's playingimg value, and the overlay shows whenever qaselectindex is not -1. The
 * owning fragment must set title_model_id, jjAudioManager and qaFragmentCustomDoer before cells
 * are bound, because setConvert reads them. After it changes a step's state, the fragment calls
 * updateView to redraw just that visible cell.
 */
package com.lanmetro.pbook.activity.courseactivity.qa.fragment.gridfragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.ui.holder.ViewHolder;
import app.util2.StringUtil;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import customdoer.QaFragmentCustomDoer;

import app.logging.Logger;

import java.util.List;

import com.bumptech.glide.Glide;

public class QAGridAdapter extends MyBaseAdapter<Stepmodelinfo> implements
        IGxtConstants {
    /**
     * Position in the list of the selected option, or -1 when nothing is selected; the fragment
     * reads it to clear the previous selection and writes the new one.
     */
    public int selectIndex = -1;

    public String title_model_id;
    public Context mContext;

    public QaFragmentCustomDoer qaFragmentCustomDoer;

    public Handler handler;

    public AudioManager jjAudioManager;

    public QAGridAdapter(Context context, int item_layout, List<Stepmodelinfo> list) {
        super(context, item_layout, list);

        mContext = context;
    }

    /**
     * Linear scan that returns the position of the first step whose model id equals model_id, or
     * -1 when none matches; a step with a null model id would throw here.
     */
    public int getIndexByid(String model_id) {
        for (int i = 0; i < list.size(); i++) {
            String modid = list.get(i).getModel_id();

            if (modid.equals(model_id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Redraws one existing cell in place through the ViewHolder kept in its tag, so a full
     * notifyDataSetChanged is not needed; any failure, such as a bad index or a missing tag, is
     * logged and ignored.
     */
    public void updateView(View view, int itemIndex) {
        if (view == null) return;

        try {
            ViewHolder holder = (ViewHolder) view.getTag();
            Stepmodelinfo stepinfo = getList().get(itemIndex);
            setConvert(holder, stepinfo);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void setConvert(ViewHolder holder, final Stepmodelinfo stepinfo) {

        if (StringUtil.isStringEmpty(stepinfo.getModel_audio())) {
            holder.findView(R.id.play).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.play).setVisibility(View.VISIBLE);

            holder.findView(R.id.play).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Intent type 15 is the only type the fragment's audio callbacks react to;
                    // p.id and parentId let those callbacks find this cell again when playback
                    // starts or stops.
                    Program p = new Program(stepinfo.getModel_audio(), 15);

                    // Frame 3 is the resting icon; the fragment's animation cycles on from here
                    // and sets it back to 3 when audio stops.
                    stepinfo.getCustomModelInfoBean().playingimg = 3;
                    p.id = stepinfo.getModel_id();
                    p.parentId = title_model_id;
                    jjAudioManager.playProgramList(p);
                }
            });

            // Values outside 1 to 4 leave the image untouched, so a recycled view keeps whatever
            // frame it last showed.
            switch (stepinfo.getCustomModelInfoBean().playingimg) {
                case 1:
                    ((ImageView) holder.findView(R.id.play)).setImageResource(R.drawable.qa_listen_1);
                    break;
                case 2:
                    ((ImageView) holder.findView(R.id.play)).setImageResource(R.drawable.qa_listen_2);
                    break;
                case 3:
                    ((ImageView) holder.findView(R.id.play)).setImageResource(R.drawable.qa_listen_3);
                    break;
                case 4:
                    ((ImageView) holder.findView(R.id.play)).setImageResource(R.drawable.qa_listen_4);
                    break;
            }
        }




        Glide.with(mContext).load(stepinfo.getModel_pic()).placeholder(R.drawable.empaybanner_bg).into((ImageView) holder.findView(R.id.img));

        if (stepinfo.getCustomModelInfoBean().qaselectindex == -1) {
            holder.findView(R.id.lay_select).setVisibility(View.GONE);
        } else {

            holder.findView(R.id.lay_select).setVisibility(View.VISIBLE);

            // Runs every time a selected cell is bound, so the custom doer may be notified several
            // times as the grid re-binds.
            qaFragmentCustomDoer.onModelSelected(title_model_id);
        }
    }
}
