/*
 * Shows a paged, pull-to-refresh list of sites fetched by posting a JSON query to
 * "site/sitequery.json" with site_type "2", and opens a detail screen for a tapped row. initView
 * runs after the layout exists and builds a single request object from the cached member, which
 * every later query reuses. onResume and the pull listener only set pageId and isRefresh and post
 * MSG_REQUEST_DATA; the handler then sends the request and merges the reply into the shared sites
 * list through addItems. The latest reply is kept in a static field, and hasMoreData reads it to
 * decide whether another page can be asked for.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import app.stats.IntentConstants;
import app.stats.StatisHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.indexapt.KinderGartenAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Sites;
import com.lanmetro.pbook.bean.data.SitequeryRltData;
import com.lanmetro.pbook.bean.request.SitequeryRequest;
import com.lanmetro.pbook.bean.response.SitequeryResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.util.ActivityUtil;
import app.util.AppCache;

import app.util2.ApiPaths;

import java.util.ArrayList;
import java.util.List;

public class FragmentKinderGartenActivity extends Fragment implements IntentConstants {
    /**
     * Pull-to-refresh wrapper found in the host activity's layout; the ListView inside it is kept
     * in listView.
     */
    private PullToRefreshListView refreshList;
    private ListView listView;
    /**
     * Backing list handed to the adapter in initList; replies are appended to it, and a refresh
     * clears it first.
     */
    private List<Sites> sites;
    private SitequeryRequest request;
    private KinderGartenAdapter adapter;
    /**
     * Inflated once in initView without a parent, then added to or removed from the list as a
     * footer by addItems.
     */
    private LinearLayout footerLayout;
    private TextView tipInfo;
    private LinearLayout emptyLayout;
    /**
     * Static, so it is shared by every instance; it is set false just before each query is posted
     * and true again in the failure callbacks.
     */
    private static boolean requestIdle = true;

    /**
     * True means the next successful page replaces the list; false means it is appended after the
     * rows already shown.
     */
    private boolean isRefresh = true;
    private boolean hasMore = true;
    private LinearLayout loadingLayout;
    /**
     * Sent as the request count, so each page asks for 12 rows.
     */
    private final int pageSize = 12;
    /**
     * 1-based page index: a pull-down or resume resets it to 1, a pull-up raises it, and a failed
     * append lowers it again.
     */
    private int pageId = 1;
    /**
     * Fixed coordinates, turned into decimal strings for the request, e.g. "31.802272".
     */
    private double latitude = 31.802272D;
    private double longitude = 119.952353D;
    private LoginBackVo loginInfo;
    /**
     * Static copy of the last parsed reply; hasMoreData compares its total with the rows already
     * loaded.
     */
    private static SitequeryResponse response;
    public static final int MSG_FIRST_LOAD = 31;
    private static final int MSG_REQUEST_DATA = 3;
    public static boolean isPending = false;


    /**
     * initView runs here rather than in onCreateView because it finds views through getActivity(),
     * so the inflated layout must already be part of the activity's view tree.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View view = inflater.inflate(R.layout.activity_transfer,container,false);
        return view;
    }

    private void initView() {
        refreshList = getActivity().findViewById( R.id.my_message );

        emptyLayout = getActivity().findViewById( R.id.found_layout );
        tipInfo = getActivity().findViewById( R.id.text_tip_info );
        // Built with a null parent so it can later be passed to addFooterView as a standalone
        // view.
        footerLayout = (LinearLayout) LinearLayout.inflate( getActivity(), R.layout.transfer_list_footer, null );

        loginInfo = AppCache.getMember();
        initList();
    }

    /**
     * The message is handled later on the handler's looper, so the request is sent after onResume
     * returns and always starts again from page 1.
     */
    public void onResume() {
        // Each resume reloads the list from page 1.
        pageId = 1;
        isRefresh = true;
        handler.sendEmptyMessage( MSG_REQUEST_DATA );
        super.onResume();
    }

    private void initList() {
        // With no cached member the services are restarted and the host activity is closed, so
        // request, sites and adapter are never created.
        if ((this.loginInfo = AppCache.getMember()) == null) {
            ActivityUtil.initServices(getActivity());
            getActivity().finish();

        } else {
            this.sites = new ArrayList<>();
            this.request = new SitequeryRequest();
            this.request.setOs_type(StatisHelper.platformType);
            this.request.setVersion(StatisHelper.getVersion());
            this.request.setCustomer_phone(this.loginInfo.getCustomer_phone());
            this.request.setCustomer_id(this.loginInfo.getCustomer_id());
            // Concatenating with "" turns the double into its decimal string form.
            this.request.setUser_latitude(this.latitude + "");
            this.request.setUser_longitude(this.longitude + "");
            this.request.setUser_range("");
            this.request.setPage_id(this.pageId);
            this.request.setCount(this.pageSize);
            this.request.setSite_type("2");

            // The adapter gets the same sites list, so changes to it show after
            // notifyDataSetChanged.
            this.adapter = new KinderGartenAdapter(getActivity(), R.layout.kindergarten_list_item, this.sites);

            this.listView = refreshList.getRefreshableView();
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows at or beyond the adapter's count, such as the footer added by addItems,
                    // are ignored.
                    if (position < adapter.getCount()) {
                        Sites site = adapter.getItem(position);
                        Intent intent = new Intent(getActivity(), KinderGartenTransferDetails.class);
                        Bundle data = new Bundle();
                        data.putString("customerPhone", request.getCustomer_phone());
                        data.putString("customerId", request.getCustomer_id());
                        data.putString("userLogitude", request.getUser_longitude());
                        data.putString("userLatitude", request.getUser_latitude());
                        // putSerializable requires Sites to be Serializable; the detail screen
                        // receives the whole object.
                        data.putSerializable("site", site);
                        data.putString("defaultSiteStaus", site.getDefault_site_status());
                        intent.putExtras(data);
                        startActivity(intent);
                    }
                }
            });
            this.refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
                public void onRefresh() {
                    // 下拉时从第一页重新加载，上拉时加载下一页
                    if (FragmentKinderGartenActivity.this.refreshList.isHeaderShown()) {
                        // Only the page state is reset here; the list is cleared when the page-1
                        // reply arrives, because isRefresh is true.
                        FragmentKinderGartenActivity.this.adapter.notifyDataSetChanged();
                        FragmentKinderGartenActivity.this.pageId = 1;
                        FragmentKinderGartenActivity.this.isRefresh = true;
                    } else if (FragmentKinderGartenActivity.this.hasMoreData()) {
                        // Pull-up with rows still missing appends the next page.
                        FragmentKinderGartenActivity.this.isRefresh = false;
                        FragmentKinderGartenActivity.this.pageId++;
                    } else {
                        // Nothing left to load, so the indicator closes without sending a request.
                        FragmentKinderGartenActivity.this.refreshList.onRefreshComplete();
                        return;
                    }
                    // The refresh indicator is closed right away and does
                    // not wait for the response.
                    FragmentKinderGartenActivity.this.handler.sendEmptyMessage(MSG_REQUEST_DATA);
                    FragmentKinderGartenActivity.this.refreshList.onRefreshComplete();
                }
            });
        }
    }

    /**
     * Same query as MSG_REQUEST_DATA, but it forces page 1, shows the loading indicator and always
     * clears the list on success; isRefresh is left unchanged.
     */
    private void loadFirstPage() {
        try {
            this.request.setCount(this.pageSize);
            this.pageId = 1;
            this.request.setPage_id(1);
            // A city whose area code is null or "348" sends an empty site_area; any other code is
            // sent as it is, e.g. "320" gives site_area "320".
            if (AppCache.getCity() != null && AppCache.getCity().getArea_code() != null && !AppCache.getCity().getArea_code().equals("348")) {
                this.request.setSite_area(String.valueOf(AppCache.getCity().getArea_code()));
            } else {
                this.request.setSite_area("");
            }
            this.request.setIs_encrypt("0");
            String json = JsonManage.getRequestJson(this.request);

            setRequestIdle(false);
            HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/sitequery.json"), json, new AbstractResultCallback() {
                public void success(JsonObject result) {
                    // A reply that arrives after the fragment is detached is dropped, because the
                    // views and the toast need the activity.
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).dismissLoading();
                    response = JsonManage.getGson().fromJson(result, SitequeryResponse.class);

                    // Three outcomes: a page with sites is shown; a reply with no rlt_data or a
                    // total of 0 or less switches to the empty view; any other reply, such as a
                    // positive total with an empty page, keeps the list and shows the no-more-data
                    // toast.
                    if (response != null && response.getRlt_data() != null && response.getRlt_data().getSites().size() != 0) {
                        sites.clear();
                        refreshList.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        Log.d("sitequery", response.getRlt_data().getSites().size() + "++list++");
                        addItems(response.getRlt_data().getSites());
                    } else if (response != null && response.getRlt_data() == null || response != null && response.getRlt_data() != null && response.getRlt_data().getTotal() <= 0) {
                        adapter.clear();
                        refreshList.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        tipInfo.setText("您还没有自提点信息");
                    } else {
                        adapter.notifyDataSetChanged();

                        Toast.makeText(getActivity(), getActivity().getString(R.string.nomoredata), Toast.LENGTH_LONG).show();
                    }
                }

                public void failure(String message) {
                    // Failure reports a network error through the host activity only while the
                    // fragment is still attached.
                    setRequestIdle(true);
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).dismissLoading();
                        ((BaseActivity) FragmentKinderGartenActivity.this.getActivity()).showToast("请求异常,请检查网络");
                    }
                }
            }, 1000L);
            ((BaseActivity) getActivity()).showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断是否还有更多数据
     */
    private boolean hasMoreData() {

        // Before any reply has arrived this returns false, so an early pull-up just closes the
        // indicator.
        if (response == null || response.getRlt_data() == null) {
            return false;
        }

        SitequeryRltData data = response.getRlt_data();
        int currentCount = adapter.getCount();
        int total = data.getTotal();

        Log.d("GXT", "总数: " + total + " 当前数量: " + currentCount);

        // Example: total 30 with 24 rows loaded gives true; after a third page of 6 the count is
        // 30 and it gives false.
        return currentCount < total;
    }


    /**
     * 追加数据到列表
     */
    private void addItems(List<Sites> newItems) {
        // A null page leaves both the list and the footer untouched.
        if (newItems == null) return;

        sites.addAll(newItems);

        // 清空底部视图中的子视图
        if (footerLayout != null) {
            // The footer's children are removed, so when it is added back it is an empty layout at
            // the end of the list.
            footerLayout.removeAllViews();
        }

        // 仅当没有更多数据时添加底部视图
        listView.removeFooterView(footerLayout);
        // This runs after addAll, so with the adapter built over sites the count already includes
        // this page; the footer appears only once every row is loaded.
        if (!hasMoreData()) {
            listView.addFooterView(footerLayout);
        }

        adapter.notifyDataSetChanged();

        // 空数据提示
        if (newItems.size() < 1 && pageId > 1) {
            Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Created on the thread that builds the fragment, so messages and list updates are handled
     * there; MSG_REQUEST_DATA queries the page in pageId, and MSG_FIRST_LOAD delegates to
     * loadFirstPage.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_DATA:
                    try {
                        request.setCount(pageSize);
                        // pageId is read when the message is handled, so it holds whatever the
                        // resume or pull listener set just before posting.
                        request.setPage_id(pageId);
                        if (AppCache.getCity() != null && AppCache.getCity().getArea_code() != null && !AppCache.getCity().getArea_code().equals("348")) {
                            request.setSite_area(String.valueOf(AppCache.getCity().getArea_code()));
                        } else {
                            request.setSite_area("");
                        }
                        request.setIs_encrypt("0");
                        String json = JsonManage.getRequestJson(request);

                        setRequestIdle(false);
                        HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/sitequery.json"), json, new AbstractResultCallback() {
                            public void success(JsonObject result) {
                                if (getActivity() == null) {
                                    return;
                                }
                                // Each reply overwrites the static response, so hasMoreData always
                                // uses the total from the latest page.
                                response = JsonManage.getGson().fromJson(result, SitequeryResponse.class);

                                if (response != null && response.getRlt_data() != null && response.getRlt_data().getSites().size() != 0) {
                                    refreshList.setVisibility(View.VISIBLE);

                                    emptyLayout.setVisibility(View.GONE);
                                    Log.d("sitequery", isRefresh + "++isRefresh++" + response.getRlt_data().getSites());
                                    // Example: after a pull-up pageId is 2 and isRefresh is false,
                                    // so 12 new rows follow the 12 already shown, giving 24; a
                                    // refresh clears first, leaving 12.
                                    if (isRefresh) {
                                        sites.clear();
                                    }
                                    Log.d("sitequery", response.getRlt_data().getSites().size() + "++list++");
                                    addItems(response.getRlt_data().getSites());
                                } else if (response != null && response.getRlt_data() == null || response != null && response.getRlt_data() != null && response.getRlt_data().getTotal() <= 0) {
                                    adapter.clear();
                                    refreshList.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    tipInfo.setText("您还没有自提点信息");
                                } else {
                                    adapter.notifyDataSetChanged();

                                    Toast.makeText(getActivity(), getActivity().getString(R.string.nomoredata), Toast.LENGTH_LONG).show();
                                }
                            }

                            public void failure(String message) {
                                setRequestIdle(true);
                                // A failed append rolls the page back, e.g. 3 becomes 2, so the
                                // next pull-up asks for the same page again.
                                if (!isRefresh) {
                                    pageId--;
                                }

                                if (getActivity() != null) {
                                    ((BaseActivity) FragmentKinderGartenActivity.this.getActivity()).showToast("请求异常,请检查网络");
                                }
                            }
                        }, 1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_FIRST_LOAD:
                    loadFirstPage();
                    break;
            }
        }
    };


    /**
     * Static so it can be called without an instance; it only writes the shared flag.
     */
    public static void setRequestIdle(boolean state) {
        requestIdle = state;
    }
}
