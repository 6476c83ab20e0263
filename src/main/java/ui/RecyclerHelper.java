/*
 * Keeps a RecyclerView with its Context, sets it up as a vertical linear list, and builds an
 * empty-state view for it. setupList chains back to the helper.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetro.pbook.R;

public class RecyclerHelper {
    public Context context;
    public RecyclerView recyclerView;

    public RecyclerHelper(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View createEmptyView(Activity activity,String msg) {
        // Inflated against the RecyclerView's parent to get layout params, but not attached; the
        // caller decides where to add it. The message is set only if the layout contains txt1.
        View emptyView = activity.getLayoutInflater().inflate(R.layout.empty_list_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView tvHint = emptyView.findViewById(R.id.txt1);
        if (tvHint != null) {
            tvHint.setText(msg);
        }
        return emptyView;
    }

    public RecyclerHelper setupList() {
        // The cast two lines down depends on this animator being installed first. Turning off
        // change animations removes the cross-fade when an item changes.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        return this;
    }

}
