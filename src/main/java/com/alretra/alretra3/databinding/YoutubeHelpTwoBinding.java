/*
 * View binding for the youtube_help_two layout, holding the root RelativeLayout and four required
 * child views. inflate builds the layout without attaching it, adds it to the parent when asked,
 * and then calls bind. bind looks up each child by id in a fixed order. At the first one that is
 * missing, it throws a NullPointerException naming that id's resource. The root view must be a
 * RelativeLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class YoutubeHelpTwoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final ImageView helpLast;

    @NonNull
    public final ImageView livestreamYoutube;

    @NonNull
    public final TextView youtubeHelpLogin;

    private YoutubeHelpTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeDialog,
            @NonNull ImageView helpLast, @NonNull ImageView livestreamYoutube,
            @NonNull TextView youtubeHelpLogin) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.helpLast = helpLast;
        this.livestreamYoutube = livestreamYoutube;
        this.youtubeHelpLogin = youtubeHelpLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoutubeHelpTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the result is a detached view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoutubeHelpTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand, because with true the inflater
        // would return the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.youtube_help_two, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoutubeHelpTwoBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so after a break it names the view that was missing.
        int id;
        // Any null lookup breaks out of this labelled block, skipping the constructor and falling
        // through to the throw.
        missingId: {
            id = R.id.closeDialog;
            ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.helpLast;
            ImageView helpLast = ViewBindings.findChildViewById(rootView, id);
            if (helpLast == null) {
                break missingId;
            }

            id = R.id.livestreamYoutube;
            ImageView livestreamYoutube = ViewBindings.findChildViewById(rootView, id);
            if (livestreamYoutube == null) {
                break missingId;
            }

            id = R.id.youtubeHelpLogin;
            TextView youtubeHelpLogin = ViewBindings.findChildViewById(rootView, id);
            if (youtubeHelpLogin == null) {
                break missingId;
            }

            return new YoutubeHelpTwoBinding((RelativeLayout) rootView, closeDialog, helpLast,
                    livestreamYoutube, youtubeHelpLogin);
        }
        // getResourceName gives the id in package:type/entry form, so the message shows its
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
