/*
 * Presents a purchase dialog that lists a course's packages, lets the user pick one, and starts
 * the purchase through CoursePurchaseDoer. initView reads the course details from the intent,
 * preselects the cheapest package, and shows its price next to a struck-through list price.
 * Tapping another row moves the single selected flag and updates both prices. The presenter reads
 * the chosen package and the course data back through getCoursePackage and getCourseRltData. The
 * confirm button is guarded by the clickable flag, which the inner Handler restores 300 ms after
 * each accepted tap.
 */
package com.lanmetro.pbook.activity.courseactivity.coursedetails;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.bean.course.CoursedetailsRltData;
import com.lanmetro.pbook.widget.NoScrollListView;

import app.ui.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.stats.StatisHelper;

import app.logging.Logger;

import app.listener.OnSingleClickListener;

import app.course.detail.CourseBuyDoer;
import app.course.detail.CourseBuyListener;
import app.course.detail.CoursePurchaseDoer;

public class CoursedetailsSureDialogAcitivy extends BaseActivity implements CourseBuyListener
{
  @ViewInject(R.id.close)
  private RelativeLayout closeView;
  @ViewInject(R.id.list_view)
  private NoScrollListView listView;
  @ViewInject(R.id.money)
  private TextView priceView;
  @ViewInject(R.id.originalprice)
  private TextView originalPriceView;
  @ViewInject(R.id.btn_sure)
  private TextView sureButton;
  public List<Courepackage> packages = new ArrayList<>(5);
  public PackageAdapter adapter;
  public CoursePurchaseDoer presenter;
  /**
   * Index of the selected package in packages; it stays -1 if no cheapest package index is found.
   */
  public int selectedIndex = -1;
  private Ans4Coursedetails detail;

  public static final String ENTRY_KEY = "INTENT_TYPE_ENTRY";

  @Override
  public void initView()
  {
    setContentView(R.layout.activity_coursedetails_suredialog_layout);
    com.lidroid.xutils.ViewUtils.inject(this);
    // The presenter is created before the intent check, so it exists even when the screen has no
    // details and returns early.
    presenter = new CoursePurchaseDoer(this);
    if (getIntent().hasExtra(ENTRY_KEY))
    {
      detail = (Ans4Coursedetails) getIntent().getSerializableExtra(ENTRY_KEY);
    }
    // Without details nothing is wired up: no prices, list or button listeners are set.
    if (detail == null)
    {
      return;
    }
    sureButton.setOnClickListener(new OnSingleClickListener()
    {
      @Override
      public void onSingleClick(View v)
      {
        // A second guard on top of OnSingleClickListener: a tap while clickable is false is only
        // logged, while an accepted tap clears the flag and schedules message 1 to restore it
        // after 300 ms.
        if (!clickable)
        {
          Logger.info("检测到重复点击了");
          return;
        } else
        {
          clickable = false;
          handler.sendEmptyMessageDelayed(1, 300);
        }
        initPresenter();
      }
    });
    // The header prices start from the cheapest package, which matches the row preselected below.
    Courepackage pack = CourseBuyDoer.getMinPricePackage(detail.getRlt_data().getPackagelist());
    // The list price is hidden with INVISIBLE, which keeps its space, when it equals the selling
    // price; the two values are compared with equals.
    if (pack.getPackage_price().equals(pack.getPackage_listprice()))
    {
      originalPriceView.setVisibility(View.INVISIBLE);
    } else
    {
      originalPriceView.setVisibility(View.VISIBLE);
    }
    //获取后台给的价格数据
    String pricenum = StatisHelper.percentToDecimalString(pack.getPackage_price());
    priceView.setText(pricenum);
    originalPriceView.setText("￥" + StatisHelper.percentToDecimalString(pack.getPackage_listprice()));
    // Setting these flags draws the list price struck through and anti-aliased, replacing any
    // other paint flags on that view.
    originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    closeView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        finish();
      }
    });

    adapter = new PackageAdapter(this, R.layout.coursedetails_surebuy_item_layout, packages);
    listView.setAdapter(adapter);
    // The list is cleared and refilled from the details so the adapter, which holds this same
    // list, shows exactly the course's packages.
    packages.clear();
    packages.addAll(detail.getRlt_data().getPackagelist());
    int index = CourseBuyDoer.getMinPricePackageIndex(packages);
    if (index != -1)
    {
      selectedIndex = index;
      // Marks the preselected row so setConvert draws it in the highlighted style.
      packages.get(index).setIsonclick(true);
    }
    adapter.notifyDataSetChanged();
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        TextView packageinfoView = view.findViewById(R.id.packageinfo);
        // lastpack is the row selected before this tap. If the tap hits the same package id, only
        // the index is reassigned; otherwise the old row is unmarked. Example: with row 0
        // selected, tapping row 2 sets row 2's flag, clears row 0's, sets selectedIndex to 2 and
        // redraws the list.
        Courepackage lastpack = adapter.getItem(selectedIndex);
        Courepackage currentpack = adapter.getItem(position);
        if (currentpack.getPackage_price().equals(currentpack.getPackage_listprice()))
        {
          originalPriceView.setVisibility(View.INVISIBLE);
        } else
        {
          originalPriceView.setVisibility(View.VISIBLE);
        }
        priceView.setText(StatisHelper.percentToDecimalString(currentpack.getPackage_price()));
        originalPriceView.setText("￥" + StatisHelper.percentToDecimalString(currentpack.getPackage_listprice()));
        if (currentpack.getPackage_id().equals(lastpack.getPackage_id()))
        {
          currentpack.setIsonclick(true);
          selectedIndex = position;
        } else
        {
          int color = Color.parseColor("#585858");
          currentpack.setIsonclick(true);
          lastpack.setIsonclick(false);
          selectedIndex = position;
        }
        adapter.notifyDataSetChanged();
      }
    });
  }

  private boolean clickable = true;

  private void initPresenter()
  {
    presenter.init();
  }

  public class PackageAdapter extends MyBaseAdapter<Courepackage>
  {

    public PackageAdapter(Context mContext, int itemLayoutId, List<Courepackage> items)
    {
      super(mContext, itemLayoutId, items);
    }

    @Override
    public void setConvert(ViewHolder helper, Courepackage item)
    {
      // A selected package gets white text on the buy shape, and any other gets grey #585858 text
      // on the plain shape; the flag is read from the item on every bind.
      TextView packageinfoView = (TextView) helper.findView(R.id.packageinfo);
      helper.setCharSequence(R.id.packageinfo, item.getPackage_name());
      if (item.isonclick())
      {
        int color = Color.parseColor("#ffffff");
        packageinfoView.setTextColor(color);
        packageinfoView.setBackgroundResource(R.drawable.coursedetails_buytry_buy_styleshape);
      } else
      {
        int color = Color.parseColor("#585858");
        packageinfoView.setTextColor(color);
        packageinfoView.setBackgroundResource(R.drawable.coursedetails_surebuy_styleshape);
      }
    }
  }

  /**
   * Handles message 1 from the confirm button and re-enables clicks.
   */
  private Handler handler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      switch (msg.what)
      {
        case 1:
          try
          {
            clickable = true;
          } catch (Exception e)
          {
            Logger.error(e);
          }
          break;
      }
    }
  };

  @Override
  public Courepackage getCoursePackage()
  {
    // Returns the package at selectedIndex, the row the user last marked, for the presenter to
    // purchase.
    return adapter.getItem(selectedIndex);
  }

  @Override
  public CoursedetailsRltData getCourseRltData()
  {
    // Null when the screen was opened without details.
    if (detail == null) return null;
    return detail.getRlt_data();
  }

  @Override
  public void onPause()
  {
    // Passing 0, 0 removes the transition animation when the screen leaves.
    overridePendingTransition(0, 0);
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Either the syncing or the uploading flag closes the dialog when it returns to the
    // foreground.
    if (StatisHelper.syncing)
    {
      finish();
    }
    if (StatisHelper.uploading)
    {
      finish();
    }
  }

  @Override
  public void handleMessage(Message msg)
  {

  }

  @Override
  public android.content.Context onGetContext()
  {
    // Supplies this activity as the Context the presenter works with.
    return this;
  }

  @Override
  public void refresh()
  {

  }
}
