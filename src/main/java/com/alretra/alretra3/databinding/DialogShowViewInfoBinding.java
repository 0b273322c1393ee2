/*
 * Binds the dialog_show_view_info layout, whose children are a close image, an inner
 * RelativeLayout, a RecyclerView and a text view, all under a RelativeLayout root. inflate builds
 * the tree and delegates to bind. bind fills the four child fields only if every id is found, and
 * throws otherwise.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogShowViewInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgVideoInfoClose;
    /**
     * A separate child found by id, distinct from rootView even though both are RelativeLayouts,
     * because the lookup never returns the root itself.
     */
    @NonNull
    public final RelativeLayout rlVideoInfoRoot;
    @NonNull
    public final RecyclerView rvVideoInfo;
    @NonNull
    public final TextView tvVideoInfoSeve;

    /**
     * Private; the only caller is bind, after all four children were found.
     */
    private DialogShowViewInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVideoInfoClose, @NonNull RelativeLayout rlVideoInfoRoot, @NonNull RecyclerView rvVideoInfo, @NonNull TextView tvVideoInfoSeve) {
        this.rootView = rootView;
        this.imgVideoInfoClose = imgVideoInfoClose;
        this.rlVideoInfoRoot = rlVideoInfoRoot;
        this.rvVideoInfo = rvVideoInfo;
        this.tvVideoInfoSeve = tvVideoInfoSeve;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters declared on the root are not turned into a
        // parent-specific type.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowViewInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true is honoured only through the addView call below, which needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.dialog_show_view_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowViewInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order is imgVideoInfoClose, rlVideoInfoRoot, rvVideoInfo, tvVideoInfoSeve. Suppose
        // only rvVideoInfo is absent: the first two succeed, id becomes R.id.rvVideoInfo, the
        // break fires, and tvVideoInfoSeve is never looked up.
        missingId: {
            id = R.id.imgVideoInfoClose;
            ImageView imgVideoInfoClose = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoInfoClose == null) {
                break missingId;
            }

            id = R.id.rlVideoInfoRoot;
            RelativeLayout rlVideoInfoRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoInfoRoot == null) {
                break missingId;
            }

            id = R.id.rvVideoInfo;
            RecyclerView rvVideoInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoInfo == null) {
                break missingId;
            }

            id = R.id.tvVideoInfoSeve;
            TextView tvVideoInfoSeve = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoInfoSeve == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's top element is not a
            // RelativeLayout, even after all children were found.
            return new DialogShowViewInfoBinding((RelativeLayout) rootView, imgVideoInfoClose,
                    rlVideoInfoRoot, rvVideoInfo, tvVideoInfoSeve);
        }
        // The NullPointerException is thrown explicitly, with a message carrying the missing id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
