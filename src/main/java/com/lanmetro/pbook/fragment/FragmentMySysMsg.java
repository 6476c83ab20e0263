/*
 * Shows the signed-in user's system messages (types 5, 6 and 11) in a pull-to-refresh list that
 * loads five items per page from the server. Each load goes from a MSG_REFRESH message on
 * loadHandler to a JSON POST, and the callback passes the parsed items to updateMessageList. That
 * method either replaces or extends messageList, the one list shared with the adapter, depending
 * on isRefreshing. Swipe-to-delete and a multi-select delete bar both remove messages through
 * deleteMessages, and tapping a message opens a homework screen or a paper screen. The host
 * activity must be a MyMsgActivity, and views are looked up through it, so initViews must run
 * before any load result arrives.
 */
package com.lanmetro.pbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.Texthomework;
import com.lanmetro.pbook.activity.courseactivity.garbedor.GarbeDorActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkpic.HomeworkpicActivity;
import com.lanmetro.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.activity.myactivity.MyMsgActivity;
import com.lanmetro.pbook.activity.specol.specolpagedetails.SpecolWebPageActivity;
import com.lanmetro.pbook.adapter.indexapt.NoticeMsgAdapter;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.entity.UserMessage;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuItem;

import app.util.JsonUtil;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import app.util2.PushMessageUtil;
import app.util2.StringUtil;

import app.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.stats.StatisHelper;
import app.stats.IntentConstants;

import app.net.callback.FileUploadCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides showing the list, the fragment is itself the process-wide default uncaught exception
 * handler. It implements the two constant interfaces only to inherit their constants.
 */
public class FragmentMySysMsg extends Fragment implements IntentConstants, IGxtConstants, Thread.UncaughtExceptionHandler {

    /**
     * 1-based page number sent as page_id. Each refresh path resets it to 1, and scrolling for
     * more increments it.
     */
    private int pageIndex = 1;
    /**
     * The adapter is built on this exact list, so every change is made in place (add, remove,
     * clear) and then followed by notifyDataSetChanged, never by assigning a new list.
     */
    private List<PushMessageBean> messageList = new ArrayList<>(5);
    private NoticeMsgAdapter adapter;
    private PullToRefreshSwipemenulistView pullToRefreshList;
    private SwipeMenuListView listView;
    /**
     * True means the next server page replaces the list, and false means it is appended. It starts
     * true so the first load fills an empty list.
     */
    private boolean isRefreshing = true;
    public static boolean sFlagUnused;
    /**
     * Cleared when a page comes back with no items. While it is false, a pull-up only ends the
     * refresh animation and sends no request.
     */
    private boolean hasMoreData = true;
    private TextView textTipInfo;
    private LinearLayout foundLayout;
    /**
     * Set after a swipe deletion that leaves items, and cleared when the list is emptied.
     * onRefresh checks it to restart from page 1 instead of loading the next page.
     */
    private boolean listNotEmpty = false;
    private ImageView loadingImage;
    private LinearLayout defaultAnimBg;
    private AnimationDrawable loadingAnimation;
    private LoginBackVo loginInfo;
    /**
     * Set when an unread message is tapped, so the next onResume reloads page 1 and shows the
     * server's updated read state.
     */
    public boolean needReload = false;
    private Handler editHandler;
    /**
     * True between editHandler messages 3 and 4. It changes what a row tap does and how new pages
     * are marked.
     */
    private boolean editMode = false;
    private RelativeLayout editDelLayout;
    private TextView selectAllView, deleteView;

    /**
     * What-code for loadHandler. editHandler also handles a 3, but the two handlers are separate,
     * so the codes do not clash.
     */
    private static final int MSG_REFRESH = 3;
    /**
     * The handler that was the default before any message fragment took over, and the one every
     * exception is passed on to.
     */
    Thread.UncaughtExceptionHandler previousHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uncaught exceptions from every thread are routed to uncaughtException below, which logs
        // them and passes them on to the handler installed before either message fragment.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Unwrapping one level keeps the chain short when the fragment is created again. If the
        // current default is already one of these fragments, its saved handler is reused rather
        // than the fragment itself.
        previousHandler = current instanceof FragmentMySysMsg ? ((FragmentMySysMsg) current).previousHandler
                : current instanceof FragmentMyUserMsg ? ((FragmentMyUserMsg) current).previousHandler : current;
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is never read back. initViews finds every widget through
        // getActivity().findViewById instead.
        return inflater.inflate(R.layout.activity_my_message, container, false);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // When no handler existed before, the exception is only logged here.
        Log.i("GXT", "uncaughtException   " + ex);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs here, after onCreateView, because it needs the activity's views and its
        // context.
        initViews();
    }

    @Override
    public void onResume() {
        // The flag is consumed before reloading, so a second resume without a new tap does not
        // reload again.
        if (needReload) {
            needReload = false;
            // Puts paging back to page 1 in replace mode, so the reload overwrites the list rather
            // than adding a duplicate first page.
            setPageIndex(1);
            setRefreshing(true);
            setHasMoreData(true);
            loadHandler.sendEmptyMessage(MSG_REFRESH);
        }
        ((MyMsgActivity) getActivity()).refresh();
        super.onResume();
    }

    /**
     * Created in a field initializer with the no-argument Handler constructor, so it is bound to
     * the Looper of the thread that constructs the fragment.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_REFRESH triggers a load, and any other what-code is ignored.
            if (msg.what == MSG_REFRESH) {
                try {
                    JSONObject json = new JSONObject();
                    // Without login info, empty strings are sent for the phone and the id.
                    json.put("customer_phone", getLoginInfo() != null ? (getLoginInfo().getCustomer_phone()) : "");
                    json.put("customer_id", getLoginInfo() != null ? (getLoginInfo().getCustomer_id()) : "");
                    json.put("message_type", "5,6,11");
                    // page_id comes from pageIndex and count fixes the page size at 5. With
                    // pageIndex 3, for example, the server is asked for items 11 to 15.
                    json.put("page_id", getPageIndex()+"");
                    json.put("count", "5");
                    json.put("version", StatisHelper.getVersion());
                    json.put("os_type", StatisHelper.platformType);
                    json.put("is_encrypt", "0");

                    // The request is asynchronous, so the view and paging state seen in the
                    // callbacks may have changed since the request was sent.
                    HttpRequestHelper.sendPostJson("message/usermessage.json", json.toString(), new FileUploadCallback<Object>() {

                        @Override
                        public void onFailure(String message) {
                            Log.e("GXT", message);
                            // On failure the loading background is hidden and the host's loading
                            // indicator is dismissed. The list itself is left unchanged.
                            getDefaultAnimBg().setVisibility(View.GONE);
                            if((BaseActivity)getActivity() !=null){
                                ((BaseActivity)getActivity()).hideLoading();
                            }
                        }

                        @Override
                        public void postFileResult(Object result, String params, String message) {
                            try {
                                if (FragmentMySysMsg.this == null) {
                                    return;
                                }

                                // Returns early when the loading background has not been looked up
                                // yet.
                                if (getDefaultAnimBg() == null) {
                                    return;
                                }

                                getDefaultAnimBg().setVisibility(View.GONE);

                                // The payload arrives as a string under rlt_data. The literal text
                                // "null" is treated the same as a missing payload.
                                String dataJson = ((JSONObject) result).getString("rlt_data");
                                List<PushMessageBean> list = new ArrayList<>();
                                if (dataJson == null || dataJson.equals("null")) {
                                    // With no payload but rows already on screen, the code falls
                                    // through to updateMessageList with an empty list. That clears
                                    // hasMoreData and shows the no-more-data toast.
                                    if (getAdapter().getList().size() > 0) {
                                        getFoundLayout().setVisibility(View.GONE);
                                    } else {
                                        // With no payload and no rows, the empty-state tip is
                                        // shown, the edit bar is hidden and the host is sent
                                        // message 2. The method then returns before the list is
                                        // touched.
                                        getFoundLayout().setVisibility(View.VISIBLE);
                                        getEditDelLayout().setVisibility(View.GONE);
                                        getTextTipInfo().setText("您还没有收到任何消息喔");
                                        ((MyMsgActivity) getActivity()).messageHandler.sendEmptyMessage(2);
                                        return;
                                    }



                                } else {

                                    // Any non-null payload hides the empty-state layout and sends
                                    // message 1 to the host before parsing. A parse failure is
                                    // caught and logged below.
                                    getFoundLayout().setVisibility(View.GONE);
                                    ((MyMsgActivity) getActivity()).messageHandler.sendEmptyMessage(1);
                                    UserMessage message2 = JsonUtil.fromJsonType(dataJson,
                                            new TypeToken<UserMessage>() {
                                            }.getType());
                                    list = message2.getPushMessageBean();
                                }
                                updateMessageList(list);
                            } catch (Exception e) {
                                Log.e("GXT", e.toString());
                            }
                        }

                    }, null, 10000);
                    ((BaseActivity) getActivity()).hideLoading();
                } catch (Exception e) {
                    // Also handles a failure while building the JSON or sending it: the loading
                    // background is hidden and the error is logged.
                    getDefaultAnimBg().setVisibility(View.GONE);
                    Log.e("GXT", e.toString());
                }
            }
        }
    };

    /**
     * Created lazily on the first call, on the caller's Looper. Message 3 enters edit mode and
     * message 4 leaves it. Row statuses (deletestaus) follow a simple scheme: 0 outside edit mode,
     * 1 for shown but unselected, 2 for selected.
     */
    public Handler getEditHandler() {
        if (editHandler == null) {
            editHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 3:
                            getEditDelLayout().setVisibility(View.VISIBLE);
                            setEditMode(true);
                            selectAllView.setText(getResources().getString(R.string.selectall));
                            // Entering edit mode clears every selection, so the delete button
                            // starts in its disabled colour and does not accept clicks.
                            int btnItxtCl = Color.parseColor("#f4c7be");
                            deleteView.setTextColor(btnItxtCl);
                            deleteView.setClickable(false);
                            for (PushMessageBean m : getMessageList()) {
                                m.setDeletestaus(1);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case 4:
                            getEditDelLayout().setVisibility(View.GONE);
                            setEditMode(false);
                            // Leaving edit mode puts every row back to status 0, which drops any
                            // selection.
                            for (PushMessageBean m : getMessageList())
                                m.setDeletestaus(0);
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }
            };
        }
        return editHandler;
    }

    /**
     * Wires the edit bar, the list, the swipe menu and pull-to-refresh, and then starts the first
     * load. Every view comes from the activity, not from the fragment's own view.
     */
    private void initViews() {
        editDelLayout = getActivity().findViewById(R.id.lay_editdel);
        selectAllView = getActivity().findViewById(R.id.alldel);
        deleteView = getActivity().findViewById(R.id.canceldel);
        // The view with id canceldel works as the delete button for the selected rows.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of rows with status 2 as a comma-separated string and trims the
                // trailing comma. For example, selected ids 7 and 9 give "7,9," and then "7,9".
                // When nothing is selected, no request is sent.
                StringBuffer sb = new StringBuffer(32);
                for (PushMessageBean m : getMessageList()) {
                    if (m.getDeletestaus() == 2) {
                        sb.append(m.getMessage_id())
                                .append(",");
                    }
                }
                if (sb.length() > 0) {
                    deleteMessages(sb.toString().substring(0, sb.length() - 1));
                }
            }
        });

        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current label decides the action: select-all runs markAsDeleted and
                // deselect-all runs markAsHidden. refreshSelectState then recomputes the label and
                // the delete button's state from the resulting statuses.
                if (getSelectAllView().getText().toString().equals(getResources().getString(R.string.selectall))) {
                    PushMessageUtil.markAsDeleted(getMessageList());
                    getSelectAllView().setText(getResources().getString(R.string.deselectall));
                    refreshSelectState();
                    getAdapter().notifyDataSetChanged();
                } else if (getSelectAllView().getText().toString().equals(getResources().getString(R.string.deselectall))) {
                    PushMessageUtil.markAsHidden(getMessageList());
                    getSelectAllView().setText(getResources().getString(R.string.selectall));
                    refreshSelectState();
                    getAdapter().notifyDataSetChanged();
                }
            }
        });

        pullToRefreshList = getActivity().findViewById(R.id.my_message);
        foundLayout = getActivity().findViewById(R.id.found_layout);
        textTipInfo = getActivity().findViewById(R.id.text_tip_info);
        // Login info is read from the cache once, here. Later requests use this copy.
        loginInfo = AppCache.getMember();

        // Passing messageList itself ties the adapter to the list the rest of the fragment edits.
        adapter = new NoticeMsgAdapter(this.getActivity(), R.layout.notice_my_message_list, messageList);
        listView = pullToRefreshList.getRefreshableView();
        listView.setAdapter(adapter);
        initLoadingAnimation();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PushMessageBean bean = adapter.getItem(position);
                // In edit mode a tap toggles the row between 1 (unselected) and 2 (selected), then
                // refreshes the delete button and the select-all label.
                if (isEditMode()) {
                    if ((bean.getDeletestaus() == 2)) {
                        bean.setDeletestaus(1);
                    } else {
                        bean.setDeletestaus(2);
                    }
                    refreshSelectState();
                    adapter.notifyDataSetChanged();
                } else {
                    // Status "0" marks an unread message. It is reported as read and the fragment
                    // schedules a reload for the next onResume.
                    if (bean.getStatus().equals("0")) {
                        needReload = true;
                        markMessageRead(bean);

                    }
                    // An empty extend_product_detail_id shows the msgdelete toast and opens
                    // nothing. The read report above has already been sent by then.
                    if (bean != null && StringUtil.isStringEmpty(bean.getExtend_product_detail_id())) {
                        Toast.makeText(getActivity(), getString(R.string.msgdelete), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Product type "11" opens a homework step and "4" opens a paper. Any other
                    // type does nothing beyond the read report.
                    if (bean.getExtend_product_type().equals("11")) {
                        startHomeworkActivity(bean);

                    } else if (bean.getExtend_product_type().equals("4")) {
                        openMessageDetail(getActivity(), bean);
                    }
                }


            }
        });

        //侧滑删除
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                new SwipeMenuItem(
                        getActivity().getApplicationContext());
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
                        37)));
                // 90 dp is converted to pixels for the current screen density.
                deleteItem.setWidth(convertDp(90));
                deleteItem.setTitle(getResources().getString(R.string.delete));
                int txColor = Color.parseColor("#ffffff");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(txColor);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // Index 0 is the only item in the menu, the delete button built by the creator
                // above.
                switch (index) {
                    case 0:
                        PushMessageBean bean = adapter.getItem(position);
                        // The row is removed locally right away, without waiting for the server.
                        // The server callback later filters the list again by id.
                        deleteMessages(bean.getMessage_id());
                        getMessageList().remove(position);
                        // Emptying the list by swiping reloads page 1 from the server and
                        // refreshes the host. Otherwise listNotEmpty is set so the next pull
                        // restarts from page 1.
                        if (getMessageList().size() <= 0) {
                            setPageIndex(1);
                            setListNotEmpty(false);
                            getLoadHandler().sendEmptyMessage(MSG_REFRESH);
                            ((MyMsgActivity) getActivity()).refresh();
                        } else {
                            setListNotEmpty(true);
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // There are four cases. A pull-down, or the first pull after a swipe deletion,
                // reloads page 1 in replace mode. A pull-up with hasMoreData false only stops the
                // animation. Any other pull-up appends the next page; from page 2, for example,
                // pageIndex becomes 3 and isRefreshing becomes false.
                if (getPullToRefreshList().isPullDownToRefresh()) {
                    adapter.notifyDataSetChanged();
                    setPageIndex(1);
                    setRefreshing(true);
                    setHasMoreData(true);
                } else if (isListNotEmpty()) {
                    setListNotEmpty(false);
                    setPageIndex(1);
                    setRefreshing(true);
                    setHasMoreData(true);
                } else if (!hasMoreData()) {
                    getPullToRefreshList().onRefreshComplete();
                    return;
                } else {
                    setRefreshing(false);
                    setPageIndex(getPageIndex() + 1);
                }
                ((BaseActivity) getActivity()).showLoading();
                getLoadHandler().sendEmptyMessage(MSG_REFRESH);
                // The refresh animation is ended as soon as the request is sent, not when the
                // response arrives.
                getPullToRefreshList().onRefreshComplete();
                // For a replacing load, the loading indicator shown above is hidden again straight
                // away. For an append, it is left for the load callbacks to hide.
                if (isRefreshing()) {
                    ((BaseActivity) getActivity()).hideLoading();
                }
            }
        });

        // The first load runs with the initial state: page 1 in replace mode.
        loadHandler.sendEmptyMessage(MSG_REFRESH);
    }

    /**
     * Counts selected rows (status 2) to set the delete button and the select-all label. With 3
     * rows and 2 selected, delete is enabled and the label reads select-all. With all 3 selected,
     * it reads deselect-all. With none selected, delete is disabled. For an empty list, delete is
     * disabled and the label is left unchanged.
     */
    private void refreshSelectState() {
        int btnItxtCl = Color.parseColor("#f4c7be");//不可点击的颜色
        int btnIPxtCl = Color.parseColor("#ec6941");//可以点击的颜色
        List<PushMessageBean> data = getMessageList();
        if (data != null && data.size() > 0) {
            int count = 0;
            for (PushMessageBean m : data) {
                if (m.getDeletestaus() == 2) {
                    count++;
                }
            }

            if (count > 0) {
                deleteView.setTextColor(btnIPxtCl);
                deleteView.setClickable(true);
                if (count == messageList.size()) {
                    getSelectAllView().setText(getResources().getString(R.string.deselectall));
                } else {
                    getSelectAllView().setText(getResources().getString(R.string.selectall));
                }
            } else {
                getSelectAllView().setText(getResources().getString(R.string.selectall));
                deleteView.setTextColor(btnItxtCl);
                deleteView.setClickable(false);
            }
        } else {
            deleteView.setTextColor(btnItxtCl);
            deleteView.setClickable(false);
        }

    }

    /**
     * Shows the full-screen loading background and starts its frame animation. The background is
     * hidden again when the first response or failure arrives.
     */
    private void initLoadingAnimation() {
        loadingImage = getActivity().findViewById(R.id.loadingIv);
        defaultAnimBg = getActivity().findViewById(R.id.default_anim_bg);
        defaultAnimBg.setVisibility(View.VISIBLE);
        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage
                .getBackground();  //获得动画对象
        // Starting the AnimationDrawable is posted to the view's queue so it runs after the view
        // is attached and laid out. A start called directly during setup may not animate.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                getLoadingAnimation().start();
            }
        });
    }

    /**
     * Merges one server page into messageList and refreshes the adapter and the selection state.
     * An empty page means the end of the data.
     */
    private void updateMessageList(List<PushMessageBean> message) {
        // hasMoreData is set back to true while fewer than 10 items are shown. An empty page below
        // still clears it.
        if (messageList.size() < 10) {
            hasMoreData = true;
        }
        // Snapshot of the old rows keyed by message id, so selections can survive a refresh. With
        // duplicate ids, the last row wins.
        Map<String, PushMessageBean> oldBeans = new HashMap();
        if (isRefreshing) {
            for (PushMessageBean m : messageList) {
                oldBeans.put(m.getMessage_id(), m);
            }
            messageList.clear();
        } else if (editMode) {
            PushMessageUtil.markAsHidden(message);
        }

        for (PushMessageBean log : message) {
            messageList.add(log);
        }

        //当消息列表处于隐藏状态时，下拉刷新后需要维持原来的状态
        if (isRefreshing && editMode) {
            // After a refresh in edit mode, every row is first marked with markAsHidden. Rows
            // whose id existed before then get their old status back. For example, message 9
            // selected (status 2) before the pull stays selected.
            PushMessageUtil.markAsHidden(messageList);

            for (PushMessageBean b : message) {
                if (oldBeans.containsKey(b.getMessage_id())) {
                    b.setDeletestaus(oldBeans.get(b.getMessage_id()).getDeletestaus());
                }
            }
        }

        adapter.notifyDataSetChanged();
        refreshSelectState();

        // An empty page clears hasMoreData and shows the no-more-data toast. This also happens
        // when a refresh returns an empty page onto a list that already had rows.
        if (message.size() < 1) {
            hasMoreData = false;
            //end of the page
            Toast.makeText(getActivity(), getActivity().getString(R.string.nomoredata),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tells the server that one message was read. The reply is only logged, and the local row is
     * not updated: the reload on the next onResume picks up the change.
     */
    private void markMessageRead(PushMessageBean bean) {

        try {
            JSONObject json = new JSONObject();
            // Without login info, the fixed phone and id values shown here are sent instead.
            json.put("customer_phone", loginInfo != null ? (getLoginInfo().getCustomer_phone()) : "15300000000");
            json.put("customer_id", loginInfo != null ? (getLoginInfo().getCustomer_id()) : "2");
            json.put("message_id", bean.getMessage_id());
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("is_encrypt", "0");
            Log.d("devlog", json.toString());

            HttpRequestHelper.sendPostJson("message/updatemessage.json", json.toString(), new FileUploadCallback<Object>() {

                @Override
                public void onFailure(String message) {
                    Log.e("GXT", message);
                }

                @Override
                public void postFileResult(Object result, String params, String message) {
                    try {
                        Log.d("content:", result.toString());
                        ((JSONObject) result).getString("rlt_data");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, null, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the course, lesson, period and step fields of the message's product object into a
     * Stepinfo. Then step_type picks the screen: "2" opens HomeworkpicActivity (with period_id as
     * isfirst), "5", "11" and "14" open RepeatreadActivity, "6" opens Texthomework and "23" opens
     * GarbeDorActivity. Any other value only shows a toast.
     */
    private void startHomeworkActivity(PushMessageBean bean) {

        String extend_product_detail_id = bean.getExtend_product_obj().getCourse_id();
        String extend_product_id = bean.getExtend_product_obj().getStep_id();
        String step_type = bean.getExtend_product_obj().getStep_type();
        String extend_lesson_id = bean.getExtend_product_obj().getLesson_id();
        String period_id = bean.getExtend_product_obj().getPeriod_id();
        String status = bean.getExtend_product_obj().getStatus();
        //课程名称，步骤名称，步骤图片
        String extend_name = bean.getExtend_product_obj().getCourse_name();
        String step_name = bean.getExtend_product_obj().getStep_name();
        String pic = bean.getExtend_product_obj().getStep_pic();
        Stepinfo stepinfo = new Stepinfo();
        stepinfo.setStep_id(extend_product_id);
        stepinfo.setCourse_id(extend_product_detail_id);
        stepinfo.setLesson_id(extend_lesson_id);
        stepinfo.setPeriod_id(period_id);
        stepinfo.setCourse_name(extend_name);
        stepinfo.setStep_name(step_name);
        stepinfo.setStep_pic(pic);
        stepinfo.setStep_type(step_type);
        stepinfo.setSubmit_homework(bean.getExtend_product_obj().getSubmit_homework());
        // The setStep_type calls inside the cases repeat the value already copied from step_type
        // above.
        switch (step_type) {
            case "2"://看图说话
                stepinfo.setStep_type("2");
                Intent intentpic = new Intent(getActivity(), HomeworkpicActivity.class);
                intentpic.putExtra("stepinfo", stepinfo);
                intentpic.putExtra("isfirst", period_id);
                intentpic.putExtra("myhomeworkstatus", status);
                startActivity(intentpic);
                break;
            case "5"://跟读
                stepinfo.setStep_type("5");
                Intent intentrepeat = new Intent(getActivity(), RepeatreadActivity.class);
                intentrepeat.putExtra("stepinfo", stepinfo);
                intentrepeat.putExtra("myhomeworkstatus", status);
                startActivity(intentrepeat);

                break;
            case "6"://文本
                stepinfo.setStep_type("6");
                Intent intenttext = new Intent(getActivity(), Texthomework.class);
                intenttext.putExtra("stepinfo", stepinfo);
                intenttext.putExtra("myhomeworkstatus", status);
                startActivity(intenttext);
                break;
            case "11"://作业朗读
                stepinfo.setStep_type("11");
                Intent intentRead = new Intent(getActivity(), RepeatreadActivity.class);
                intentRead.putExtra("stepinfo", stepinfo);
                intentRead.putExtra("myhomeworkstatus", status);
                startActivity(intentRead);
                break;
            case "14":
                Intent intentTVideo = new Intent(getActivity(), RepeatreadActivity.class);
                intentTVideo.putExtra("stepinfo", stepinfo);
                intentTVideo.putExtra("myhomeworkstatus", status);
                startActivity(intentTVideo);
                break;
            case "23":    //电子笔读
                stepinfo.setStep_type("23");
                Intent intentdianzibidu = new Intent(getActivity(), GarbeDorActivity.class);
                // The pen-reading screen is the only one started without the myhomeworkstatus
                // extra.
                intentdianzibidu.putExtra("stepinfo", stepinfo);
                startActivity(intentdianzibidu);
                break;
            default:
                ToastUtil.show(getActivity(), "未知的作业类型");
        }

    }

    /**
     * Static and based on a Context, so it can be used without this fragment. It only builds and
     * starts an Intent.
     */
    public static void openMessageDetail(Context context, PushMessageBean bean) {
        // A non-empty isFromPush value adds the NEED_RESTART extra in every branch below.
        boolean needRestart = StringUtil.isStringNotEmpty(bean.getIsFromPush());
        // A non-empty paper_style of "1" opens LanneNoActivity, and any other non-empty style
        // opens SpecolWebPageActivity, both with paper_id. Without a style, LanneNoActivity
        // gets extend_product_detail_id as the paper id and no SPECOL_INTENT_ISSTRIAL extra.
        if (bean.getExtend_product_obj()!= null && StringUtil.isStringNotEmpty(bean.getExtend_product_obj().getPaper_style())) {
            String pageType = bean.getExtend_product_obj().getPaper_style();
            String paperId = bean.getExtend_product_obj().getPaper_id();
            if (pageType.equals("1")) {
                Intent intent = new Intent(context, LanneNoActivity.class);
                intent.putExtra("paperid", paperId);
                intent.putExtra("SPECOL_INTENT_ISSTRIAL", "-1");
                if (StringUtil.isStringNotEmpty(bean.getExtend_origin_id())) {
                    intent.putExtra("INTENT_LANNENO_INTEND", bean.getExtend_origin_id());
                }
                if (needRestart) {
                    intent.putExtra("NEED_RESTART", "NEED_RESTART");
                }
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, SpecolWebPageActivity.class);
                intent.putExtra("paperid", paperId);
                intent.putExtra("SPECOL_INTENT_ISSTRIAL", "-1");
                if (StringUtil.isStringNotEmpty(bean.getExtend_origin_id())) {
                    intent.putExtra("INTENT_LANNENO_INTEND", bean.getExtend_origin_id());
                }
                if (needRestart) {
                    intent.putExtra("NEED_RESTART", "NEED_RESTART");
                }
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, LanneNoActivity.class);
            intent.putExtra("paperid", bean.getExtend_product_detail_id());
            if (StringUtil.isStringNotEmpty(bean.getExtend_origin_id())) {
                intent.putExtra("INTENT_LANNENO_INTEND", bean.getExtend_origin_id());
            }
            if (needRestart) {
                intent.putExtra("NEED_RESTART", "NEED_RESTART");
            }
            context.startActivity(intent);
        }
    }

    /**
     * ids is one message id or a comma-separated list, as built by the delete button. The list is
     * only changed after the server replies with rlt_code "00".
     */
    public void deleteMessages(final String ids) {
        try {
            JSONObject json = new JSONObject();
            // loginInfo is read without a null check, unlike the other requests. Any exception
            // here is caught and printed.
            json.put("customer_phone", loginInfo.getCustomer_phone());
            json.put("customer_id", loginInfo.getCustomer_id());
            json.put("message_id", ids);
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("is_encrypt", "0");

            HttpRequestHelper.sendPostJson("/message/deletemessage.json", json.toString(), new FileUploadCallback<Object>() {

                @Override
                public void onFailure(String message) {
                    Log.e("GXT", message);
                }

                @Override public void postFileResult(Object result, String params, String message) {
                    try {
                        String jsonResult = ((JSONObject) result).getString("rlt_code");
                        if (StringUtil.isStringNotEmpty(jsonResult) && jsonResult.equals("00")) {
                            // Keeps only the rows whose id is not in the deleted set. For example,
                            // ids "7,9" applied to rows 5, 7 and 9 leaves only row 5.
                            String[] arr = ids.split(",");
                            if (arr == null || arr.length <= 0 || getMessageList().size() <= 0) {
                                return;
                            }
                            List<PushMessageBean> tempList = new ArrayList();
                            for (PushMessageBean b : getMessageList()) {
                                boolean found = false;
                                for (String s : arr) {
                                    if (s.equals(b.getMessage_id())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    tempList.add(b);
                                }
                            }
                            // Clear and re-add, not a new list, because the adapter holds this
                            // exact list.
                            getMessageList().clear();
                            for (PushMessageBean b:tempList) {
                                getMessageList().add(b);
                            }
                            adapter.notifyDataSetChanged();
                            refreshSelectState();
                            ((MyMsgActivity) getActivity()).refresh();

                            // When the deletion empties the list, the empty-state tip is shown,
                            // the edit bar is hidden and the host is sent message 2, as for an
                            // empty first load.
                            if (getAdapter().getList().size() <= 0) {
                                getFoundLayout().setVisibility(View.VISIBLE);
                                getTextTipInfo().setText("You have not received any message yet");
                                getEditDelLayout().setVisibility(View.GONE);
                                ((MyMsgActivity) getActivity()).messageHandler.sendEmptyMessage(2);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts density-independent pixels to pixels using the screen's display metrics and
     * truncates the result to int. At a density of 2.0, for example, 90 dp becomes 180 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * This setter and the others below return the value just stored.
     */
    public boolean setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
        return isRefreshing;
    }

    /**
     * Read by onRefresh to decide whether a pull-up may request another page.
     */
    public boolean hasMoreData() {
        return hasMoreData;
    }

    public boolean setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        return this.hasMoreData;
    }

    public boolean isListNotEmpty() {
        return listNotEmpty;
    }

    public boolean setListNotEmpty(boolean listNotEmpty) {
        this.listNotEmpty = listNotEmpty;
        return this.listNotEmpty;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * The next MSG_REFRESH sends this value as page_id.
     */
    public int setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return pageIndex;
    }

    public List<PushMessageBean> getMessageList() {
        return messageList;
    }

    public Handler getLoadHandler() {
        return loadHandler;
    }

    public NoticeMsgAdapter getAdapter() {
        return adapter;
    }

    public LinearLayout getFoundLayout() {
        return foundLayout;
    }

    public TextView getTextTipInfo() {
        return textTipInfo;
    }

    public PullToRefreshSwipemenulistView getPullToRefreshList() {
        return pullToRefreshList;
    }

    public TextView getSelectAllView() {
        return selectAllView;
    }

    public TextView getDeleteView() {
        return deleteView;
    }

    public RelativeLayout getEditDelLayout() {
        return editDelLayout;
    }

    public LinearLayout getDefaultAnimBg() {
        return defaultAnimBg;
    }

    public AnimationDrawable getLoadingAnimation() {
        return loadingAnimation;
    }

    /**
     * Null until initViews has read the cache, and also when the cache holds no member.
     */
    public LoginBackVo getLoginInfo() {
        return loginInfo;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean setEditMode(boolean editMode) {
        this.editMode = editMode;
        return this.editMode;
    }

    /**
     * The argument is treated as a dp value and converted to pixels, whatever its name says.
     */
    public int convertDp(int px) {
        return dpToPx(px);
    }
}
