/*
 * Drives a horizontal navigation bar that lives on a QA activity. setupBarView stores the activity
 * and wires its recycler view to a new adapter over the activity's bar beans. Every other method
 * reads that stored activity, so setupBarView must run first. Selection state is split across the
 * beans and the adapter: the chosen bean gets selecType 5, the previous one 6, and the adapter's
 * selectedIndex remembers which index is current.
 */
package app.course.qa;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.helpers.LogUtils;

import com.lanmetro.pbook.activity.courseactivity.qa.v2.QAActivity;
import com.lanmetro.pbook.activity.courseactivity.qa.v2.QABarAdapter;
import com.lanmetro.pbook.util.IGxtConstants;

/**
 * 导航条控制器
 */
public class QABarController implements IGxtConstants {
    /**
     * Null until setupBarView runs.
     */
    public QAActivity activity;

    /**
     * 设置导航条的视图
     */
    public void setupBarView(QAActivity activity) {
        this.activity = activity;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity.barRecycler.setLayoutManager(layoutManager);
        activity.barAdapter = new QABarAdapter(activity.barBeans);
        activity.barAdapter.isFirstOnly(false);
        activity.barAdapter.openLoadAnimation(1);
        ((DefaultItemAnimator) activity.barRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        activity.barAdapter.setPreLoadNumber(8);
        activity.barRecycler.setAdapter(activity.barAdapter);
    }

    /**
     * 刷新整个导航条
     */
    public void onAdapterUpdate(QABarAdapter adapter, int index) {
        // Both arguments are ignored, and the whole bar is redrawn.
        activity.barAdapter.notifyDataSetChanged();
    }

    /**
     * 选择导航条item
     *
     * @param position 索引值 用于确定选择的item
     */
    public void selectBarItem(int position) {
        // Any exception, such as an index outside barBeans, is caught and logged. Updates made
        // before the failure stay in place.
        try {
            // The deselect step runs before the new item is marked, so reselecting the current
            // index leaves it at type 5.
            if (position != activity.barAdapter.selectedIndex) { // 取消之前选中的item
                int index = activity.barAdapter.selectedIndex;
                activity.barBeans.get(index).selecType = 6;
                activity.barAdapter.notifyItemChanged(activity.barAdapter.selectedIndex);
            }
            activity.barBeans.get(position).selecType = 5;
            activity.barAdapter.notifyItemChanged(position);
            // This compares against the old selectedIndex, which is only overwritten at the end.
            // The bar scrolls two items past the new selection in the direction of travel so its
            // neighbour stays visible. For example, moving from 3 to 5 in 10 items scrolls to 7.
            // Moving to 9 clamps to 9. Moving back from 4 to 1 scrolls to 0.
            if (position > activity.barAdapter.selectedIndex) {
                if (position + 2 < activity.barBeans.size()) {
                    activity.barRecycler.scrollToPosition(position + 2);
                } else {
                    activity.barRecycler.scrollToPosition(activity.barBeans.size() - 1);
                }
            } else {
                if (position - 2 >= 0) {
                    activity.barRecycler.scrollToPosition(position - 2);
                } else {
                    activity.barRecycler.scrollToPosition(0);
                }
            }
            activity.barAdapter.selectedIndex = position;
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 选择导航条的item
     */
    public void onBarItemClick(int position) {
        selectBarItem(position);
    }

    /**
     * 导航条item内容改变时更新item
     *
     * @param finishedItemIndex 需要刷新的item索引值
     */
    public void notifyBarItemChanged(int finishedItemIndex) {
        activity.barAdapter.notifyItemChanged(finishedItemIndex);
    }
}
