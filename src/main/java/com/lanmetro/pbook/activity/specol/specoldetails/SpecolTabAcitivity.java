/*
 * Hosts the tabbed paper list of one special column and owns the ascending/descending sort order
 * that its tab fragments read. start packs the column id, name and optional trial flag into the
 * launching intent. initView injects the views, hands itself to SpecolTabController as its
 * callback, initialises it and wires the sort button. Tapping that button flips the order, redraws
 * its icon and refreshes only the fragment on the current page, which rebuilds its request from
 * getAscType.
 */
package com.lanmetro.pbook.activity.specol.specoldetails;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.global.UIBean;

import specoltab.SpecolTabController;

import app.helpers.CommonUtils;

public class SpecolTabAcitivity extends BaseActivity implements SpecolTabController.Callback {
    @ViewInject(R.id.pager)
    public ViewPager viewPager;
    @ViewInject(R.id.tabs)
    public PagerSlidingTabStrip tabStrip;
    public SpecolTabController controller;
    public enum AscType {asc,desc};
    private AscType ascType = AscType.asc;
    public UIBean uiBean;

    @ViewInject(R.id.header_left)
    public LinearLayout headerLeft;
    @ViewInject(R.id.header_text)
    public TextView headerText;

    public static void start(Context ctx,String codevalue,String codeName,String istrial) {
        Intent intent = new Intent(ctx, SpecolTabAcitivity.class);
        intent.putExtra("SPECOL_ID", codevalue);
        intent.putExtra("SPECOL_NAME", codeName);
        if(istrial!=null){
            intent.putExtra("SPECOL_ISTRIAL",istrial);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_specoltab);
        ViewUtils.inject(this);
        uiBean = new UIBean(getThis());
        controller = new SpecolTabController(this);
        controller.init();
        // The icon is set once here so it matches the initial asc order before any tap.
        updateSortIcon();
        uiBean.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(ascType== AscType.asc){
                        ascType= AscType.desc;
                    }else
                        ascType= AscType.asc;
                    updateSortIcon();
                    // Other tabs keep the lists they already loaded and use the new order only
                    // when they next request a page.
                    int index=controller.viewPager.getCurrentItem();
                    // The fragment is looked up in the adapter's position map. If the current page
                    // has no entry yet, the lookup yields null, the refresh call throws, and the
                    // catch only logs it.
                    SpecolTabLazyFragment item=controller.data.tabAdapter.fragments.get(index);
                    item.refresh();
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        });
    }

    private void updateSortIcon(){
        switch (ascType){
            case asc:uiBean.img(1).setImageResource(R.drawable.specol_shun);break;
            case desc:uiBean.img(1).setImageResource(R.drawable.specol_dao);break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public View onFindViewById(int id) {
        return findViewById(id);
    }

    public AscType getAscType(){
        return ascType;
    }

    /**
     * Unlike assigning the field directly, this keeps the sort icon in step with the new value.
     */
    public void setAscType(AscType ascType){
        this.ascType=ascType;
        updateSortIcon();
    }
}
