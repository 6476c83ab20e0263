/*
 * Lists cached courses in a pull-to-refresh list. Each row swipes open a single delete action, and
 * an edit mode lets the user select several rows and delete them together. CourseCacheController
 * loads and deletes data and reports back through the CourseCacheView callbacks, which change the
 * shared cacheList and then notify the adapter. Each row's deletestaus holds its edit state: set
 * to 1 on entering edit mode, 2 when selected, and 0 on leaving. initLayout must inject the views
 * and create the presenter before the init methods run, since those methods use both.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.course.ui.CourseCacheController;
import app.course.ui.CourseCacheView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.indexapt.CourseCachelistAdapter;
import com.lanmetro.pbook.bean.course.CourseCache4ListBean;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuItem;

public class CourseCacheListAcivity extends BaseActivity implements CourseCacheView {
    public CourseCacheController presenter;
    public CourseCachelistAdapter adapter;
    /**
     * The adapter is built over this list. Callbacks change it in place and then call
     * notifyDataSetChanged instead of replacing the reference.
     */
    public List<CourseCache4ListBean> cacheList = new ArrayList<>(5);

    @ViewInject(R.id.btn_editdel)
    private TextView editButton;

    @ViewInject(R.id.lay_editdel)
    private RelativeLayout editDelLayout;

    @ViewInject(R.id.header_text)
    private TextView headerText;

    @ViewInject(R.id.alldel)
    private TextView selectAllButton;

    @ViewInject(R.id.canceldel)
    private TextView deleteButton;

    @ViewInject(R.id.found_layout)
    private LinearLayout emptyLayout;

    @ViewInject(R.id.my_message)
    private PullToRefreshSwipemenulistView pullRefreshList;

    private SwipeMenuListView swipeListView;

    /**
     * True after the first tap on the edit button and false after the second. Row taps toggle
     * selection only while it is set.
     */
    private boolean editMode = false;

    private void initHeader() {
        headerText.setText(getResources().getString(R.string.cache_title));
        editButton.setVisibility(View.VISIBLE);
        editButton.setText(getResources().getString(R.string.edit));
        editButton.setOnClickListener(this);
    }

    private void initList() {
        adapter = new CourseCachelistAdapter(this, R.layout.item_coursecachelist_layout, cacheList);
        swipeListView = pullRefreshList.getRefreshableView();
        swipeListView.setAdapter(adapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                new SwipeMenuItem(getApplicationContext());
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(presenter.dpToPx(90));
                // set item title
                deleteItem.setTitle(getResources().getString(R.string.delete));
                // set item title fontsize
                int textColor = Color.parseColor("#ffffff");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(textColor);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        swipeListView.setMenuCreator(creator);

        // step 2. listener item click event
        swipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        CourseCache4ListBean item = adapter.getItem(position);
                        presenter.deleteCourse(item);
                        break;
                }
                return false;
            }

        });

        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                presenter.loadCourseList();
                // The refresh indicator closes as soon as loadCourseList returns, not when a list
                // callback arrives.
                pullRefreshList.onRefreshComplete();
            }
        });

        swipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CourseCache4ListBean item = adapter.getItem(position);
                // Outside edit mode a row tap does nothing here. In edit mode, status 2 becomes 1
                // and any other value, including 0, becomes 2. Both buttons are then recomputed.
                if (editMode) {
                    if (item.deletestaus == 2) {
                        item.deletestaus = 1;
                    } else {
                        item.deletestaus = 2;
                    }

                    refreshSelectButtons();
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initEditListeners() {
        editButton.setText(getResources().getString(R.string.edit));
        editButton.setOnClickListener(this);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects every row whose status is 2 from the whole list and passes them to the
                // presenter in one call.
                List<CourseCache4ListBean> deleteList = new ArrayList<CourseCache4ListBean>();
                for (CourseCache4ListBean item : cacheList) {
                    if (item.deletestaus == 2) {
                        deleteList.add(item);
                    }
                }
                presenter.deleteCourses(deleteList);
            }
        });

        selectAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The action depends on the button's current label. "Select all" marks every row 2
                // and changes the label; "deselect all" marks every row 1 and changes it back.
                // refreshSelectButtons then recomputes both buttons from the new statuses.
                if (selectAllButton.getText().toString().equals(getResources().getString(R.string.selectall))) {
                    presenter.setDeleteStatus(cacheList, 2);
                    selectAllButton.setText(getResources().getString(R.string.deselectall));
                    refreshSelectButtons();
                    adapter.notifyDataSetChanged();
                } else if (selectAllButton.getText().toString().equals(getResources().getString(R.string.deselectall))) {
                    presenter.setDeleteStatus(cacheList, 1);
                    selectAllButton.setText(getResources().getString(R.string.selectall));
                    refreshSelectButtons();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void handleMessage(Message msg_what) {
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.coursecachelist_layout);
        // Injection must follow setContentView so the @ViewInject fields are filled before
        // initHeader and initList use them.
        ViewUtils.inject(this);

        // The presenter must exist before initList, because the swipe menu creator and the list
        // listeners call it.
        presenter = new CourseCacheController(this, this);

        initBaseView();

        initHeader();
        initList();
        initEditListeners();

        presenter.loadCourseList();
    }

    @Override
    public void onCacheListLoaded(List<CourseCache4ListBean> resultList) {
        // Each loaded entry is passed to presenter.removeCourse together with cacheList.
        // Afterwards the adapter is refreshed only if a non-title row is left.
        for (CourseCache4ListBean cacheItem : resultList) {
            presenter.removeCourse(cacheList, cacheItem);
        }

        // A list that holds only title rows counts as empty. For example, [title, title] shows the
        // empty layout just as [] does.
        boolean onlyTitles = true;
        for (CourseCache4ListBean item : cacheList) {
            if (!item.istitle) {
                onlyTitles = false;
                break;
            }
        }

        if (cacheList.size() > 0 && !onlyTitles) {
            adapter.notifyDataSetChanged();
        } else {
            onCacheCleared();
        }
    }

    @Override
    public void onCacheCleared() {
        // 显示为空
        emptyLayout.setVisibility(View.VISIBLE);
        pullRefreshList.setVisibility(View.GONE);
        editDelLayout.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
    }

    @Override
    public void onCacheListUpdated(List<CourseCache4ListBean> keepList) {
        boolean onlyTitles = true;
        for (CourseCache4ListBean item : keepList) {
            if (!item.istitle) {
                onlyTitles = false;
                break;
            }
        }
        if (onlyTitles) {
            onCacheCleared();
            return;
        }

        emptyLayout.setVisibility(View.GONE);
        swipeListView.setVisibility(View.VISIBLE);
        cacheList.clear();
        for (CourseCache4ListBean item : keepList) {
            cacheList.add(item);
        }
        if (cacheList.size() > 0) {
            editButton.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEditDeleteClick(int id) {
        switch (id) {
            case R.id.btn_editdel:
                // The edit button's label decides the direction. Entering edit mode marks every
                // row 1, resets the select-all label and greys out and disables delete until a row
                // is picked. Leaving resets every row to 0. super.onEditDeleteClick runs for every
                // id.
                if (editButton.getText().toString().equals(getResources().getString(R.string.edit))) {
                    editButton.setText(getResources().getString(R.string.newversion_cancle));
                    editDelLayout.setVisibility(View.VISIBLE);
                    editMode = true;

                    selectAllButton.setText(getResources().getString(R.string.selectall));
                    int textColor = Color.parseColor("#f4c7be");
                    deleteButton.setTextColor(textColor);
                    deleteButton.setClickable(false);

                    presenter.setDeleteStatusAndRefresh(cacheList, 1);
                } else {
                    editButton.setText(getResources().getString(R.string.edit));
                    editDelLayout.setVisibility(View.GONE);
                    editMode = false;

                    presenter.setDeleteStatusAndRefresh(cacheList, 0);
                }
                break;
        }
        super.onEditDeleteClick(id);
    }

    @Override
    public void onCacheRefreshed() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Recomputes the two edit-bar buttons from the number of rows with status 2. With none, delete
     * is greyed out and disabled. With all of them, where the count equals the list size including
     * title rows, the label becomes deselect all. For example, with 3 of 5 selected, delete is
     * enabled and the label reads select all.
     */
    private void refreshSelectButtons() {
        int textColor4Near = Color.parseColor("#f4c7be");
        int textColor4Selected = Color.parseColor("#ec6941");

        if (cacheList != null && cacheList.size() > 0) {
            int selectedCount = 0;
            for (CourseCache4ListBean item : cacheList) {
                if (item.deletestaus == 2) {
                    selectedCount++;
                }
            }

            if (selectedCount > 0) {
                deleteButton.setTextColor(textColor4Selected);
                deleteButton.setClickable(true);
                if (selectedCount == cacheList.size()) {
                    selectAllButton.setText(getResources().getString(R.string.deselectall));
                } else {
                    selectAllButton.setText(getResources().getString(R.string.selectall));
                }
            } else {
                selectAllButton.setText(getResources().getString(R.string.selectall));
                deleteButton.setTextColor(textColor4Near);
                deleteButton.setClickable(false);
            }
        } else {
            // For an empty or null list, delete is disabled and the select-all label is left as it
            // was.
            deleteButton.setTextColor(textColor4Near);
            deleteButton.setClickable(false);
        }
    }
}
