/*
 * init must run before refresh, because init creates the adapter that refresh uses. The adapter
 * reads the host's bean list on every call, so the pages follow whatever list the host returns at
 * that moment. The page-change listener and the three arrow clicks share move and showArrows. A
 * click moves one page within range, and each selection redraws the arrows for the new position.
 */
package presenter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.DragPageFragment;
import com.lanmetro.pbook.bean.course.dragpage.DragPageBean;
import com.lanmetro.pbook.controller.util.IBaseListener;

import java.util.List;

/**
 * Pages of the drag-to-match step: one DragPageFragment per page in the host's pager, and the
 * arrows that move between them (left and right inside the pages, one centre arrow on the first
 * and the last page, none for a single page).
 */
public class DragPagePresenter {

    /**
     * Everything the presenter needs from its screen; each getter is called again at every use,
     * not cached.
     */
    public interface Host extends IBaseListener {
        List<DragPageBean> getDragPageBeans();

        ImageView getLeftSuImage();

        ImageView getCenterSuImage();

        ImageView getRightSuImage();

        ViewPager getPager();

        FragmentManager getHostFragmentManager();
    }

    public Host host;
    public PagerAdapter adapter;

    public DragPagePresenter(Host host) {
        this.host = host;
    }

    public void init() {
        // A state pager adapter that builds each page as a DragPageFragment from its index and the
        // bean at that index.
        adapter = new FragmentStatePagerAdapter(host.getHostFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return DragPageFragment.newInstance(position, host.getDragPageBeans().get(position));
            }

            @Override
            public int getCount() {
                return host.getDragPageBeans().size();
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page,
                // so refresh shows the new beans even at positions that already existed.
                return POSITION_NONE;
            }
        };
        host.getPager().setAdapter(adapter);
        host.getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showArrows(position);
            }
        });
        host.getLeftSuImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(-1);
            }
        });
        host.getRightSuImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        });
        host.getCenterSuImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page the centre arrow goes forward, and on any other page it goes
                // back; showArrows only shows it on the first or the last page.
                move(host.getPager().getCurrentItem() == 0 ? 1 : -1);
            }
        });
        // The arrows for the starting page are set directly, not through the page listener.
        showArrows(0);
    }

    /** The pages were rebuilt from new step models. */
    public void refresh() {
        adapter.notifyDataSetChanged();
        // The arrows are redrawn for the current page, because the page count may have changed
        // without any page being selected.
        showArrows(host.getPager().getCurrentItem());
    }

    private void move(int by) {
        int target = host.getPager().getCurrentItem() + by;
        // A target outside 0..count-1 is ignored; for example, going back on page 0 does nothing.
        if (target >= 0 && target < adapter.getCount()) {
            host.getPager().setCurrentItem(target);
        }
    }

    private void showArrows(int position) {
        int count = host.getDragPageBeans().size();
        // Side arrows appear only on middle pages, which needs at least three pages. For example,
        // with count 4: page 0 shows the centre arrow (next), pages 1 and 2 show left and right,
        // and page 3 shows the centre arrow (previous). With one page no arrow shows.
        boolean inside = count > 2 && position > 0 && position < count - 1;
        host.getLeftSuImage().setVisibility(inside ? View.VISIBLE : View.GONE);
        host.getRightSuImage().setVisibility(inside ? View.VISIBLE : View.GONE);
        host.getCenterSuImage().setVisibility(count > 1 && !inside ? View.VISIBLE : View.GONE);
        // The icon is set even while the arrow is hidden; position 0 gets the next icon and every
        // other position the previous icon, matching the direction of the centre click.
        host.getCenterSuImage().setImageResource(position == 0 ? R.drawable.fc_next : R.drawable.fc_preview);
    }
}
