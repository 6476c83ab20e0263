/*
 * An activity that loads the step models for the Stepinfo passed in its intent, turns them into
 * DragPageBean pages and hands them to a DragPagePresenter that drives the pager. onCreate injects
 * views and creates the loading helper, network doer and presenter, then requests
 * "/course/stepmodel.json" with the step id. onSuccessAfterNet groups the returned models by
 * model_group, buckets the groups by model_group / 100, builds one page for each bucket holding
 * exactly four groups, and asks the presenter to refresh. The presenter reads back the pages, the
 * three su image views, the pager and the fragment manager through the Host getters. Study time is
 * recorded through StudyTimeTracker in onResume and onPause.
 */
package com.lanmetro.pbook.activity.courseactivity.dragpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import presenter.DragPagePresenter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.course.dragpage.DragPageBean;
import com.lanmetro.pbook.bean.course.dragpage.DragPageItemBean;
import com.lanmetro.pbook.bean.homeguideview.HomeGuideCacheBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util.AppCache;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.stats2.StudyTimeTracker;

import app.course.ui.LoadingHelper;

public class DragPageActivity extends FragmentActivity
  implements IGxtConstants, INetinfoListener, DragPagePresenter.Host {

  @ViewInject(R.id.closesu)
  public ImageView closeSuImage;
  @ViewInject(R.id.leftsu)
  public ImageView leftSuImage;
  @ViewInject(R.id.centersu)
  public ImageView centerSuImage;
  @ViewInject(R.id.rightsu)
  public ImageView rightSuImage;

  /**
   * Created at the end of onCreate, which always runs before the first onResume uses it.
   */
  public StudyTimeTracker studyRecorder;

  /**
   * buildPages clears and refills this same instance, so the reference the presenter gets from
   * getDragPageBeans stays valid across refreshes.
   */
  public List<DragPageBean> dragPageBeans = new ArrayList<DragPageBean>(5);
  @ViewInject(R.id.pager)
  public NoScrollViewPager pager;
  public DragPagePresenter dragPagePresenter;
  //使用此数据完成记录学习进度
  private Stepinfo stepInfo;
  public NetAskAnsDoer netAskAnsDoer;
  public LoadingHelper progressHelper;
  //从接口获取的step信息
  private Ans4Stepmodel stepModelAnswer;

  /**
   * Broadcasts the guide request when no cache entry exists or its drag-page flag is false. This
   * method does not set the flag itself.
   */
  private void showGuideIfNeeded() {
    HomeGuideCacheBean bean = AppCache.getHomeGuide();
    if(bean == null || bean.getDragPageOpen() == false) {
      Intent intent = new Intent();
      intent.setAction("com.huisharing.pbook.intent.INTENT_TYPE_BGM_GUIDEVIEW");
      intent.putExtra("HOMEGUIDEVIEW_INTENT_TYPE", "HOMEGUIDEVIEW_DRAGPAGE");
      sendBroadcast(intent);
    }
  }

  private DragPageItemBean createItemBean(String audio, String pic, String txt) {
    DragPageItemBean data = new DragPageItemBean();
    data.setAudio(audio);
    data.setPic(pic);
    data.setTxt(txt);
    return data;
  }

  /**
   * 按model_group把数据分组,保持首次出现的顺序
   */
  private List<List<Stepmodelinfo>> groupByModelGroup(List<Stepmodelinfo> datas) {
    // Maps each model_group to its index in ret. For example, input groups A, B, A become [[A1,
    // A3], [B2]], with group order following first appearance.
    List<List<Stepmodelinfo>> ret = new ArrayList<List<Stepmodelinfo>>();
    Map<String, Integer> group = new HashMap<String, Integer>();
    for (int i = 0; i < datas.size(); ++i) {
      Stepmodelinfo data = datas.get(i);
      if (group.containsKey(data.getModel_group())) {
        ret.get(group.get(data.getModel_group())).add(data);
      } else {
        group.put(data.getModel_group(), ret.size());
        List<Stepmodelinfo> it = new ArrayList<Stepmodelinfo>();
        it.add(data);
        ret.add(it);
      }
    }
    return ret;
  }

  private void buildPages(List<List<Stepmodelinfo>> groups) {
    dragPageBeans.clear();
    /**
     * 按model_group/100分桶,桶内恰好4组时组成一页
     */
    Map<String, List<List<Stepmodelinfo>>> map =
      new TreeMap<String, List<List<Stepmodelinfo>>>(new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
          return Integer.valueOf(a).compareTo(Integer.valueOf(b));
        }
      });
    for (List<Stepmodelinfo> group : groups) {
      // Integer division gives the bucket: groups "1201" through "1204" all land in bucket "12".
      // Within a bucket, groups keep the order of the server response.
      String bucket = String.valueOf(Integer.parseInt(group.get(0).getModel_group()) / 100);
      if (map.containsKey(bucket)) {
        map.get(bucket).add(group);
      } else {
        List<List<Stepmodelinfo>> stepmodelinfos =
          new ArrayList<List<Stepmodelinfo>>();
        stepmodelinfos.add(group);
        map.put(bucket, stepmodelinfos);
      }
    }
    for (Map.Entry<String, List<List<Stepmodelinfo>>> entry : map.entrySet()) {
      List<List<Stepmodelinfo>> infos = entry.getValue();
      // Buckets with any other number of groups are skipped. Group 0 supplies the background
      // picture, groups 1 and 2 must each hold at least three items (two parts and an image), and
      // group 3 supplies the combined image.
      if (infos.size() == 4) {
        DragPageBean bean = new DragPageBean();
        Stepmodelinfo step = infos.get(0).get(0);
        bean.bgimg = step.getModel_pic();

        step = infos.get(1).get(0);
        bean.one_1 = createItemBean(step.getModel_audio(), step.getModel_pic(), step.getModel_text());
        step = infos.get(1).get(1);
        bean.one_2 = createItemBean(step.getModel_audio(), step.getModel_pic(), step.getModel_text());
        step = infos.get(1).get(2);
        bean.one_img = createItemBean(step.getModel_audio(), step.getModel_pic(), step.getModel_text());


        step = infos.get(2).get(0);
        bean.two_1 = createItemBean(step.getModel_audio(), step.getModel_pic(), step.getModel_text());
        step = infos.get(2).get(1);
        bean.two_2 = createItemBean(step.getModel_audio(), step.getModel_pic(), step.getModel_text());
        step = infos.get(2).get(2);
        bean.two_img = createItemBean(step.getModel_audio(), step.getModel_pic(), step.getModel_text());

        step = infos.get(3).get(0);
        bean.all_img = createItemBean(step.getModel_audio(), step.getModel_pic(), step.getModel_text());

        bean.stepinfo = stepInfo;
        dragPageBeans.add(bean);
      }
    }

    // Called even when no bucket produced a page, so the presenter sees an empty list.
    dragPagePresenter.refresh();
  }

  /**
   * The step id is the only request argument. The loading indicator shown here is dismissed in
   * both the success and the failure callback.
   */
  private void requestStepModels() {
    List<Object> args = new ArrayList<Object>();
    args.add(stepInfo.getStep_id());
    progressHelper.show();
    netAskAnsDoer.netInfo(args, "/course/stepmodel.json");
  }

  public void saveProgress() {
    // Paired with resumeRecording. The step is recorded with code 2 on pause and code 1 on resume.
    studyRecorder.recordStep(stepInfo, 2);
  }

  public void resumeRecording() {
    studyRecorder.recordStep(stepInfo, 1);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dragpage_layout);
    ViewUtils.inject(this);

    closeSuImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    progressHelper = new LoadingHelper(this);
    netAskAnsDoer = new NetAskAnsDoer(this);

    // Must be read before requestStepModels, which calls getStep_id on it.
    stepInfo = (Stepinfo) getIntent()
      .getSerializableExtra("stepinfo");
    //阻止滚动
    pager.setNoScroll(true);
    // The presenter is created and initialised before the request, so buildPages can call refresh
    // on it when the response arrives.
    dragPagePresenter = new DragPagePresenter(this);
    dragPagePresenter.init();
    requestStepModels();

    studyRecorder = new StudyTimeTracker();
    showGuideIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onSuccessAfterNet(String urlPath, Object result, Object extra) {
    // Dismissed for every url before the path is checked.
    progressHelper.dismiss();
    switch (urlPath) {
      case "/course/stepmodel.json":
        stepModelAnswer = (Ans4Stepmodel) result;
        // A null or empty response leaves the existing pages unchanged and skips refresh.
        if (stepModelAnswer != null
          && stepModelAnswer.getRlt_data() != null
          && stepModelAnswer.getRlt_data().size() > 0) {
          List<Stepmodelinfo> infos = stepModelAnswer.getRlt_data();
          List<List<Stepmodelinfo>> groups = groupByModelGroup(infos);
          buildPages(groups);
        }
        break;
    }
  }

  @Override
  public void onFailuerAfterNet(String urlPath, String strMsg,
                                String rlt_code, Object extra) {
    // On failure only the loading indicator is hidden, and no pages are built.
    progressHelper.dismiss();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Recording is saved on every pause and restarted in onResume, so the two callbacks bracket
    // each visible period.
    saveProgress();
  }

  @Override
  public void onResume() {
    super.onResume();
    resumeRecording();
  }

  @Override
  public List<DragPageBean> getDragPageBeans() {
    return dragPageBeans;
  }

  @Override
  public ImageView getLeftSuImage() {
    return leftSuImage;
  }

  @Override
  public ImageView getCenterSuImage() {
    return centerSuImage;
  }

  @Override
  public ImageView getRightSuImage() {
    return rightSuImage;
  }

  @Override
  public ViewPager getPager() {
    return pager;
  }

  @Override
  public FragmentManager getHostFragmentManager() {
    return getSupportFragmentManager();
  }

  @Override
  public Context onGetContext() {
    return this;
  }
}
