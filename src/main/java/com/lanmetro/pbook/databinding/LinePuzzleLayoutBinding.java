/*
 * Binds an inflated line_puzzle_layout tree to typed references for six images, lineV1 through
 * lineV6, under a LinearLayout root. Both inflate methods end in bind, which resolves line_v1 to
 * line_v6 in ascending order and stops at the first one missing. The same six ids and field names
 * are bound for line_puzzle_layout_tv, so code handling the images can treat either layout the
 * same way, though the two binding types differ. All six fields are non-null in any instance
 * returned.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class LinePuzzleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under R.id.line_v1; like the other five, it must be an ImageView or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView lineV1;

    @NonNull
    public final ImageView lineV2;

    @NonNull
    public final ImageView lineV3;

    @NonNull
    public final ImageView lineV4;

    @NonNull
    public final ImageView lineV5;

    @NonNull
    public final ImageView lineV6;

    private LinePuzzleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView lineV1,
            @NonNull ImageView lineV2, @NonNull ImageView lineV3, @NonNull ImageView lineV4,
            @NonNull ImageView lineV5, @NonNull ImageView lineV6) {
        this.rootView = rootView;
        this.lineV1 = lineV1;
        this.lineV2 = lineV2;
        this.lineV3 = lineV3;
        this.lineV4 = lineV4;
        this.lineV5 = lineV5;
        this.lineV6 = lineV6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinePuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinePuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Differs from the tv binding only in this layout resource; parent supplies layout params
        // and attaching is done below.
        View root = inflater.inflate(R.layout.line_puzzle_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinePuzzleLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            // Ascending lookup means that with line_v3 and line_v5 both absent, the error names
            // line_v3.
            id = R.id.line_v1;
            ImageView lineV1 = rootView.findViewById(id);
            if (lineV1 == null) {
                break missingId;
            }

            id = R.id.line_v2;
            ImageView lineV2 = rootView.findViewById(id);
            if (lineV2 == null) {
                break missingId;
            }

            id = R.id.line_v3;
            ImageView lineV3 = rootView.findViewById(id);
            if (lineV3 == null) {
                break missingId;
            }

            id = R.id.line_v4;
            ImageView lineV4 = rootView.findViewById(id);
            if (lineV4 == null) {
                break missingId;
            }

            id = R.id.line_v5;
            ImageView lineV5 = rootView.findViewById(id);
            if (lineV5 == null) {
                break missingId;
            }

            id = R.id.line_v6;
            ImageView lineV6 = rootView.findViewById(id);
            if (lineV6 == null) {
                break missingId;
            }

            // Requires a LinearLayout root; another root type throws ClassCastException.
            return new LinePuzzleLayoutBinding((LinearLayout) rootView, lineV1, lineV2, lineV3,
                    lineV4, lineV5, lineV6);
        }
        // id is the one that failed, so the message pinpoints which of the six images is absent
        // from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
