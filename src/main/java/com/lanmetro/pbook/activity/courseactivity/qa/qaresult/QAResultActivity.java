/*
 * Shows the outcome of a question-and-answer exercise from the homework answers and the step model
 * passed in the launching intent. The model rows are grouped into pages, and the pages whose
 * chosen row is not marked "0" are counted. That count drives the score images, the hint and a
 * horizontal bar of green or red page markers. Tapping a marker stores its position in
 * QAController.noIndex, and the finish text sets QAController.loaded; QAActivity reads both static
 * flags in onResume. Every image is resolved by name, so drawables named with page numbers and
 * counts must exist.
 */
package com.lanmetro.pbook.activity.courseactivity.qa.qaresult;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.qa.QABarAdapter;
import com.lanmetro.pbook.activity.courseactivity.qa.QabarScrollView;
import com.lanmetro.pbook.bean.activity.qa.QABarBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import app.course.qa.QAController;
import utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.Logger;

import com.bumptech.glide.Glide;

public class QAResultActivity extends BaseActivity{

    @ViewInject(R.id.rimg1)
    public ImageView scoreImage;//正误
    @ViewInject(R.id.rimg3)
    public ImageView totalImage;//总
    @ViewInject(R.id.img2)
    public ImageView gradeImage;//合格

    @ViewInject(R.id.finishtxt)
    public TextView finishText;
    @ViewInject(R.id.hintxt)
    public TextView hintText;
    @ViewInject(R.id.t2)
    public TextView correctCountText;//正确数量

    @ViewInject(R.id.left_img)
    public ImageView leftImage;

    @ViewInject(R.id.id_horizontalScrollView)
    public QabarScrollView barScrollView;
    private QABarAdapter barAdapter;
    public List<QABarBean> barBeans = new ArrayList<>(15);

    /**
     * Read from the "modelinfo" extra in initView; its rows are the raw input to
     * groupByModelGroup.
     */
    public Ans4Stepmodel stepModel;
    /**
     * Read from the "homework" extra; the size of its list is taken as the total number of
     * questions.
     */
    public Ans4Gethomework homework;

    /**
     * Each inner list holds the rows sharing one model_group, and the first row of each list
     * stands for that page's question.
     */
    public List<List<Stepmodelinfo>> groupedSteps;

    /**
     * Recomputed from zero by every buildBars call, then reused for the score image, the text and
     * the all-correct check.
     */
    public int correctCount = 0;

    /**
     * 按 model_group 分组，保持首次出现的顺序
     */
    private List<List<Stepmodelinfo>> groupByModelGroup(List<Stepmodelinfo> modelinfos){
        // The map records where each group key sits in groups, so later rows join their group with
        // one lookup; keys A, B, A give [[A1, A2], [B1]].
        List<List<Stepmodelinfo>> groups = new ArrayList<>();
        Map<String,Integer> indexs = new HashMap<>();
        for(int i = 0; i<modelinfos.size(); i++){
            Stepmodelinfo modelinfo = modelinfos.get(i);
            if(indexs.containsKey(modelinfo.getModel_group())){
                int index = indexs.get(modelinfo.getModel_group());
                List<Stepmodelinfo> theGroup = groups.get(index);
                theGroup.add(modelinfo);
            }else {
                indexs.put(modelinfo.getModel_group(),groups.size());
                List<Stepmodelinfo> theGroup = new ArrayList<>();
                theGroup.add(modelinfo);
                groups.add(theGroup);
            }
        }
        return groups;
    }

    /**
     * For each page, the first row's model_id finds the matching homework entry, whose
     * homework_desc holds the model_id of the chosen row. With validities "1", "0", "1" this gives
     * correctCount 2 and the drawables qabar_green_1, qabar_red_2 and qabar_green_3.
     */
    private void buildBars(){

        barBeans.clear();
        Logger.log("页数 "+groupedSteps.size());
        // Reset here so that calling this again does not add to an earlier count.
        correctCount = 0;
        for(int i=0; i<groupedSteps.size();i++){
            QABarBean bean = new QABarBean();
            bean.selecType = 6;
            bean.type = 1;
            Stepmodelinfo model = groupedSteps.get(i).get(0);
            // Drawable names count pages from one, while bean.index stays zero-based.
            int pageNo = i + 1;
            Logger.log("页数指标 "+pageNo);
            Gethomeworkinfo homeworkinfo = findHomeworkInfoByModelId(model.getModel_id());
            Stepmodelinfo userAns = null;

            // Searches only within this page's rows for the row whose id equals the recorded
            // answer.
            for(Stepmodelinfo modelinfo: groupedSteps.get(i)){
                if(modelinfo.getModel_id().equals(homeworkinfo.getHomework_desc())){
                    userAns = modelinfo;
                    break;
                }
            }

            //"0"表示答错
            if(!userAns.getModel_validity().equals("0")){
                correctCount++;
                bean.resId = getDrawableId("qabar_green_"+pageNo);
            }else {
                bean.resId = getDrawableId("qabar_red_"+pageNo);
            }

            bean.index = i;
            barBeans.add(bean);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.qa_result);
        // Injection must follow setContentView, because the annotated fields are looked up in the
        // layout it inflates.
        ViewUtils.inject(this);

        homework = (Ans4Gethomework) this.getIntent().getSerializableExtra("homework");
        stepModel = (Ans4Stepmodel) getIntent().getSerializableExtra("modelinfo");

        // Example: five homework entries select "qabar_result_gray_5".
        totalImage.setImageResource(getDrawableId("qabar_result_gray_" + homework.getRlt_data().getList().size()));

        // buildBars must run before the score image is set, because it produces correctCount.
        groupedSteps = groupByModelGroup(stepModel.getRlt_data());
        //检查正确性
        buildBars();


        scoreImage.setImageResource(getDrawableId("qabar_result_gray_" + correctCount));
        correctCountText.setText(String.valueOf(correctCount));//正确数量

        // Zero correct shows a static image; any other count loads an animated GIF through Glide,
        // caching the source data on disk.
        if(correctCount == 0){
            gradeImage.setImageResource(R.drawable.qa_rlt_fail);

        }else {
            Glide.with(QAResultActivity.this).load(R.drawable.qa_rlt_gg).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(gradeImage);
        }

        // The count is compared with the number of homework entries, not with the number of
        // grouped pages.
        if(correctCount != homework.getRlt_data().getList().size()){
            hintText.setText("点击红色错题，返回重新答题");
        }else{
            hintText.setText("恭喜你，全部答对了");
            ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.class_select);
            // The drawable is wrapped so that DrawableCompat can apply the class_select tint list
            // to the score image.
            Drawable drawable = DrawableCompat.wrap(scoreImage.getDrawable());
            DrawableCompat.setTintList(drawable, colorStateList);
            scoreImage.setImageDrawable(drawable);
        }

        barAdapter = new QABarAdapter(this,R.layout.qa_bar_item, barBeans);

        barScrollView.setOnItemClickListener(new QabarScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Logger.log("点击 "+position+"个");

                // QAActivity.onResume jumps to this page, then resets noIndex to -1.
                QAController.noIndex=position;
                finish();
            }
        });

        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without touching either flag, so QAActivity resumes on its current page.
                finish();
            }
        });

        finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QAActivity.onResume sees this flag, clears it and finishes as well.
                QAController.loaded=true;
                finish();
            }
        });

        // The item count is passed alongside the adapter, taken after buildBars has filled
        // barBeans.
        barScrollView.setAdapter(barAdapter,barBeans.size());

        barAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first entry whose model_id equals modelId, by linear search. It returns null
     * when the homework, its data or its list is missing or empty, or when nothing matches.
     */
    public Gethomeworkinfo findHomeworkInfoByModelId(String modelId){
        if(homework==null || homework.getRlt_data()==null || ListUtils.isListEmpty(homework.getRlt_data().getList())){
            return null;
        }
        for(int i =0;i<homework.getRlt_data().getList().size();i++){
            if(homework.getRlt_data().getList().get(i).getModel_id().equals(modelId)){
                return homework.getRlt_data().getList().get(i);
            }
        }
        return null;
    }

    //获取图片ID
    public int getDrawableId(String drawableName){
        // Looks the name up at runtime and returns 0 when no drawable of that name exists in this
        // package.
        return getResources().getIdentifier(drawableName, "drawable", getPackageName());
    }
}
