/*
 * Shows a bottom-anchored dialog with a snapping vertical wheel of the periods for one course, and
 * reports the period the user confirms. onCreateView binds the views, wires the wheel and sends a
 * period-list request for courseId. onAfterNet receives the answer and fills items with the
 * periods between two blank padding rows, then marks the initial row as selected. When scrolling
 * stops, the snapped row is marked selected. The confirm button looks up the matching
 * Periodlistinfo, passes it to the listener and dismisses. Call setCourseId before the dialog is
 * shown, because the request is sent from onCreateView.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.adapter.CCSWheelAdapter;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.PeriodListRequestBean;
import com.lanmetro.pbook.bean.course.Ans4Periodlist;
import com.lanmetro.pbook.bean.course.Ans4PeriodlistRltdataBean;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.customerbean.AdapterItem;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PeriodListDialog extends DialogFragment implements View.OnClickListener, INetinfo2Listener {

    //UI
    private TextView cancelButton;
    private TextView confirmButton;
    private RecyclerView recyclerView;
    //logic
    private static final String TAG = "TaskPublishDialog";
    private Context context;
    //rv
    private LinearLayoutManager layoutManager;
    private CCSWheelAdapter wheelAdapter;
    /**
     * Rows backing the wheel adapter; index 0 and the last index are blank padding rows, so period
     * i sits at index i + 1.
     */
    public ArrayList<AdapterItem> items = new ArrayList<>();
    private LinearSnapHelper snapHelper;
    /**
     * Zero-based index into the period list that is highlighted once the list arrives; set it
     * before the response comes back.
     */
    public int initialPosition = 0;
    private int position;
    //params
    private List<Periodlistinfo> periodList;
    /**
     * Sent as course_id in the request, so it must be set before onCreateView runs.
     */
    private String courseId;

    // 定义接口
    public interface PeriodSelectListener {
        void onPeriodSelected(Periodlistinfo periodlistinfo);
    }
    private PeriodSelectListener listener;

    //private view
    private void bindViews(View view){
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        //rv
        recyclerView = view.findViewById(R.id.rv);
        // Only cancel uses this class's onClick; the confirm listener is set in setupRecyclerView.
        cancelButton.setOnClickListener(this);
        setupRecyclerView();
    }
    /**
     * Builds the wheel: a vertical list whose flings settle on one centred row, plus the scroll
     * and confirm handlers that read that row.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        wheelAdapter = new CCSWheelAdapter(context, items);
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // Passes flings to the snap helper, so each fling ends with a row centred.
        recyclerView.setOnFlingListener(snapHelper);
        recyclerView.setAdapter(wheelAdapter);

        // This line disables change animations in the RecyclerView.
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Acts only once scrolling has fully stopped, so the highlight moves once per
                // gesture and not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View pickerView = snapHelper.findSnapView(layoutManager);

                    // Sets the old row to "2", the value used here for a row that is no longer
                    // selected, before the new row is marked "1".
                    if ((wheelAdapter).selectedIndex > -1) {
                        items.get(wheelAdapter.selectedIndex).valueMap.put("Enum_Wheel_IsSelect", "2");
                        (wheelAdapter).notifyItemChanged(wheelAdapter.selectedIndex);
                    }

                    // The snapped view's adapter position is the index into items, padding rows
                    // included.
                    int newPositionIndex = layoutManager.getPosition(pickerView);
                    items.get(newPositionIndex).valueMap.put("Enum_Wheel_IsSelect", "1");
                    (wheelAdapter).notifyItemChanged(newPositionIndex);
                    //after select new value, the index needs to update before currently used for the second func
                    (wheelAdapter).selectedIndex = newPositionIndex;

                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前课节信息，并加锁课节不能选择
                View pickerView = snapHelper.findSnapView(layoutManager);
                // No row is snapped, for example while the list is still empty, so confirm does
                // nothing.
                if (pickerView == null) {
                    return;
                }
                int newPositionIndex = layoutManager.getPosition(pickerView);
                AdapterItem adapterItem = items.get(newPositionIndex);
                // A row whose lock flag is "1" can't be chosen; a toast asks for an unlocked
                // period and the dialog stays open.
                if(CommonUtils.hasText(adapterItem.get("Enum_Wheel_PeriodLock")) && adapterItem.get("Enum_Wheel_PeriodLock").equals("1")){
                    CommonUtils.showShortToast("请选择未加锁的课节作为起始点");
                    return;
                }
                // Padding rows have no period id, so confirming on one does nothing; the dialog
                // closes only after a matching period has been found and reported.
                if(CommonUtils.hasText(adapterItem.get("Enum_Wheel_PeriodId")) && periodList != null){
                    for(int i=0;i<periodList.size();i++){
                        Periodlistinfo periodlistinfo = periodList.get(i);
                        if(adapterItem.get("Enum_Wheel_PeriodId").equals(periodlistinfo.getPeriod_id())){
                            if (listener != null) {
                                listener.onPeriodSelected(periodlistinfo);
                            }
                            dismiss();
                            return;
                        }
                    }
                }
            }
        });

    }

    /**
     * Takes a zero-based period index and shifts it by one for the leading padding row; with
     * initialPosition 0, items[1], the first period, is marked "1" and recorded as selectedIndex.
     */
    private void selectItem(int position) {

        int itemIndex = position + 1;
        items.get(itemIndex).valueMap.put("Enum_Wheel_IsSelect", "1");
        (wheelAdapter).notifyItemChanged(itemIndex);

        wheelAdapter.selectedIndex = itemIndex;
        recyclerView.scrollToPosition(position);
    }
    /**
     * Appends a blank row, one row per period, and a blank row; 3 periods give 5 rows at indices 0
     * to 4. items is not cleared first, so each call adds another full set.
     */
    private void populateItems() {
        AdapterItem adapterItem;
        Periodlistinfo data;
        //start item
        adapterItem = new AdapterItem();
        adapterItem.valueMap.put("Enum_Wheel_Title", "");
        items.add(adapterItem);
        //mid items
        for (int i = 0; i < periodList.size(); i++) {
            // Copies the name, description, picture and id into the row's value map, and sets the
            // lock flag to "0".
            data = periodList.get(i);
            //adapter
            adapterItem = new AdapterItem();
            adapterItem.valueMap.put("Enum_Wheel_Title", data.getPeriod_name());
            adapterItem.valueMap.put("Enum_Wheel_Context", data.getPeriod_desc());
            adapterItem.valueMap.put("Enum_Wheel_FinishPercent", "");
            adapterItem.valueMap.put("Enum_Wheel_Img", data.getPeriod_pic());
            adapterItem.valueMap.put("Enum_Wheel_PeriodId", data.getPeriod_id());
            adapterItem.valueMap.put("Enum_Wheel_PeriodLock", "0");
            items.add(adapterItem);
        }
        //end item
        adapterItem = new AdapterItem();
        adapterItem.valueMap.put("Enum_Wheel_Title", "");
        items.add(adapterItem);
        // Notify the adapter about the new items
        wheelAdapter.notifyDataSetChanged();
        selectItem(initialPosition);
    }
    /**
     * The answer comes back through onAfterNet, because this dialog is passed as the listener.
     */
    private void requestPeriodList() {

        PeriodListRequestBean requestBean = new PeriodListRequestBean();
        requestBean.setCourse_id(courseId);
        CommonUtils.NetRequester.request(requestBean, this);
    }

    @Override
    public void onAfterNet(String taskName, Response response, NetErrorBean errorBean, Object obj) {
        // Only the period-list task is handled; any other task name, a null answer or an empty
        // list leaves the wheel empty.
        switch (taskName) {
            case "/course/trialperiodlist.json":
                if (response != null && response instanceof Ans4Periodlist) {
                    Ans4Periodlist ans = (Ans4Periodlist) response;
                    Ans4PeriodlistRltdataBean rlt_data = ans.getRlt_data();
                    if (rlt_data != null) {
                        periodList = rlt_data.getList();
                        if (periodList != null && periodList.size() > 0) {
                            populateItems();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle is called before super.onCreateDialog so that the new dialog uses the no-title
        // style and this theme.
        setStyle(STYLE_NO_TITLE, R.style.wiki_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_period_list, container, false);
        // context must be set before bindViews, because setupRecyclerView builds the layout
        // manager and adapter with it.
        context = getContext();
        bindViews(view);
        requestPeriodList();
        return view;
    }

    public void onStart() {
        super.onStart();
        // onStart runs after the dialog window exists, so the window can be resized here: full
        // width, docked at the bottom.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Forty percent of the screen height, multiplied before dividing to keep integer
        // precision; a 2000 px screen gives 800 px.
        params.height = dm.heightPixels * 4 / 10;
        window.setAttributes(params);
    }
    public void setCourseId(String courseId){
        this.courseId = courseId;
    }

    /**
     * Optional; with no listener, confirm still closes the dialog on a matching period.
     */
    public void setListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    public String getTagName() {
        return TAG;
    }
}
