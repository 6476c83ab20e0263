/*
 * Binds activity_lessionlist2_layout into typed fields for a view under id avv, a header child
 * binding, an empty-state layout, a RecyclerView, a SwipeRefreshLayout and a tip text. The work is
 * split in two: bind checks avv and headerlay, then hands off to bindHeader, which binds the
 * header and checks the remaining ids before calling the private constructor. Each step keeps its
 * own id variable for its error message, and a failure in either one throws a NullPointerException
 * naming the id that was missing.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityLessionlist2LayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Kept as a plain View, so any view with id avv satisfies bind whatever its class.
     */
    @NonNull
    public final View avvView;
    @NonNull
    public final CoursedetailistHeaderLayoutBinding headerBinding;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tipInfoText;

    /**
     * Private; only bindHeader calls it, once every lookup in both steps has succeeded.
     */
    private ActivityLessionlist2LayoutBinding(@NonNull LinearLayout rootView,
                                              @NonNull View avvView,
                                              @NonNull CoursedetailistHeaderLayoutBinding headerBinding,
                                              @NonNull LinearLayout emptyLayout,
                                              @NonNull RecyclerView recyclerView,
                                              @NonNull SwipeRefreshLayout refreshLayout,
                                              @NonNull TextView tipInfoText) {
        this.rootView = rootView;
        this.avvView = avvView;
        this.headerBinding = headerBinding;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tipInfoText = tipInfoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLessionlist2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so layout_ attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessionlist2LayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attach is always false here; attaching is left to the addView below, so parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_lessionlist2_layout, parent, false);
        // A true attachToParent with a null parent throws at addView before binding starts.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessionlist2LayoutBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.avv;
        View avvView = rootView.findViewById(id);
        if (avvView != null) {
            id = R.id.headerlay;
            View header = rootView.findViewById(id);
            if (header != null) {
                // On failure, bindHeader throws with its own id, so the throw below only ever
                // reports avv or headerlay.
                return bindHeader(rootView, avvView, header);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Expects rootView, avvView and header to have been checked already by bind. The header
     * binding is built first, so a fault inside the header surfaces before nonelay or any later id
     * is tried.
     */
    private static ActivityLessionlist2LayoutBinding bindHeader(View rootView, View avvView, View header) {
        CoursedetailistHeaderLayoutBinding headerBinding = CoursedetailistHeaderLayoutBinding.bind(header);
        // A separate id from bind's, so the message names whichever of nonelay, recyclerView,
        // refreshLayout or text_tip_info is missing first.
        int id;
        id = R.id.nonelay;
        LinearLayout emptyLayout = rootView.findViewById(id);
        if (emptyLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout != null) {
                    id = R.id.text_tip_info;
                    TextView tipInfoText = rootView.findViewById(id);
                    if (tipInfoText != null) {
                        // Requires a LinearLayout root; any other root type throws
                        // ClassCastException here after all lookups have passed.
                        return new ActivityLessionlist2LayoutBinding((LinearLayout) rootView,
                                avvView,
                                headerBinding,
                                emptyLayout,
                                recyclerView,
                                refreshLayout,
                                tipInfoText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
