/*
 * Wires the homework screen header: after init runs, a tap on the left header area finishes the
 * context held in jjBaseContext. The view, which is also handed to BaseDoer, supplies that header
 * through findViewById3.
 */
package homework2;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

/**
 * 作业header doer
 */
public class HomeworkHeaderDoer extends BaseDoer {

    public HomeworkHeaderView view;

    public HomeworkHeaderDoer(HomeworkHeaderView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void init() {
        // The header_left view must be a LinearLayout, and jjBaseContext must be an Activity when
        // the tap arrives; otherwise a cast throws ClassCastException.
        LinearLayout layCommonHeaderLeft = (LinearLayout) view.findViewById3(R.id.header_left);
        layCommonHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) jjBaseContext).finish();
            }
        });
    }

    public interface HomeworkHeaderView extends IBaseListener {
        View findViewById3(int id);
    }
}
