/*
 * Sends network requests through the shared model cache, with itself as the listener, and routes
 * each answer into its own StepDataHolder. onAfterNet maps the answering URL to a result key and
 * stores the answer in the holder by its runtime class. It then tells the DataCallback that the
 * key is ready, and callers read the stored values back with getData. loadStepFromIntent must run
 * before loadStepModel, because the step id is read from the stored Stepinfo.
 */
package app.course.step;

import android.app.Activity;

import com.lanmetro.pbook.activity.courseactivity.coursestep2.IDAA;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.home.radio.Ask4FMBean;
import com.lanmetro.pbook.bean.home.radio.Ask4PaperFmListBean;
import com.lanmetro.pbook.bean.home.radio.Ask4StarpaperBean;
import com.lanmetro.pbook.bean.request.BannerlistRequest;
import com.lanmetro.pbook.bean.request.NewspaperListRequest;
import com.lanmetro.pbook.bean.request.PaperclassRequest;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

/**
 * Listens for net request answers from the server.
 * Checks and extracts data models from the answers.
 */
public class StepDataController implements INetinfo2Listener, IDAA, IGxtConstants {
    /**
     * Called only after a recognised, error-free answer has been stored. In the calls made here,
     * success is always true and outExtra is always null.
     */
    public interface DataCallback {
        void onDataReady(boolean success, String resultKey, String outExtra);
    }
    public Activity activity;
    public DataCallback callback;
    public StepDataHolder dataHolder;
    /**
     * Each controller builds its own holder, so answers stored by one controller never appear in
     * another.
     */
    public StepDataController(Activity activity, DataCallback callback) {
        this.activity = activity;
        dataHolder = new StepDataHolder();
        this.callback = callback;
    }

    public void loadBanner() {
        CommonUtils.modelCache.request(new BannerlistRequest(), this);
    }
    /**
     * Asks for paper classes of both belong values "3" and "4", sent together as one comma-joined
     * string.
     */
    public void loadPaperClass() {
        PaperclassRequest params = new PaperclassRequest();
        params.setPaper_belong("3,4");
        CommonUtils.modelCache.request(params, this);
    }
    public void loadFmList() {
        Ask4FMBean params1 = new Ask4FMBean();
        params1.setIs_encrypt("1");
        CommonUtils.modelCache.request(params1, this);
    }
    public void loadPaperFmList(int pageId, String paperType) {
        Ask4PaperFmListBean params = new Ask4PaperFmListBean();
        params.setPage_id(pageId);
        params.setPaper_type(paperType);
        CommonUtils.modelCache.request(params, this);
    }
    /**
     * paperBelong is optional: when it is null or has no text, the request's paper_belong stays
     * unset.
     */
    public void loadNewspaperList(int paperId, String paperBelong) {
        NewspaperListRequest params = new NewspaperListRequest();
        params.setPage_id(paperId);
        if (CommonUtils.hasText(paperBelong)) {
            params.setPaper_belong(paperBelong);
        }
        CommonUtils.modelCache.request(params, this);
    }
    public void loadStarPaper() {
        CommonUtils.modelCache.request(new Ask4StarpaperBean(), this);
    }
    // load para from intent
    public void loadStepFromIntent() {
        // If the intent has no "stepinfo" extra, the holder is left as it is, and "stepid" later
        // reads null.
        if (activity.getIntent().hasExtra("stepinfo")) {
            dataHolder.setValue(activity.getIntent().getSerializableExtra("stepinfo"));
        }
    }
    /**
     * Relies on loadStepFromIntent having stored a Stepinfo; otherwise getValue("stepid") is null
     * and the request goes out with a null step id.
     */
    public void loadStepModel() {
        Ask4Stepmodel params = new Ask4Stepmodel();
        params.setStep_id( (String) dataHolder.getValue("stepid") );
        CommonUtils.modelCache.request(params, this);
    }
    /**
     * Reads stored answers and derived values by key; StepDataHolder.getValue decides which keys
     * resolve.
     */
    public Object getData(String key) {
        return dataHolder.getValue(key);
    }
    /**
     * Handles every answer for requests sent with this listener, on success and on error.
     */
    @Override
    public void onAfterNet(String url, Response dataAns, NetErrorBean errorBean, Object outExtra) {
        try {
            // Answers that arrive after the activity has gone are dropped before any toast or
            // callback can touch it.
            if (!CommonUtils.appHelper.isActivityAlive(activity)) {
                return;
            }
            // "-1" means "no key": an answer left with this key is neither stored nor reported.
            String resultKey = "-1";
            // On error only the message is shown and the callback is not called, so callers get no
            // signal for failed requests.
            if (errorBean!=null) {
                CommonUtils.showShortToast(errorBean.msg);
            }
            else {
                // Example: an answer from "/readingpaper/fmlist.json" gets the key
                // "Daa_Paper_FM_list". StepDataHolder maps that same key to Ans4PaperFmListBean,
                // so getData finds the answer.
                switch (url) {
                    case "/banner/bannerlist.json":
                        resultKey = "Daa_BannerList";
                        break;
                    case "/readingpaper/starpaper.json":
                        resultKey = "Daa_Starpaper_Paper";
                        break;
                    case "/readingpaper/fm.json":
                        resultKey = "Daa_Fm_Paper";
                        break;
                    case "/course/stepmodel.json":
                        resultKey = "Daa_Stepmodel";
                        break;
                    case "/readingpaper/paperlist.json":
                        resultKey = "Daa_NewsPaper_list";
                        break;
                    case "/readingpaper/paperclassinfo.json":
                        resultKey = "Daa_PaperClass_list";
                        break;
                    case "/readingpaper/fmlist.json":
                        resultKey = "Daa_Paper_FM_list";
                        break;
                    // The hot course key depends on outExtra: "1" selects the English key and
                    // "2,7" the child key. Null or any other value keeps "-1", so the answer is
                    // dropped.
                    case "/V3/course/hotcourselist.json":
                        if (outExtra != null) {
                            // Assumes outExtra is a String for this URL; any other type throws
                            // ClassCastException, which the catch below handles.
                            String callTypeStr = (String) outExtra;
                            if (callTypeStr.equals("1")) {
                                resultKey = EDAA.V5_HotCourse_English.name();
                            }
                            if (callTypeStr.equals("2,7")) {
                                resultKey = EDAA.V5_HotCourse_Child.name();
                            }
                        }
                        break;
                }
                // setValue places the answer by its exact runtime class. If no holder field
                // matches that class, the answer is not stored, but the callback still fires.
                if (!resultKey.equals("-1")) {
                    dataHolder.setValue(dataAns);
                    callback.onDataReady(true, resultKey, null);
                }
            }
        } catch (Exception ex) {
            // Any exception here, including one thrown by the callback, is logged and shown as a
            // generic toast instead of reaching the network layer.
            CommonUtils.logException(ex);
            CommonUtils.showShortToast("error get net data");
        }
    }
}
