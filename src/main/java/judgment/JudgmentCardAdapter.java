/*
 * Feeds a stack of swipeable cards, one per step model, each showing that model's picture in a
 * rounded image view. setData swaps in a caller's list and refreshes the stack, and removeItem
 * drops a card from that same list and reports the removed position. Every card gets the same
 * swipe direction, visible count and overlap offset, and swiping is enabled for all of them.
 */
package judgment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.customer.cardswipelayout.StackCardsView;

import app.helpers.CommonUtils;

import java.util.List;

public class JudgmentCardAdapter extends StackCardsView.CardStackAdapter{

    private Context context;
    private LayoutInflater inflater;

    /**
     * Stored by reference, not copied, so removeItem changes the list the caller passed to
     * setData; it is null until setData runs, which getCount reports as zero cards.
     */
    private List<Stepmodelinfo> stepModels ;

    public JudgmentCardAdapter(Context context) {
        this.context = context;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return stepModels==null?0:stepModels.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // The picture is looked up and loaded for every card view, new or recycled.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_judgment,parent,false);
            viewHolder.image= convertView.findViewById(R.id.iv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        {

            // A null entry leaves a recycled card showing whatever picture it held before.
            Stepmodelinfo stepmodelinfo =stepModels.get(position);
            if(stepmodelinfo!=null){
                if (!TextUtils.isEmpty(stepmodelinfo.getModel_pic())) {
                    CommonUtils.loadImageWithDefaults(context,viewHolder.image,stepmodelinfo.getModel_pic(),-1);
                }else{
                    // An empty or null picture path falls back to the bundled default image
                    // instead of calling the loader.
                    viewHolder.image.setImageResource(R.drawable.default_glide_load3);
                }
            }

        }
        return convertView;
    }


    @Override
    public int getSwipeDirection(int position) {
        return 3;
    }



    @Override
    public int getVisibleCount(int position) {
        return 8;
    }

    @Override
    public int getOverlapOffset(int position) {
        return 3;
    }

    @Override
    public boolean isSwipeEnabled(int position) {
        return true;
    }

    /**
     * Throws if setData was never called or the position is out of range; the list shrinks before
     * the notification, so the stack sees the new count.
     */
    public void removeItem(int position) {
        stepModels.remove(position);
        notifyItemRemoved(position);
    }

    public void setData(List<Stepmodelinfo> stepmodels){
        this.stepModels =stepmodels;
        notifyDataSetChanged();
    }


    public class ViewHolder{
        public RoundImageView image    ;
    }
}
