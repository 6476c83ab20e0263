/*
 * Binds an inflated listview_nodata_layout tree to its root container and the no-data text view.
 * Both inflate methods end in bind, which casts the root for container and looks up one id,
 * no_data_tv. The instance exists only when that text view is found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ListviewNodataLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object that getRoot returns, obtained by casting the root rather than by an id
     * lookup, so the two references always agree.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Looked up under R.id.no_data_tv and must be a TextView.
     */
    @NonNull
    public final TextView noDataText;

    private ListviewNodataLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView noDataText) {
        this.rootView = rootView;
        this.container = container;
        this.noDataText = noDataText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewNodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewNodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params; the view is attached below only when asked.
        View root = inflater.inflate(R.layout.listview_nodata_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewNodataLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            // Runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException here rather than the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.no_data_tv;
            TextView noDataText = rootView.findViewById(id);
            if (noDataText == null) {
                break missingId;
            }

            return new ListviewNodataLayoutBinding((LinearLayout) rootView, container, noDataText);
        }
        // Only no_data_tv can reach this point, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
