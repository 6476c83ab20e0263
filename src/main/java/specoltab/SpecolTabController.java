/*
 * Reads the column id, name and trial flag from the hosting activity's intent and puts the name in
 * the header. It then attaches an empty TabAdapter to the pager and asks specol/getspetypelist for
 * the column's paper types, sending the id and trial flag. When the answer arrives, each type is
 * stamped with the column id and trial flag, and the adapter takes the list. Only then is the tab
 * strip bound to the pager, so the tabs are built from the filled adapter. A failed request shows
 * its message as a toast.
 */
package specoltab;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.specol.specoldetails.TabAdapter;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpetypelistBean;
import com.lanmetro.pbook.bean.activity.specol.GetspetypelistItemBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

import java.util.ArrayList;
import java.util.List;

import app.widget.ToastUtil;

/**
 * The column contents screen: its title and back button, and one tab of papers per paper type of
 * the column (specol/getspetypelist), from the SPECOL_ID, SPECOL_NAME and SPECOL_ISTRIAL extras.
 */
public class SpecolTabController implements INetinfoListener {

    /** The screen that hosts the tabs. */
    public interface Callback extends IBaseListener {
        View onFindViewById(int id);
    }

    /** What the tabs show. */
    public static class Data {
        public String specolId;
        public String specolName;
        public String isTrial;
        public TabAdapter tabAdapter;
    }

    public final Data data = new Data();
    public ViewPager viewPager;
    private final Callback callback;

    public SpecolTabController(Callback callback) {
        this.callback = callback;
    }

    public void init() {
        // The callback's context must be an Activity, and a FragmentActivity for the fragment
        // manager below, or the casts throw.
        Activity activity = (Activity) callback.onGetContext();
        data.specolId = activity.getIntent().getStringExtra("SPECOL_ID");
        data.specolName = activity.getIntent().getStringExtra("SPECOL_NAME");
        data.isTrial = activity.getIntent().getStringExtra("SPECOL_ISTRIAL");
        viewPager = (ViewPager) callback.onFindViewById(R.id.pager);
        ((TextView) callback.onFindViewById(R.id.header_text)).setText(data.specolName);
        callback.onFindViewById(R.id.header_left).setOnClickListener(v -> activity.finish());
        data.tabAdapter = new TabAdapter(((FragmentActivity) activity).getSupportFragmentManager());
        viewPager.setAdapter(data.tabAdapter);
        // The request values go in this order: column id, then trial flag.
        List<Object> ask = new ArrayList<>();
        ask.add(data.specolId);
        ask.add(data.isTrial);
        new NetAskAnsDoer(this).netInfo(ask, "/specol/getspetypelist.json");
    }

    @Override
    public void onSuccessAfterNet(String url, Object answer, Object extra) {
        Ans4SpetypelistBean bean = (Ans4SpetypelistBean) answer;
        // A null answer or a null data list yields no tabs instead of a crash.
        List<GetspetypelistItemBean> types = bean == null || bean.getRlt_data() == null
                ? new ArrayList<>() : bean.getRlt_data();
        // Every type gets this screen's column id and trial flag.
        for (GetspetypelistItemBean type : types) {
            type.specolid = data.specolId;
            type.istrial = data.isTrial;
        }
        data.tabAdapter.setTabItems(types);
        data.tabAdapter.notifyDataSetChanged();
        ((PagerSlidingTabStrip) callback.onFindViewById(R.id.tabs)).setViewPager(viewPager);
    }

    @Override
    public void onFailuerAfterNet(String url, String code, String msg, Object extra) {
        ToastUtil.show(callback.onGetContext(), msg);
    }
}
