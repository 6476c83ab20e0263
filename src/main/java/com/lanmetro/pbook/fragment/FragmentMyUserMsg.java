/*
 * Shows the signed-in user's messages of types 1 and 2 as a paged, pull-to-refresh swipe list
 * inside a MyMsgActivity host, with swipe-to-delete, multi-select deletion in an edit mode, and a
 * tap that opens a message's detail screen. onActivityCreated calls initViews, which finds views
 * on the host activity, wires the listeners and sends the first MSG_REFRESH to refreshHandler.
 * That handler posts a page request, and the response flows into applyMessages, which changes the
 * shared messages list the adapter renders. The fields pageId, replaceData, hasMore, selectAllFlag
 * and editMode are set by the listeners before each request and decide how the next response is
 * merged. The fragment also installs itself as the process-wide default uncaught exception
 * handler.
 */
package com.lanmetro.pbook.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.lanmetro.pbook.activity.myactivity.MyMsgActivity;
import com.lanmetro.pbook.activity.myactivity.MyMsgDetailActivity;
import com.lanmetro.pbook.adapter.indexapt.MyMsgAdapter;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.entity.UserMessage;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import app.util2.StringUtil;
import app.util2.PushMessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.stats.IntentConstants;
import app.stats.StatisHelper;

import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

public class FragmentMyUserMsg extends Fragment implements IntentConstants, IGxtConstants, Thread.UncaughtExceptionHandler {
    /**
     * The only message code refreshHandler acts on. Callers set pageId and replaceData first, then
     * send this code to fetch that page.
     */
    private static final int MSG_REFRESH = 3;

    private PullToRefreshSwipemenulistView pullToRefreshList;
    private SwipeMenuListView swipeListView;
    private LinearLayout foundLayout;
    private TextView tipInfoText;
    private Handler editHandler;
    private RelativeLayout editDelLayout;
    private TextView allDelText,cancelDelText;

    private ImageView loadingImage;
    private LinearLayout defaultAnimBg;
    private AnimationDrawable loadingAnimation;

    /**
     * Static, so every instance shares it. It is sent as "count" in each request and is also the
     * threshold for hasMore: with 5, a page of 3 rows marks the list as complete.
     */
    public static int pageSize = 5;
    
    /**
     * One-based page index. It goes back to 1 on a pull-down restart, on a reload in onResume and
     * when a swipe deletion empties the list, and it goes up by one for each load-more.
     */
    private int pageId = 1;

    private MyMsgAdapter adapter;
    /**
     * The adapter is built over this same instance, so the code only clears, adds and removes in
     * place and then calls notifyDataSetChanged. It is never reassigned.
     */
    private List<PushMessageBean> messages = new ArrayList<PushMessageBean>(5);

    /**
     * True means the next response replaces the list. False means it is appended as a further
     * page.
     */
    private boolean replaceData = true;
    /**
     * Set by applyMessages from the size of the last page. When it is false, a load-more gesture
     * completes without sending any request.
     */
    private boolean hasMore = true;
    /**
     * Set to true after a swipe deletion that leaves rows, so the next load-more restarts from
     * page 1 instead of requesting pageId + 1.
     */
    private boolean selectAllFlag = false;
    /**
     * Set only by the edit handler. It decides whether a tap toggles a selection or opens the
     * message.
     */
    private boolean editMode = false;

    private LoginBackVo loginInfo;

    public static boolean sShowing;

    /**
     * Set when an unread message is opened, so that returning to this screen reloads page 1.
     */
    public boolean refreshOnResume = false;

    /**
     * The handler that uncaughtException forwards to. onCreate sets it.
     */
    Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Every list fetch goes through this handler, so the request is built on the handler's thread
     * from the current pageId and pageSize.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_REFRESH) {
                try {
                    JSONObject jo = new JSONObject();
                    // When no member is cached, empty strings are sent instead of the phone and
                    // id.
                    jo.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "");
                    jo.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "");
                    jo.put("message_type", "1,2");
                    jo.put("page_id", pageId + "");
                    jo.put("count", pageSize);
                    jo.put("version", StatisHelper.getVersion());
                    jo.put("os_type", StatisHelper.platformType);
                    jo.put("is_encrypt", "0");

                    // The request is asynchronous and times out after 10000. Exactly one of the
                    // two callbacks below reports the outcome.
                    HttpRequestHelper.sendPostJson("message/usermessage.json",jo.toString(),
                            new FileUploadCallback<Object>() {
                                @Override
                                public void onFailure(String msg) {
                                    Log.e("GXT", msg);

                                    // On failure the loading background is hidden and the host's
                                    // loading indicator dismissed. getActivity() is null once the
                                    // fragment is detached, hence the check.
                                    defaultAnimBg.setVisibility(View.GONE);
                                    BaseActivity activity = (BaseActivity) getActivity();
                                    if (activity != null) {
                                        activity.dismissLoading();
                                    }
                                }

                                @Override
                                public void postFileResult(Object result, String result_code, String result_msg) {
                                    try{
                                        if(FragmentMyUserMsg.this == null){
                                            return;
                                        }
                                        // These returns skip the response when the views have not
                                        // been looked up yet.
                                        if(defaultAnimBg == null){
                                            return;
                                        }
                                        if(foundLayout == null){
                                            return;
                                        }
                                        defaultAnimBg.setVisibility(View.GONE);

                                        // The result is expected to be a JSONObject whose
                                        // "rlt_data" holds the page as a JSON string. A missing
                                        // value and the literal text "null" are both treated as an
                                        // empty page.
                                        JSONObject jo = (JSONObject) result;
                                        String rlt_data = jo.getString("rlt_data");
                                        List<PushMessageBean> addMsgs = new ArrayList<PushMessageBean>();
                                        if (rlt_data != null && !rlt_data.equals("null")) {
                                            foundLayout.setVisibility(View.GONE);
                                            ((MyMsgActivity) getActivity()).messageHandler.sendEmptyMessage(1);

                                            // The page is parsed into a UserMessage, and
                                            // getPushMessageBean supplies the rows to merge.
                                            UserMessage userMsg = JsonUtil.fromJsonType(rlt_data, new TypeToken<UserMessage>() {
                                            }.getType());
                                            addMsgs = userMsg.getPushMessageBean();
                                        } else {
                                            // An empty page shows the empty state when it
                                            // replaces the list or nothing is listed yet. An
                                            // empty appended page leaves the current rows in place.
                                            if (replaceData || adapter.getList().size() <= 0) {
                                                messages.clear();
                                                adapter.notifyDataSetChanged();
                                                foundLayout.setVisibility(View.VISIBLE);
                                                tipInfoText.setText("You have not received any message yet");
                                                editDelLayout.setVisibility(View.GONE);
                                                ((MyMsgActivity) getActivity()).messageHandler.sendEmptyMessage(2);
                                                return;
                                            } else {
                                                foundLayout.setVisibility(View.GONE);
                                            }
                                        }
                                        // An empty addMsgs list reaches this call only when
                                        // appending to existing rows, and it then shows the
                                        // "no more data" toast.
                                        applyMessages(addMsgs);
                                    }catch(Exception e){
                                        Log.e("GXT",e.toString());
                                    }
                                }
                            }, null, 10000);
                    ((BaseActivity) getActivity()).dismissLoading();
                } catch (Exception e) {
                    // If building the request or casting the host activity throws, only the
                    // loading background is hidden and the error logged.
                    defaultAnimBg.setVisibility(View.GONE);
                    Log.e("GXT", e.toString());
                }
            }
        };
    };

    /**
     * Converts density-independent pixels using the device metrics. For example, 90 dp at density
     * 2.0 gives 180 px, and the cast truncates any fraction.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    /**
     * All lookups go through getActivity(), so the host layout must contain these ids and this
     * must run after the activity's views exist, which is why onActivityCreated calls it.
     */
    private void initViews(){
        editDelLayout = getActivity().findViewById(R.id.lay_editdel);
        allDelText = getActivity().findViewById(R.id.alldel);
        cancelDelText = getActivity().findViewById(R.id.canceldel);
        // Collects the ids of rows whose deletestaus is 2 (selected) into a comma list and deletes
        // them. For example, selected ids 7 and 9 build "7,9,", and the trailing comma is cut to
        // give "7,9". Nothing is sent when no row is selected.
        cancelDelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer msgIds = new StringBuffer(32);
                for (PushMessageBean message : messages) {
                    if (message.getDeletestaus() == 2) {
                        msgIds.append(message.getMessage_id()).append(",");
                    }
                }
                if (msgIds.length() > 0) {
                    deleteMessages(msgIds.toString().substring(0, msgIds.length() -1));
                }
            }
        });

        // The branch is chosen by the button's current label, which the edit handler and
        // refreshSelectButtons keep in step with the selection.
        allDelText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (allDelText.getText().toString().equals(getResources().getString(R.string.selectall))) {
                    PushMessageUtil.markAsDeleted(messages);
                    allDelText.setText(getResources().getString(R.string.deselectall));
                    refreshSelectButtons();
                    adapter.notifyDataSetChanged();
                } else if (allDelText.getText().toString().equals(getResources().getString(R.string.deselectall))) {
                    PushMessageUtil.markAsHidden(messages);
                    allDelText.setText(getResources().getString(R.string.selectall));
                    refreshSelectButtons();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // loginInfo is assigned only here, so every later request uses the member cached when the
        // views were set up.
        pullToRefreshList = getActivity().findViewById(R.id.my_message);
        foundLayout = getActivity().findViewById(R.id.found_layout);
        tipInfoText = getActivity().findViewById(R.id.text_tip_info);
        loginInfo = AppCache.getMember();

        // The adapter gets the shared messages list, not a copy made here.
        adapter = new MyMsgAdapter(getActivity(),R.layout.my_message_list, messages);
        swipeListView = pullToRefreshList.getRefreshableView();
        swipeListView.setAdapter(adapter);
        // Shows the loading background and animation before the first request is sent.
        initLoadingAnimation();

        swipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap flips the row between 1 (unselected) and 2 (selected) and
                // never opens it. Outside edit mode, an unread row (status "0") is first reported
                // as read, and refreshOnResume makes the list reload when this screen resumes.
                PushMessageBean message = adapter.getItem(position);

                if (editMode) {
                    if (message.getDeletestaus() == 2) {
                        message.setDeletestaus(1);
                    } else {
                        message.setDeletestaus(2);
                    }
                    refreshSelectButtons();
                    adapter.notifyDataSetChanged();
                    return;

                }
                if (message.getStatus().equals("0")) {
                    refreshOnResume = true;
                    sendUpdateMessage(message);
                }

                Intent toadp = new Intent(getActivity(), MyMsgDetailActivity.class);
                // The message travels to MyMsgDetailActivity as an extra under this exact key.
                toadp.putExtra("pumessgaebean", message);
                startActivity(toadp);
            }
        });

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row's swipe menu gets a single delete item, which is index 0 in the menu click
            // listener below.
            @Override
            public void create(SwipeMenu menu) {
                new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // The width in dp goes through dpToPx so the item keeps the same physical size on
                // different densities.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());

                //  set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dpToPx(90));
                deleteItem.setTitle(getResources().getString(R.string.delete));
                int titleTextColor = Color.parseColor("#ffffff");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(titleTextColor);
                menu.addMenuItem(deleteItem);
            }
        };


        // set creator
        swipeListView.setMenuCreator(creator);
        swipeListView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                                   int index) {
                        // The delete request is sent and the row is removed locally at once,
                        // without waiting for the server. If that empties the list, paging
                        // restarts at page 1 and the host refreshes. Otherwise selectAllFlag makes
                        // the next load-more start over.
                        switch (index) {
                            case 0:
                                PushMessageBean message = adapter.getItem(position);
                                deleteMessages(message.getMessage_id());
                                messages.remove(position);

                                if (messages.size() <= 0) {
                                    pageId = 1;
                                    selectAllFlag = false;
                                    refreshHandler.sendEmptyMessage(MSG_REFRESH);
                                    ((MyMsgActivity)getActivity()).refresh();
                                } else {
                                    selectAllFlag = true;
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                        return false;
                    }
                });

        // When isReadyToRefresh is true the list restarts at page 1. Otherwise the gesture is a
        // load-more: it restarts if selectAllFlag is set, appends page pageId + 1 if hasMore, or
        // simply completes with no request.
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (pullToRefreshList.isReadyToRefresh()) {
                    adapter.notifyDataSetChanged();

                    pageId = 1;
                    replaceData = true;
                    hasMore = true;

                } else {
                    if (selectAllFlag) {
                        selectAllFlag = false;
                        pageId = 1;
                        replaceData = true;
                        hasMore = true;
                    } else if (hasMore) {
                        replaceData = false;
                        pageId++;
                    } else {
                        pullToRefreshList.onRefreshComplete();
                        return;
                    }
                }

                ((BaseActivity)getActivity()).showLoading();
                // onRefreshComplete runs right after the message is queued, before the response
                // arrives.
                refreshHandler.sendEmptyMessage(MSG_REFRESH);
                pullToRefreshList.onRefreshComplete();
                // For restart loads the loading indicator is dismissed straight away. For appends
                // it stays until refreshHandler handles the message, which dismisses it after
                // sending the request.
                if (replaceData) {
                    ((BaseActivity) getActivity()).dismissLoading();
                }
            }
        });
        // The first load uses the initial values pageId 1 and replaceData true.
        refreshHandler.sendEmptyMessage(MSG_REFRESH);
    }

    /**
     * Uses the frame animation set as the image's background. Starting it through post defers the
     * start to the view's message queue instead of running it inline during setup.
     */
    private void initLoadingAnimation() {
        loadingImage = getActivity().findViewById(R.id.loadingIv);
        defaultAnimBg = getActivity().findViewById(R.id.default_anim_bg);
        // Either callback of each list request hides this background again.
        defaultAnimBg.setVisibility(View.VISIBLE);
        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation.start();
            }
        });
    }

    private void applyMessages(List<PushMessageBean> addMsgs) {

        // A page shorter than pageSize is the last one.
        hasMore = addMsgs.size() >= pageSize;

        // Maps message_id to the old row. It is filled only when replacing, and only read in the
        // replace-in-edit-mode step below.
        Map<String, PushMessageBean> oldMsgsMap = new HashMap<String, PushMessageBean>();
        if (replaceData) {
            // Remember the old messages so their selection state can be restored
            oldMsgsMap = new HashMap<String, PushMessageBean>();
            for (PushMessageBean oldMsg : messages) {
                oldMsgsMap.put(oldMsg.getMessage_id(), oldMsg);
            }
            messages.clear();

        } else if (editMode) {
            // Rows appended during edit mode go through markAsHidden before they join the list.
            PushMessageUtil.markAsHidden(addMsgs);
        }

        for (PushMessageBean addMsg : addMsgs) {
            messages.add(addMsg);
        }
        // When a reload happens in edit mode, every row is first passed to markAsHidden. Each new
        // row whose id was listed before then takes back its old deletestaus, so a selection
        // survives the reload. For example, if row "12" was selected (2) and the reload returns
        // "12" again, it stays 2.
        if (replaceData && editMode) {
            PushMessageUtil.markAsHidden(messages);
            for (PushMessageBean msg : addMsgs) {
                if (oldMsgsMap.containsKey(msg.getMessage_id())) {
                    msg.setDeletestaus(oldMsgsMap.get(msg.getMessage_id()).getDeletestaus());
                }
            }
        }

        // The selection buttons are recomputed after every merge, because replacing or appending
        // rows changes both the selected count and the total.
        adapter.notifyDataSetChanged();
        refreshSelectButtons();

        if (addMsgs.size() < 1) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.nomoredata), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts the rows with deletestaus 2. The delete button is enabled only when at least one row
     * is selected, and the label reads deselect-all only when every row is selected. For example,
     * 5 of 5 selected shows deselect-all, while 3 of 5 shows select-all. With an empty list, only
     * the delete button is disabled.
     */
    private void refreshSelectButtons() {
        // The first color marks the delete button as disabled and the second as enabled.
        int gray = Color.parseColor("#f4c7be");
        int col = Color.parseColor("#ec6941");
        if (messages == null || messages.size() <= 0) {

            cancelDelText.setTextColor(gray);
            cancelDelText.setClickable(false);
            return;
        }
        int selectCount = 0;
        for (PushMessageBean msg : messages) {
            if (msg.getDeletestaus() == 2) {
                selectCount++;
            }
        }
        if (selectCount > 0) {

            cancelDelText.setTextColor(col);
            cancelDelText.setClickable(true);

            if (selectCount == messages.size()) {
                allDelText.setText(getResources().getString(R.string.deselectall));
            } else {
                allDelText.setText(getResources().getString(R.string.selectall));
            }
        } else {
            allDelText.setText(getResources().getString(R.string.selectall));

            cancelDelText.setTextColor(gray);
            cancelDelText.setClickable(false);
        }
    }

    /**
     * Sends this message_id to the update endpoint when an unread message is opened. The row's
     * local status is not changed here, so the read state shows up through the reload done in
     * onResume.
     */
    private void sendUpdateMessage(PushMessageBean message) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "15300000000");
            jo.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "2");
            jo.put("message_id", message.getMessage_id());
            jo.put("version", StatisHelper.getVersion());
            jo.put("os_type", StatisHelper.platformType);
            jo.put("is_encrypt", "0");
            Log.d("jdoe",jo.toString());
            HttpRequestHelper.sendPostJson("message/updatemessage.json",jo.toString(),
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String msg) {
                            Log.e("GXT", msg);
                        }

                        @Override
                        public void postFileResult(Object result, String result_code, String result_msg) {
                            try {
                                JSONObject jo = (JSONObject) result;
                                Log.d("content:", result.toString());
                                // The value is discarded. A missing key only leads to the logged
                                // JSONException.
                                jo.getString("rlt_data");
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
     * Created on the first call and then reused, bound to the looper of the calling thread. Its
     * cases use the views and adapter from initViews. Deletestaus is 0 outside edit mode, 1 for
     * unselected rows and 2 for selected rows.
     */
    public Handler getEditHandler() {
        if (editHandler == null) {
            editHandler = new Handler() {
                // 3 enters edit mode, 4 leaves it
                @Override
                public void handleMessage(android.os.Message msg) {
                    switch (msg.what) {
                        case 3:
                            // Entering edit mode shows the action bar, resets the label to
                            // select-all, disables delete and marks every row unselected.
                            editDelLayout.setVisibility(View.VISIBLE);

                            allDelText.setText(getResources().getString(R.string.selectall));

                            int gray = Color.parseColor("#f4c7be");
                            cancelDelText.setTextColor(gray);
                            cancelDelText.setClickable(false);

                            editMode = true;
                            for (PushMessageBean message : messages) {
                                message.setDeletestaus(1);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case 4:
                            // Leaving edit mode hides the bar and returns every row to status 0.
                            editDelLayout.setVisibility(View.GONE);
                            editMode = false;
                            for (PushMessageBean message : messages) {
                                message.setDeletestaus(0);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }

                ;
            };
        }
        return editHandler;
    }

    /**
     * The views are looked up here because the host activity's views exist by this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the default handler for every thread in the process, not only this
        // fragment. uncaughtException below logs the throwable and passes it on to the handler
        // that was installed before either message fragment.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // If the current default handler is already one of the two message fragments, its stored
        // previous handler is taken instead, so fragments never chain to each other. For example,
        // if a FragmentMySysMsg was installed over handler H, this fragment also stores H.
        previousHandler = current instanceof FragmentMyUserMsg ? ((FragmentMyUserMsg) current).previousHandler
                : current instanceof FragmentMySysMsg ? ((FragmentMySysMsg) current).previousHandler : current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_message,container,false);
    }

    @Override
    public void onResume() {
        // An unread message opened earlier triggers a reload of page 1 here. The host
        // MyMsgActivity is asked to refresh on every resume.
        if (refreshOnResume) {
            refreshOnResume = false;
            pageId = 1;
            replaceData = true;
            refreshHandler.sendEmptyMessage(MSG_REFRESH);
        }
        ((MyMsgActivity)getActivity()).refresh();
        super.onResume();
    }

    /**
     * 根据MsgID删除消息
     *
     * @param msgID
     */
    public void deleteMessages(final String msgID) {
        // msgID is one id or a comma-joined list. Only rlt_code "00" changes the list: rows whose
        // id appears in msgID are dropped and the rest are kept in order. For example, "7,9"
        // applied to rows 5, 7 and 9 leaves only 5. Any other code leaves the list as it is.
        try {
            JSONObject jo = new JSONObject();
            jo.put("customer_phone", loginInfo.getCustomer_phone());
            jo.put("customer_id", loginInfo.getCustomer_id());
            jo.put("message_id", msgID);
            jo.put("version", StatisHelper.getVersion());
            jo.put("os_type", StatisHelper.platformType);
            jo.put("is_encrypt", "0");

            HttpRequestHelper.sendPostJson("/message/deletemessage.json",jo.toString(),
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String msg) {
                            Log.e("GXT", msg);
                        }

                        @Override
                        public void postFileResult(Object result, String result_code, String result_msg) {
                            try {
                                JSONObject jo = (JSONObject) result;
                                String rlt_code = jo.getString("rlt_code");
                                if (StringUtil.isStringNotEmpty(rlt_code) && rlt_code.equals("00")) {
                                    String[] msgIDS = msgID.split(",");
                                    if (msgIDS != null && msgIDS.length > 0) {
                                        if (messages.size() > 0) {
                                            List<PushMessageBean> delBeans = new ArrayList<PushMessageBean>();
                                            boolean iscontain = false;
                                            // For each row the inner loop stops at the first
                                            // matching id with iscontain true, so only rows that
                                            // match no id are kept.
                                            for (PushMessageBean item : messages) {
                                                for (String s : msgIDS) {
                                                    if (s.equals(item.getMessage_id())) {
                                                        iscontain = true;
                                                        break;
                                                    } else {
                                                        iscontain = false;
                                                    }
                                                }
                                                if (!iscontain) {
                                                    delBeans.add(item);
                                                }
                                            }

                                            // The list is refilled in place, because the adapter
                                            // holds this same instance.
                                            messages.clear();
                                            for (PushMessageBean item : delBeans) {
                                                messages.add(item);
                                            }
                                            adapter.notifyDataSetChanged();
                                            refreshSelectButtons();

                                            ((MyMsgActivity) getActivity()).refresh();
                                            // When nothing is left, the same empty state as an
                                            // empty first page is shown, and the edit bar is
                                            // hidden.
                                            if (adapter.getList().size() <= 0) {
                                                foundLayout.setVisibility(View.VISIBLE);
                                                tipInfoText.setText("You have not received any message yet");
                                                editDelLayout.setVisibility(View.GONE);
                                                ((MyMsgActivity) getActivity()).messageHandler.sendEmptyMessage(2);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                Log.e("GXT", e.getMessage());
                            }
                        }
                    }, null, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the throwable and hands it to the handler saved in onCreate. When none was saved, the
     * throwable is only logged.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.i("GXT", "uncaughtException   "+ex);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }

    }
}
