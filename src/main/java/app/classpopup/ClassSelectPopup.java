/*
 * Shows a full-screen popup that lists class options from one SitedetailsResponse, marking the
 * entry given by classid. Everything is built in the constructor, and the caller then shows the
 * popup. The cancel row dismisses the popup and also messages the host activity, so the host has
 * to be a KinderGartenTransferDetails.
 */
package app.classpopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.foundactivity.KinderGartenTransferDetails;
import com.lanmetro.pbook.adapter.indexapt.ClasselectAdapter;
import com.lanmetro.pbook.bean.response.SitedetailsResponse;
import com.lanmetro.pbook.widget.NoScrollListView;

public class ClassSelectPopup extends PopupWindow
{
    private View contentView;
    private Activity activity;
    private RelativeLayout cancelLayout;

    public ClassSelectPopup(Activity context, View.OnClickListener itemListener,
                            SitedetailsResponse sitedetailsResponse, CharSequence classid)
    {
        super(context);
        activity=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.classelect_popup, null);
        cancelLayout = contentView
                .findViewById(R.id.lay_cancel);
        cancelLayout.setOnClickListener(new View.OnClickListener()
        {
            // Dismisses first, then notifies the host; the cast throws ClassCastException if the
            // popup was created from any other Activity.
            public void onClick(View v)
            {
                dismiss();
                ((KinderGartenTransferDetails) activity).sendEmptyMessage(2);
            }
        });

        ClasselectAdapter adapter = new ClasselectAdapter(contentView
                .getContext(), R.layout.classelect_listview_item,classid);
        adapter.add(sitedetailsResponse);
        NoScrollListView gv=contentView
                .findViewById(R.id.classelect_listview);
        gv.setAdapter(adapter);

        this.setContentView(contentView);
        // Filling the whole window means taps on the dimmed area around the panel land on
        // contentView, where the touch listener below handles them.
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        contentView.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only a finger lift above the top edge of lay_popup dismisses; with that top at
                // 400 px, releasing at y=250 closes the popup while y=500 does not.
                int height = contentView.findViewById(R.id.lay_popup)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (y < height)
                    {
                        dismiss();
                    }
                }
                // Returning true, including for ACTION_DOWN, is what lets the later ACTION_UP of
                // the same gesture reach this listener.
                return true;
            }
        });
    }
}
