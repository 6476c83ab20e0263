/*
 * Keeps the state of the syllable step in the activity's shared DataBean, whose objMap holds
 * values and whose linkedMap records which keys depend on which. The constructor loads the step
 * info from the intent. getValue and putValue then read and write objMap, and putValue notifies
 * the activity's button bar when a simple value changes. While dataHelper is enabled it takes over
 * reads, and postRequest can claim requests. onDataChanged sends the step model request. fillPages
 * turns the answer into one DataBean per page, splitting each text into plain and bracketed target
 * words and tagging the targets with syllable types.
 */
package app.syllable3;

import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.syllable.SyllableItemBean;
import com.lanmetro.pbook.bean.activity.syllable.SyllableNetItemBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;
import app.syllable.SyllableDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SyllablePresenter implements DataKeys {
    public SyllableActivity activity;

    //数据集
    public DataBean data;

    //数据辅助处理，开启时由它接管取值与请求
    public SyllableDataManager dataHelper;

    //构造函数
    public SyllablePresenter(SyllableActivity activity) {
        this.activity = activity;
        // data has to be assigned before initStepInfo runs, because that method writes into
        // data.objMap.
        this.data = activity.flowBean;
        dataHelper = new SyllableDataManager(false, activity);

        initStepInfo();
    }

    /**
     * A null against a non-null value gives false, and two nulls give true. When value2 is a
     * String the values are compared with equals; everything else, including boxed numbers and
     * Booleans, is compared by reference.
     */
    private boolean isSameValue(Object value1, Object value2) {
        if (value1 == null && value2 != null) {
            return false;
        } else if (value2 instanceof String) {
            return value1.equals(value2);
        } else if (value1 == value2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 拉取stepmodel数据
     */
    private void requestStepModel(String key, ResultCallback callback) {
        //注意：这里跑一下前提条件，但不做其他流转处理
        boolean isPrefixLack = this.checkPrerequisites(DataKeys.stepModelKey, DataKeys.stepIdKey);

        if (isPrefixLack) {
            Ask4Stepmodel stepmodel = new Ask4Stepmodel();
            stepmodel.setStep_type("24");
            // Reads the step id through getValue, which on the normal path derives it from the
            // stored Stepinfo.
            stepmodel.setStep_id((String) getValue(DataKeys.stepIdKey));

            INetinfo2Listener stepmodelListener = new INetinfo2Listener() {
                @Override
                public void onAfterNet(String errorId, Response response, NetErrorBean html, Object model) {
                    // If the network error is shown, the callback is skipped entirely. Otherwise
                    // it always receives true and the raw Response.
                    if (CommonUtils.modelCache.showNetError(html)) {
                        return;
                    }
                    callback.onResult(true, response);
                }
            };

            CommonUtils.modelCache.request(stepmodel, stepmodelListener);
        }
    }

    /**
     * 取stepId
     */
    private String getStepId() {

        // Returns "" when stepIdKey is absent from objMap or stepInfoKey is missing. Otherwise it
        // reads the id from the Stepinfo and caches it under stepIdKey.
        boolean isPrefixLack = this.checkPrerequisites(DataKeys.stepIdKey, DataKeys.stepInfoKey);
        if (isPrefixLack) {
            return "";
        } else {
            Stepinfo stepinfo = getValue(DataKeys.stepInfoKey);

            String stepId = stepinfo.getStep_id();
            data.objMap.put(DataKeys.stepIdKey, stepId);

            return stepId;
        }
    }

    //匹配方括号
    public static List<String> extractBrackets(String input) {
        List<String> brackets = new ArrayList<>();
        Pattern pattern = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            String bracket = matcher.group();
            brackets.add(bracket.substring(1, bracket.length() - 1)); // Remove the brackets
        }

        return brackets;
    }


    /**
     * 拆分单词
     */
    private List<SyllableItemBean> splitWords(String originalText) {
        List<SyllableItemBean> result = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < originalText.length(); i++) {
            char ch = originalText.charAt(i);
            if (ch == '[') {
                if (!CommonUtils.isBlank(buffer.toString())) {
                    System.out.println(buffer.toString() + " ---> 普通单词");
                    SyllableItemBean itemBean = new SyllableItemBean();
                    itemBean.setFiltered(false);
                    itemBean.setWord(buffer.toString());
                    result.add(itemBean);
                }

                // The buffer is reset at every bracket, whether or not the segment before it was
                // kept.
                buffer = new StringBuffer();
            } else if (ch == ']') {
                if (!CommonUtils.isBlank(buffer.toString())) {
                    System.out.println(buffer.toString() + " ---> 目标单词");
                    SyllableItemBean itemBean = new SyllableItemBean();
                    itemBean.setFiltered(true);
                    itemBean.setWord(buffer.toString());
                    result.add(itemBean);
                }
                buffer = new StringBuffer();
            } else {
                buffer.append(ch);
            }
        }

        // A trailing segment after the last bracket is kept only if it has text, and it is always
        // plain.
        if (CommonUtils.hasText(buffer.toString())) {
            SyllableItemBean itemBean = new SyllableItemBean();
            itemBean.setFiltered(false);
            itemBean.setWord(buffer.toString());
            result.add(itemBean);
        }

        return result;
    }

    private void initStepInfo() {
        try {
            // If the extra is not a Stepinfo, the ClassCastException is logged and swallowed, and
            // no step info is stored.
            Stepinfo stepinfo = (Stepinfo) activity.getIntent().getSerializableExtra("stepinfo");
            // The key is stored even when the extra is null, so containsKey(stepInfoKey) holds
            // from here on. The step id is added only for a non-null stepinfo.
            data.objMap.put(DataKeys.stepInfoKey, stepinfo);

            dataHelper.onDataRequested(DataKeys.stepInfoKey);
            if (stepinfo != null) {
                data.objMap.put(DataKeys.stepIdKey, stepinfo.getStep_id());
            }
        } catch (Exception exp) {
            CommonUtils.logException(exp);
        }
    }


    /**
     * Only String, Boolean, Integer, Double and Float count. Values such as Long or Short return
     * false, so putValue stores them without notifying the button bar.
     */
    private boolean isPrimitiveValue(Object input) {
        if (input instanceof String) {
            return true;
        } else if (input instanceof Boolean) {
            return true;
        } else if (input instanceof Integer) {
            return true;
        } else if (input instanceof Double) {
            return true;
        } else if (input instanceof Float) {
            return true;
        }

        return false;
    }

    /**
     * 发包处理
     */
    public void onDataChanged(String key, ResultCallback callback) {

        // If SyllableDataManager claims the key, nothing else happens. Otherwise only stepModelKey
        // triggers a request, and any other key is ignored.
        if (dataHelper.postRequest(key, callback)) {
            //被 SyllableDataManager 接管，不走原流程
            return;
        }
        switch (key) {
            case DataKeys.stepModelKey:
                //请求包
                requestStepModel(key, callback);
                break;
            default:
                break;
        }

    }

    /**
     * 比对前提条件是否存在，有一条不存在，则返回true
     */
    public boolean checkPrerequisites(String... params) {

        if (!data.objMap.containsKey(params[0])) {
            return true;
        }

        boolean isLack = false;
        StringBuffer buffer = new StringBuffer();
        buffer.append(params[0] + "缺失前提数据 ");
        for (int i = 1; i < params.length; i++) {
            String key = params[i];
            if (!data.objMap.containsKey(key)) {
                buffer.append(" ");
                buffer.append(key);
                buffer.append(" ");
                isLack = true;
            }
        }

        if (isLack) {
            CommonUtils.logErrorMessage(buffer.toString());
        } else {
            for (int i = 1; i < params.length; i++) {
                String key = params[i];
                // A requirement with no entry, or with a null entry, gets a new set; an existing
                // set gains params[0] once.
                if (data.linkedMap.containsKey(key)) {
                    if (data.linkedMap.get(key) == null) {
                        Set<String> dependents = new HashSet<>();
                        dependents.add(params[0]);

                        data.linkedMap.put(key, dependents);
                    } else if (!data.linkedMap.get(key).contains(params[0])) {
                        data.linkedMap.get(key).add(params[0]);
                    }
                } else {
                    Set<String> dependents = new HashSet<>();
                    dependents.add(params[0]);

                    data.linkedMap.put(key, dependents);
                }
            }
        }

        return isLack;
    }

    /**
     * 取参数
     * 无论啥参数都从仓库扒，仓库没有则返回null
     */
    public <T> T getValue(String key) {
        try {
            // While the helper is enabled it is told about every read, and the raw objMap value is
            // returned with no derivation.
            if (dataHelper.enabled) {
                dataHelper.onDataRequested(key);
                return (T) data.objMap.get(key);
            }

            switch (key) {
                //注意：这里的大部分是被动读取值
                //主动请求值发包在onDataChanged
                case DataKeys.customerIdKey:
                    // The customer id is fetched fresh on every call and cached in objMap only
                    // when it is non-null.
                    String customerId = CommonUtils.appHelper.getCustomerId();
                    if (customerId != null) {
                        data.objMap.put(DataKeys.customerIdKey, customerId);
                    }
                    return (T) customerId;

                case DataKeys.stepIdKey:
                    return (T) getStepId();
                default:
                    // A missing key and a key stored with a null value both give null.
                    if (data.objMap.containsKey(key)) {
                        Object result = data.objMap.get(key);
                        if (result != null) {
                            return (T) result;
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
            }

        } catch (Exception exp) {
            CommonUtils.logException(exp);
            return null;
        }

    }

    /**
     * 存值
     */
    public void putValue(String key, Object value) {
        // Null values are ignored, so a key cannot be cleared through this method.
        if (value == null) {
            return;
        }

        boolean primitive = false;
        Object oldValue = null;
        if (isPrimitiveValue(value)) {
            primitive = true;
            // The old value must be read before objMap.put, or the comparison would see the new
            // value. This read goes through getValue, so it can notify dataHelper or derive
            // customerId and stepId.
            oldValue = getValue(key);
        }

        //刷数据
        data.objMap.put(key, value);

        // Only simple values notify the button bar, and only when they change. For example,
        // writing pageMarkKey "2/3" over "1/3" calls onDataChanged(key, "2/3", "1/3"), while
        // writing "1/3" again calls nothing. Lists and beans are stored silently.
        if (primitive) {
            if (!isSameValue(oldValue, value)) {
                //对数据进行了更改时
                //流转更新UI
                activity.buttonBar.onDataChanged(key, value, oldValue);
            }
        }
    }

    /**
     * 填充页面信息
     */
    public void fillPages(Ans4Stepmodel ans4Step) {
        if (ans4Step == null || ans4Step.getRlt_data() == null) {
            return;
        }
        List<Stepmodelinfo> rlt_data = ans4Step.getRlt_data();
        // Always marks the first page, for example "1/4" for four pages; an empty result gives
        // "1/0".
        this.putValue(DataKeys.pageMarkKey, 1 + "/" + rlt_data.size());
        List<DataBean> pageList = new ArrayList<>();
        // The list is stored before it is filled. Since objMap keeps the same reference, the pages
        // added below are visible through pageListKey.
        this.putValue(DataKeys.pageListKey, pageList);

        for (int i = 0; i < rlt_data.size(); i++) {

            Stepmodelinfo stepmodelinfo = rlt_data.get(i);
            DataBean pageBean = new DataBean();
            pageList.add(pageBean);
            pageBean.objMap.put(DataKeys.syllablePicKey, stepmodelinfo.getModel_pic());
            pageBean.objMap.put(DataKeys.syllableSongKey, stepmodelinfo.getModel_audio());
            pageBean.objMap.put(DataKeys.stepModelIdKey, stepmodelinfo.getModel_id());

            pageBean.objMap.put(DataKeys.homeworkRltKey, DataKeys.rltInit);

            List<SyllableItemBean> syllableBeanList = new ArrayList<>();
            pageBean.objMap.put(DataKeys.syllableListKey, syllableBeanList);

            //解析单词
            List<SyllableItemBean> itemBeanList = splitWords(stepmodelinfo.getModel_text());
            pageBean.objMap.put(DataKeys.wordListKey, itemBeanList);

            //用于记录音节类型，方便给单词列表赋值
            Map<String, String> syllableWordLineType = new HashMap<>();
            for (int j = 0; j < stepmodelinfo.getSyllable_list().size(); j++) {
                SyllableNetItemBean bean = (SyllableNetItemBean) stepmodelinfo.getSyllable_list().get(j);
                SyllableItemBean itemBean = new SyllableItemBean();
                syllableBeanList.add(itemBean);

                itemBean.setWord(bean.getSyllable_name());//音节名称
                itemBean.setSong(bean.getSyllable_audio());//音节音频
                itemBean.setLinepos(bean.getSyllable_type());//音节类型
                itemBean.setSyllable_id(bean.getSyllable_id());//音节id
                itemBean.setSyllable_validity(bean.getSyllable_validity());//有效性标志
                //暂存音节以及音节类型信息
                if (CommonUtils.hasText(bean.getSyllable_validity()) && bean.getSyllable_validity().equals("1")) {
                    syllableWordLineType.put(bean.getSyllable_name(), bean.getSyllable_type());
                }
            }

            //根据syllableWordLineType，给itemBeanList中过滤了的赋值音节类型
            for (SyllableItemBean bean : itemBeanList) {
                if (bean.isFiltered()) {
                    String type = syllableWordLineType.get(bean.getWord());
                    bean.setLinepos(type);
                }
            }

        }
    }


}
