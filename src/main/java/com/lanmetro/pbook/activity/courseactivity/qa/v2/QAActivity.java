/*
 * Hosts an answer session: a ViewPager of question pages built from controller.pages and a
 * RecyclerView bar of page markers kept in step through QABarController. QAController loads data
 * and uploads answers, calling back through the QAView methods implemented here. The chosen option
 * of a page is uploaded when the user leaves it, submits from the last bar item or closes; only
 * page changes also skip an option equal to uploadedIndex. onResume consumes the static flags set
 * by the result screen, and StudyTimeTracker records the step on both pause and resume.
 */
package com.lanmetro.pbook.activity.courseactivity.qa.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.qa.QABarBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.course.qa.QABarController;
import app.course.qa.QAController;
import app.helpers.CommonUtils;
import app.stats2.StudyTimeTracker;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

public class QAActivity extends FragmentActivity implements IGxtConstants, QAController.QAView{

    @ViewInject(R.id.id_horizontalScrollView)
    public RecyclerView barRecycler;
    @ViewInject(R.id.pager)
    public ViewPager pager;
    @ViewInject(R.id.close)
    public RelativeLayout closeLayout;


    public QAPagerAdapter pagerAdapter;

    /**
     * Keeps the bar's highlighted item matched to the pager.
     */
    public QABarController presenter;

    public QAController controller;

    /**
     * Read from the "stepinfo" extra and exposed to the controller through getStepInfo.
     */
    public Stepinfo stepInfo;

    public StudyTimeTracker statTracker;

    public QABarAdapter barAdapter;
    /**
     * Handed to the controller through getBarItems, and rebuilt in place by controller.buildBar.
     */
    public List<QABarBean> barBeans = new ArrayList<>(15);
    /**
     * Holds the last selected page, so onPageSelected knows which page is being left before it
     * overwrites this.
     */
    public int currentPage= 0;

    private void initPager(){
        pagerAdapter = new QAPagerAdapter(controller.pages, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Keeps up to 8 pages on each side of the current one attached, so nearby fragments are
        // not recreated while swiping.
        pager.setOffscreenPageLimit(8);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                presenter.selectBarItem(position);

                //上传上一个页之结果（selectedIndex为-1表示未选答案）
                if(currentPage != position&& controller.pages.get(currentPage).selectedIndex!=-1){
                    if(controller.pages.get(currentPage).selectedIndex!=controller.pages.get(currentPage).uploadedIndex){
                        // Row 0 supplies the id sent with the upload, and the options follow it,
                        // so selectedIndex 2 reads models.get(3).
                        Stepmodelinfo preModelInfo = controller.pages.get(currentPage).models.get(controller.pages.get(currentPage).selectedIndex+1);
                        Stepmodelinfo modelinfo = controller.pages.get(currentPage).models.get(0);
                        Logger.log("上一个页面的选中答案 "+preModelInfo.getModel_id()+" "+preModelInfo.getModel_validity());
                        controller.uploadAnswer(preModelInfo,modelinfo.getModel_id());
                    }
                }
                // Updated only after the upload check, which must still see the page being left.
                currentPage = position;
            }
        });
    }

    private void initBarListener(){

        barAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Logger.log("点击 "+position+"个");
                    // The last bar item acts as a submit button when its type is 2; a last item of
                    // any other type does nothing.
                    if(position==barBeans.size()-1){
                        //最后一个，提交处理
                        if(barBeans.get(position).type==2){
                            controller.helper.init();
                            if(controller.pages.get(currentPage).selectedIndex!=-1){
                                Stepmodelinfo preModelInfo = controller.pages.get(currentPage).models.get(controller.pages.get(currentPage).selectedIndex+1);
                                Stepmodelinfo modelinfo = controller.pages.get(currentPage).models.get(0);
                                Logger.log("上一个页面的选中答案 "+preModelInfo.getModel_id()+" "+preModelInfo.getModel_validity());
                                // Uploads the current page's answer and submits in one controller
                                // call, so the last answer is not lost.
                                controller.uploadAndSubmit(preModelInfo,modelinfo.getModel_id());
                            }else {
                                //这是没有答案的情况
                                controller.submitAfterUpload=true;
                                controller.fetchHomework(null);
                            }
                        }
                    }else {

                        presenter.selectBarItem(position);
                        // Changing the page also fires onPageSelected, which uploads the answer of
                        // the page being left.
                        pager.setCurrentItem(position);

                    }
                }catch (Exception e){
                    // Any failure while handling the click is logged, and helper.init is called
                    // again.
                    CommonUtils.logException(e);
                    controller.helper.init();
                }

            }
        });

    }

    @Override
    public QAPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    public void setBarClickable(boolean clickablity) {
        // Enabling the bar selects the first item and redraws it; disabling it passes the
        // adapter's current selection to onBarItemClick.
        if (clickablity) {
            this.presenter.selectBarItem(0);
            barAdapter.notifyDataSetChanged();
        }else {
            this.presenter.onBarItemClick(barAdapter.selectedIndex);
        }
    }

    @Override
    public List<QABarBean> getBarItems() {
        return this.barBeans;
    }

    @Override
    public QABarController getBarController() {
        return presenter;
    }

    @Override
    public Stepinfo getStepInfo() {
        return this.stepInfo;
    }

    @Override
    public void finishStep() {

        // Rebuilds the bar beans first, then refreshes the pager.
        controller.buildBar(barBeans);

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public QABarAdapter getBarAdapter() {
        return barAdapter;
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {

        setContentView(R.layout.qa_bottombar_v2);
        ViewUtils.inject(this);
        // The presenter is set up with this view before the controller exists.
        presenter = new QABarController();

        presenter.setupBarView(this);
        statTracker = new StudyTimeTracker();

        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");

        // Created after stepInfo is read, so getStepInfo is already filled.
        controller = new QAController(this);

        controller.init();

        initBarListener();

        // initPager hands controller.pages to the adapter, so it runs after the controller has
        // been created and initialised.
        initPager();

        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With an option chosen on the current page, the controller uploads it and then
                // closes; otherwise the screen simply finishes.
                if(currentPage>=0&&controller.pages.get(currentPage).selectedIndex!=-1){
                    Stepmodelinfo preModelInfo = controller.pages.get(currentPage).models.get(controller.pages.get(currentPage).selectedIndex+1);
                    Stepmodelinfo modelinfo = controller.pages.get(currentPage).models.get(0);
                    Logger.log("上一个页面的选中答案 "+preModelInfo.getModel_id()+" "+preModelInfo.getModel_validity());
                    controller.uploadAndClose(preModelInfo,modelinfo.getModel_id());
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the recordStep call in onResume, which passes 1 instead of 2.
        statTracker.recordStep(stepInfo, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        statTracker.recordStep(stepInfo,1);

        // Set by the result screen's finish text; it is cleared first, so the next resume does not
        // finish again.
        if(QAController.loaded){
            QAController.loaded=false;
            this.finish();
        }

        // Set by a tap on a result-screen marker: the bar is rebuilt, the page is shown, and -1 is
        // restored so the jump happens only once.
        if(QAController.noIndex!=-1){
            this.controller.buildBar(this.controller.view.getBarItems());
            presenter.selectBarItem(QAController.noIndex);
            pager.setCurrentItem(QAController.noIndex);
            QAController.noIndex=-1;
        }
    }

    @Override
    public Context onGetContext() {
        return this;
    }
}
