/*
 * Shows a pull-to-refresh list of recommended newspapers fetched from the server.
 * onActivityCreated finds its views through the host activity's window and wires them up: the
 * title bar opens the newspaper list, a pull reloads, and an item tap opens the detail screen with
 * that paper's id. It then makes the first request. loadRecommend sends the request, and a
 * successful response goes through onAfterNet, which picks it by request path, to
 * showRecommendList, which stops the spinner and replaces the adapter's rows. Every spinner change
 * goes through setRefreshing, which posts to the swipe layout.
 */
package com.lanmetro.pbook.activity.home.homepaper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.NewspaperListActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.home.paperecommend.Ans4PaperRecommendBean;
import com.lanmetro.pbook.bean.home.paperecommend.Ask4PaperRecommendBean;
import com.lanmetro.pbook.bean.newspaper.PaperecommendBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import java.util.List;

import app.logging.Logger;

public class FragmentHomePaper extends Fragment implements INetinfoOnlySuccessListener, SwipeRefreshLayout.OnRefreshListener, IGxtConstants {
  public RecyclerView recyclerView;
  public SwipeRefreshLayout swipeRefreshLayout;
  public PaperRecommendAdapter recommendAdapter;
  private RelativeLayout newspaperTitleLayout;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The host activity's window is searched for every view below, so setup is skipped when there
    // is no activity or the fragment is detached.
    if (getActivity() == null || !isAdded()) {
      return;
    }
    // The id must exist in the host window; findViewById returns null otherwise and the next call
    // would throw.
    newspaperTitleLayout = getActivity().findViewById(R.id.lay_title_newspaper);
    newspaperTitleLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), NewspaperListActivity.class);
        startActivity(intent);
      }
    });
    swipeRefreshLayout = getActivity().findViewById(R.id.refreshLayout);
    swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    // A pull-down calls onRefresh, which makes the same request as the first load.
    swipeRefreshLayout.setOnRefreshListener(this);

    recyclerView = getActivity().findViewById(R.id.recyclerView);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    LinearLayoutManager lm = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(lm);

    recommendAdapter = new PaperRecommendAdapter(getActivity());
    // With isFirstOnly(false), the adapter's load animation plays each time a row scrolls into
    // view, not just the first time; the adapter's startAnim override staggers the first rows.
    recommendAdapter.isFirstOnly(false);
    recommendAdapter.openLoadAnimation(1);
    recyclerView.setAdapter(recommendAdapter);
    recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's bean supplies the paper id that CommonUtils.openActivity hands to
        // LanneNoActivity.
        PaperecommendBean infoBean = (PaperecommendBean) adapter.getItem(position);
        CommonUtils.openActivity(getActivity(), LanneNoActivity.class, infoBean.getPaper_id());
      }
    });
    loadRecommend(true);
  }

  @Override
  public void onAfterNet(Response resp, Object userData) {
    // The response is routed by the request path stored in its config. Only the recommend path is
    // handled, and other paths fall through and do nothing. The cast relies on that path always
    // answering with an Ans4PaperRecommendBean.
    String strUrl = resp.config.url;
    switch (strUrl) {
      case "/readingpaper/paperrecommend.json": {
        Ans4PaperRecommendBean ans = (Ans4PaperRecommendBean) resp;
        showRecommendList(ans.getRlt_data());
      }
      break;

    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The last argument is false so the inflated view is not attached to the container; the
    // fragment manager attaches it.
    return inflater.inflate(R.layout.fragment_homepaper_v2_layout, container, false);
  }

  @Override
  public void onRefresh() {
    loadRecommend(true);
  }

  private void showRecommendList(List<PaperecommendBean> list) {
    try {
      // The response can arrive after the fragment has left its activity, so nothing is touched
      // then.
      if (getActivity() == null || !isAdded()) {
        return;
      }
      setRefreshing(false);
      // setNewData replaces the whole list, so a refresh shows fresh rows instead of appending
      // duplicates.
      recommendAdapter.setNewData(list);
      recommendAdapter.removeAllFooterView();
    } catch (Exception e) {
      Logger.e(e);
    }
  }

  /**
   * Only a true argument sends a request; false does nothing. A failed request stops the spinner
   * and shows its message.
   */
  public void loadRecommend(boolean isFirst) {
    if (isFirst) {
      setRefreshing(true);
      Ask4PaperRecommendBean ask4PaperRecommendBean = new Ask4PaperRecommendBean();
      // The callback gets the response or the error. The request tag is passed on as the userData
      // argument of onAfterNet.
      CommonUtils.NetRequester.request(ask4PaperRecommendBean, (url, resp, error, tag) -> {
        if (resp != null) {
          onAfterNet(resp, tag);
        } else {
          setRefreshing(false);
          CommonUtils.netErrorHandler.handleError(error);
        }
      });
    }
  }

  public void setRefreshing(final boolean isRefreshing) {
    // Posting defers the change to the swipe layout's UI-thread queue. It then takes effect even
    // when called during setup before the first layout, or from a network callback.
    swipeRefreshLayout.post(new Runnable() {
      @Override
      public void run() {
        swipeRefreshLayout.setRefreshing(isRefreshing);
      }
    });
  }

  @Override
  public void onResume() {
    // Nothing is reloaded on resume. The list changes only on the first load and on a pull.
    super.onResume();
  }
}
