/*
 * Drives a ViewPager of BralabexBean pages for a PagerHost. The constructor hands the beans list
 * to the adapter once, so every refresh clears and refills that same list before notifying the
 * adapter. Pages are changed either directly through setCurrentItem or, from init and syncPage,
 * through a handler message that runs 100 ms later. nextPage and previousPage stop at the ends
 * unless the host's button manager is in LOOP mode, in which case they wrap around.
 */
package app.bralabex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.activity.courseactivity.coursestep.BralaBexAdapter;
import com.lanmetro.pbook.bean.AudioListStatusBean;
import com.lanmetro.pbook.bean.course.BralabexBean;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

import java.util.ArrayList;
import java.util.List;

public class BralabexPagerDoer extends BaseDoer {

    public PagerHost host;
    /**
     * This list is given to the adapter in the constructor, so it is changed in place and never
     * reassigned.
     */
    public List<BralabexBean> beans = new ArrayList<BralabexBean>(5);
    public ViewPager viewPager;
    public BralaBexAdapter pagerAdapter;

    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 6:
                    // arg1 carries the target page index set by setPageDelayed.
                    viewPager.setCurrentItem(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    public BralabexPagerDoer(PagerHost host) {
        super(host);
        this.host = host;
        this.viewPager = host.getViewPager();
        pagerAdapter = new BralaBexAdapter(beans, ((FragmentActivity)host.onGetContext()).getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int arg0) {
                Log.d("GXT", "onPageScrollStateChanged   " + arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                Log.d("GXT", "onPageSelected   "+arg0);

            }
        });
    }

    public int getCurrentIndex() {
        synchronized (BralabexPagerDoer.class) {
            return viewPager.getCurrentItem();
        }
    }

    public void setPageDelayed(int page) {
        synchronized (BralabexPagerDoer.class) {
            Message msg = new Message();
            msg.what = 6;
            msg.arg1 = page;
            // The page is not selected in this call but 100 ms later on the handler; several calls
            // queue several messages, and the last one to run decides the page.
            handler.sendMessageDelayed(msg, 100);
        }
    }

    public void showStatusPage(AudioListStatusBean audioListStatus) {
        // cur_pos is only applied when a program is active.
        if(audioListStatus != null && audioListStatus.taskProgram != null){
            int page = audioListStatus.cur_pos;
            viewPager.setCurrentItem(page);
        }
    }

    /**
     * No adapter notification happens here; the pager shows the new beans only after a later
     * notifyDataSetChanged.
     */
    public void replaceBeans(List<BralabexBean> beanList) {
        this.beans.clear();
        this.beans.addAll(beanList);
    }

    public void nextPage(){
        int curr = viewPager.getCurrentItem();
        // The bound uses host.getBeans(), not this.beans. For example, at index 4 of 5 beans the
        // pager wraps to 0 in LOOP mode and otherwise stays where it is.
        if(curr + 1 <= host.getBeans().size() - 1){
            viewPager.setCurrentItem(curr + 1);
        }else if(host.getBtnManager().getPlayType() == AudioListBtnManager.EnumPlayType.LOOP){
            viewPager.setCurrentItem(0);
        }
    }

    public void previousPage(){
        int curr = viewPager.getCurrentItem();
        if(curr - 1 >= 0){
            viewPager.setCurrentItem(curr - 1);
        }else if(host.getBtnManager().getPlayType() == AudioListBtnManager.EnumPlayType.LOOP){
            viewPager.setCurrentItem(host.getBeans().size() - 1);
        }
    }

    @Override
    public void init() {
        Log.d("GXR", "test1");
        beans.clear();
        beans.addAll(host.getBeans());
        pagerAdapter.notifyDataSetChanged();
        Integer curr = host.getCurrentPosition();
        Log.d("GXR", "test2 ["+curr+"]");
        // A null position from the host leaves the page unchanged.
        if(curr != null){
            setPageDelayed(curr);
        }
        Log.d("GXR", "test3");
    }

    public void refreshList() {
        viewPager = host.getViewPager();
        beans.clear();
        beans.addAll(host.getBeans());
        pagerAdapter.notifyDataSetChanged();
    }

    public void refreshAndSelect(int pos) {
        viewPager = host.getViewPager();
        beans.clear();
        beans.addAll(host.getBeans());
        pagerAdapter.notifyDataSetChanged();
        // Passing false selects the page without a scroll animation.
        viewPager.setCurrentItem(pos, false);
    }

    public void syncPage(AudioListStatusBean abean) {
        Log.d("GXR", "当前次序 ["+viewPager.getCurrentItem()+
                "], 播放次序 ["+abean.cur_pos+"].");
        // A move is scheduled only when the shown page differs from the playing position.
        if(getCurrentIndex() != abean.cur_pos){
            Log.d("GXR", "test5");
            setPageDelayed(abean.cur_pos);
        }
    }

}
