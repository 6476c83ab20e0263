/*
 * Shows a paged list of sites fetched from the site query endpoint, with pull-to-refresh,
 * load-more and a detail screen opened on tap. onActivityCreated calls initView, which builds one
 * SitequeryRequest from the cached member and fixed coordinates, wires the adapter and listeners,
 * then posts MSG_LOAD_SITES to the handler. The handler fills in page and area fields, posts the
 * JSON and, on success, parses the reply into the static siteResponse and either appends its
 * sites, shows the empty layout or reports no more data. hasMoreSites compares the adapter's row
 * count with the server's total, and this decides both load-more and the list footer.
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

import androidx.fragment.app.Fragment;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.indexapt.TransferAdapter;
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

import app.stats.IntentConstants;
import app.stats.StatisHelper;

public class FragmentTransferActivity extends Fragment implements IntentConstants {

    public static final int MSG_REQUEST_FIRST_PAGE = 31;
    private static final int MSG_LOAD_SITES = 3;

    private PullToRefreshListView pullToRefreshList;
    private TextView tipText;
    private LinearLayout unusedLayout;
    private TransferAdapter adapter;
    private LinearLayout footerLayout;
    private ListView listView;
    private LinearLayout emptyLayout;
    private LoginBackVo loginInfo;

    /**
     * Chooses whether a successful MSG_LOAD_SITES reply replaces the list or extends it: true for
     * page-1 reloads, false for load-more.
     */
    private boolean isRefresh = true;
    private boolean isAutoLoad = true;
    /**
     * The same list instance is given to the adapter, so the callbacks clear and extend it and
     * then call notifyDataSetChanged.
     */
    private List<Sites> sites;
    private SitequeryRequest request;
    public static boolean needRefresh;

    private final int pageSize = 12;
    /**
     * One-based page number sent with the next request; load-more increments it and a failed
     * load-more steps it back.
     */
    private int pageId = 1;
    // default coordinates sent with the site query
    private double latitude = 31.802272;
    private double longitude = 119.952353;
    /**
     * Static, so this flag and siteResponse are shared by every instance; hasMoreSites reads
     * whichever response was parsed last.
     */
    private static boolean loading = true;
    private static SitequeryResponse siteResponse;

    public static void setLoading(boolean loading) {
        FragmentTransferActivity.loading = loading;
    }

    //加载第一页
    private void loadFirstPage() {
        try {
            // Always asks for page 1 with 12 rows and resets pageId, whatever page the list had
            // reached.
            request.setCount(pageSize);
            pageId = 1;
            request.setPage_id(1);
            // A cached city with an area code other than "348" sends that code as site_area; a
            // missing city, a missing code or "348" sends an empty string.
            if (AppCache.getCity() != null && AppCache.getCity().getArea_code() != null
                    && !AppCache.getCity().getArea_code().equals("348")) {
                request.setSite_area(String.valueOf(AppCache.getCity().getArea_code()));
            } else {
                request.setSite_area("");
            }
            request.setIs_encrypt("0");

            String jsonStr = JsonManage.getRequestJson(request);
            setLoading(false);
            // The request runs asynchronously; the loading dialog is shown after posting and
            // dismissed in either callback.
            HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/sitequery.json"), jsonStr,
                    new AbstractResultCallback() {

                        @Override
                        public void failure(String errorMsg) {
                            setLoading(true);
                            if (getActivity() != null) {
                                ((BaseActivity) getActivity()).dismissLoading();
                                ((BaseActivity) getActivity()).showToast("请求异常,请检查网络");
                            }
                        }

                        @Override
                        public void success(JsonObject result) {
                            // A detached fragment has no activity, so the reply is dropped before
                            // any view or cast is touched.
                            if (getActivity() == null) {
                                return;
                            }
                            ((BaseActivity) getActivity()).dismissLoading();
                            siteResponse = JsonManage.getGson().fromJson(result, SitequeryResponse.class);
                            // A reply with data and a non-empty site list replaces the rows; other
                            // replies fall through to the empty-state or no-more-data branches.
                            if (siteResponse != null && siteResponse.getRlt_data() != null
                                    && siteResponse.getRlt_data().getSites().size() != 0) {
                                // Unlike the MSG_LOAD_SITES path, this clears unconditionally,
                                // because it only ever loads page 1.
                                sites.clear();
                                pullToRefreshList.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                Log.d("transfer", siteResponse.getRlt_data().getSites().size() + "++list++");
                                appendSites(siteResponse.getRlt_data().getSites());

                            } else if (((siteResponse != null && siteResponse.getRlt_data() == null) || (siteResponse != null
                                    && siteResponse.getRlt_data() != null && siteResponse.getRlt_data().getTotal() <= 0))) {
                                // Reached when the reply has no rlt_data or reports a total of
                                // zero or less: rows are cleared and the tip layout replaces the
                                // list.
                                adapter.clear();
                                pullToRefreshList.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                tipText.setText("您还没有自提点信息");
                            } else {
                                // Reached when rlt_data exists with a positive total but an empty
                                // site list, for example a page number past the end.
                                adapter.notifyDataSetChanged();
                                Toast.makeText(getActivity(), getActivity().getString(R.string.nomoredata),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }, 1000L);

            ((BaseActivity) getActivity()).showLoading();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Views are looked up through the host activity, so this needs onCreateView's layout to be
        // in place, which is why it runs from onActivityCreated.
        pullToRefreshList = getActivity().findViewById(R.id.my_message);
        emptyLayout = getActivity().findViewById(R.id.found_layout);
        tipText = getActivity().findViewById(R.id.text_tip_info);
        footerLayout = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.transfer_list_footer, null);

        loginInfo = AppCache.getMember();
        // Without a cached member the activity is finished and the method returns before request,
        // sites or adapter exist, so nothing is loaded.
        if ((loginInfo = AppCache.getMember()) == null) {
            ActivityUtil.initServices(getActivity());
            getActivity().finish();
            return;
        }
        sites = new ArrayList<>();
        request = new SitequeryRequest();
        request.setOs_type(StatisHelper.platformType);
        request.setVersion(StatisHelper.getVersion());
        request.setCustomer_phone(loginInfo.getCustomer_phone());
        request.setCustomer_id(loginInfo.getCustomer_id());
        // Doubles become strings by concatenation, so the default latitude is sent as "31.802272".
        request.setUser_latitude(latitude + "");
        request.setUser_longitude(longitude + "");
        request.setUser_range("");
        request.setPage_id(pageId);
        request.setCount(pageSize);
        request.setSite_type("1");
        adapter = new TransferAdapter(getActivity(), R.layout.transfer_list_item, sites);
        listView = pullToRefreshList.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks at or beyond the adapter's item count, such as the footer row, do not
                // open a detail screen.
                if (position < adapter.getCount()) {
                    Sites site = adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), TransferDetails.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the same customer and coordinate values that were
                    // sent to the server, plus the tapped Sites object.
                    bundle.putString("customerPhone", request.getCustomer_phone());
                    bundle.putString("customerId", request.getCustomer_id());
                    bundle.putString("userLogitude", request.getUser_longitude());
                    bundle.putString("userLatitude", request.getUser_latitude());
                    bundle.putSerializable("site", site);
                    bundle.putString("defaultSiteStaus", site.getDefault_site_status());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // When c() is true the next request starts again at page 1 and replaces the rows;
                // otherwise it is a load-more.
                if (pullToRefreshList.c()) {
                    // 开启下拉刷新
                    adapter.notifyDataSetChanged();
                    pageId = 1;
                    isRefresh = true;
                } else {
                    // 加载下一页
                    if (!hasMoreSites()) {
                        // With no more rows to fetch, l() is still called, but no request is sent
                        // and pageId stays unchanged.
                        pullToRefreshList.l();
                        return;
                    }
                    isRefresh = false;
                    // pageId grows before the request; a failed reply steps it back so the same
                    // page is asked for next time.
                    ++pageId;
                }

                handler.sendEmptyMessage(MSG_LOAD_SITES);
                pullToRefreshList.l();
            }

        });
        // Initial load goes through the handler with pageId 1 and isRefresh still at its initial
        // true, so the first reply fills an empty list.
        pageId = 1;
        handler.sendEmptyMessage(MSG_LOAD_SITES);

    }

    /**
     * Returns true only when a parsed reply has rlt_data and the adapter holds fewer rows than its
     * total; with total 30 and 12 rows per page, pages 1 and 2 give 12 and 24 rows (true), and
     * page 3 gives 30 (false).
     */
    private boolean hasMoreSites() {
        if (siteResponse != null) {
            if (siteResponse.getRlt_data() != null) {
                SitequeryRltData rltData = siteResponse.getRlt_data();
                int shownCount = adapter.getCount();
                int totalCount = rltData.getTotal();
                Log.d("GXT", "总数: " + totalCount + " 当前数量: " + shownCount);
                return shownCount < totalCount;
            }
        }
        return false;
    }

    /**
     * 显示更多的场地
     */
    private void appendSites(List<Sites> sites2) {
        if (sites2 == null) {
            return;
        }

        // Rows are added before hasMoreSites runs, so the footer decision counts the new page once
        // the adapter sees the list change.
        sites.addAll(sites2);
        if (footerLayout != null) {
            // Removing first and adding back only when needed keeps at most one footer, placed
            // once the total has been reached.
            listView.removeFooterView(footerLayout);
        }
        if (!hasMoreSites()) {
            // 如果没有更多，在底部添加footer
            listView.addFooterView(footerLayout);
        }

        adapter.notifyDataSetChanged();
        // The toast needs both an empty batch and a page past the first, so an empty page 1 shows
        // nothing here.
        if (sites2.size() < 1 && pageId > 1) {
            Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and the first request are set up here, not in onCreate, because initView needs the
        // activity's view hierarchy.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.activity_transfer, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is consumed once: it is reset and the list reloads from page 1 as a
        // refresh.
        if (StatisHelper.downloading) {
            StatisHelper.downloading = false;
            pageId = 1;
            isRefresh = true;
            handler.sendEmptyMessage(MSG_LOAD_SITES);
        }
    }

    /**
     * Created with the no-argument constructor during field initialisation, so messages run on the
     * looper of the thread that builds the fragment.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_FIRST_PAGE: {
                    loadFirstPage();
                }
                break;

                // Serves both the initial load and pull events, reading pageId and isRefresh as
                // the listener left them.
                case MSG_LOAD_SITES: {
                    try {
                        request.setCount(pageSize);
                        // Unlike loadFirstPage, the page comes from pageId, so a load-more
                        // requests the page just incremented.
                        request.setPage_id(pageId);
                        if (AppCache.getCity() != null && AppCache.getCity().getArea_code() != null
                                && !AppCache.getCity().getArea_code().equals("348")) {
                            request.setSite_area(String.valueOf(AppCache.getCity().getArea_code()));
                        } else {
                            request.setSite_area("");
                        }
                        request.setIs_encrypt("0");

                        String jsonStr = JsonManage.getRequestJson(request);
                        setLoading(false);
                        HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/sitequery.json"), jsonStr,
                                new AbstractResultCallback() {

                                    @Override
                                    public void failure(String errorMsg) {
                                        // Only a failed load-more rolls back: if pageId went from
                                        // 2 to 3, it returns to 2, and a refresh or page 1 is left
                                        // as is.
                                        if (!isRefresh && pageId > 1) {
                                            --pageId;
                                        }
                                        setLoading(true);
                                        if (getActivity() != null) {
                                            ((BaseActivity) getActivity()).dismissLoading();
                                            ((BaseActivity) getActivity()).showToast("请求异常,请检查网络");
                                        }
                                    }

                                    @Override
                                    public void success(JsonObject result) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        ((BaseActivity) getActivity()).dismissLoading();
                                        siteResponse = JsonManage.getGson().fromJson(result, SitequeryResponse.class);
                                        if (siteResponse != null && siteResponse.getRlt_data() != null
                                                && siteResponse.getRlt_data().getSites().size() != 0) {
                                            pullToRefreshList.setVisibility(View.VISIBLE);
                                            emptyLayout.setVisibility(View.GONE);
                                            Log.d("transfer", isRefresh + "++isRefresh++" + siteResponse.getRlt_data().getSites());
                                            // Only a refresh clears the rows, so a load-more reply
                                            // is added after the rows already shown.
                                            if (isRefresh) {
                                                sites.clear();
                                            }
                                            Log.d("transfer", siteResponse.getRlt_data().getSites().size() + "++list++");
                                            appendSites(siteResponse.getRlt_data().getSites());
                                        } else if (((siteResponse != null && siteResponse.getRlt_data() == null) || (siteResponse != null
                                                && siteResponse.getRlt_data() != null && siteResponse.getRlt_data().getTotal() <= 0))) {
                                            // Shows the empty state with the same condition and
                                            // effect as in loadFirstPage, whatever page was asked
                                            // for.
                                            adapter.clear();
                                            pullToRefreshList.setVisibility(View.GONE);
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            tipText.setText("您还没有自提点信息");
                                        } else {
                                            // A positive total with an empty page leaves the rows
                                            // unchanged and shows the no-more-data string
                                            // resource.
                                            adapter.notifyDataSetChanged();
                                            Toast.makeText(getActivity(),
                                                    getActivity().getString(R.string.nomoredata), Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    }
                                }, 1000L);

                        ((BaseActivity) getActivity()).showLoading();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            }
        }
    };
}
