/*
 * Binds the dialog_syn_fly layout to nine typed fields: eight text views and the LinearLayout
 * selectScope. Callers go through inflate, which ends in bind, or call bind on a root they already
 * hold. bind checks the children one by one in declaration order and stops at the first that is
 * absent. The constructor therefore receives only found views, and each field stays non-null for
 * the life of the instance.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogSynFlyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView cleanLocalFly;

    @NonNull
    public final AppCompatTextView selectAll;

    @NonNull
    public final AppCompatTextView selectOne;

    @NonNull
    public final LinearLayout selectScope;

    @NonNull
    public final AppCompatTextView selectSix;

    @NonNull
    public final AppCompatTextView startSyn;

    @NonNull
    public final AppCompatTextView textScope;

    @NonNull
    public final AppCompatTextView title;

    private DialogSynFlyBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView cancel,
                                @NonNull AppCompatTextView cleanLocalFly,
                                @NonNull AppCompatTextView selectAll,
                                @NonNull AppCompatTextView selectOne,
                                @NonNull LinearLayout selectScope,
                                @NonNull AppCompatTextView selectSix,
                                @NonNull AppCompatTextView startSyn,
                                @NonNull AppCompatTextView textScope,
                                @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.cleanLocalFly = cleanLocalFly;
        this.selectAll = selectAll;
        this.selectOne = selectOne;
        this.selectScope = selectScope;
        this.selectSix = selectSix;
        this.startSyn = startSyn;
        this.textScope = textScope;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSynFlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for when no parent is at hand: the root comes back detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSynFlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new root instead of parent,
        // which bind needs; parent, when given, only supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_syn_fly, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSynFlyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the first one that is missing.
        int id;
        missingId:
        {
            // Lookups run in field order, so the first gap decides the error: with selectOne and
            // title both absent, the checks stop at selectOne and title is never searched.
            id = R.id.cancel;
            AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cleanLocalFly;
            AppCompatTextView cleanLocalFly = ViewBindings.findChildViewById(rootView, id);
            if (cleanLocalFly == null) {
                break missingId;
            }

            id = R.id.selectAll;
            AppCompatTextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.selectOne;
            AppCompatTextView selectOne = ViewBindings.findChildViewById(rootView, id);
            if (selectOne == null) {
                break missingId;
            }

            id = R.id.selectScope;
            // The one non-text child; a view with this id of another type would fail the generic
            // assignment with ClassCastException.
            LinearLayout selectScope = ViewBindings.findChildViewById(rootView, id);
            if (selectScope == null) {
                break missingId;
            }

            id = R.id.selectSix;
            AppCompatTextView selectSix = ViewBindings.findChildViewById(rootView, id);
            if (selectSix == null) {
                break missingId;
            }

            id = R.id.startSyn;
            AppCompatTextView startSyn = ViewBindings.findChildViewById(rootView, id);
            if (startSyn == null) {
                break missingId;
            }

            id = R.id.textScope;
            AppCompatTextView textScope = ViewBindings.findChildViewById(rootView, id);
            if (textScope == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All nine lookups succeeded; casting the root to RelativeLayout happens only now,
            // after any missing-child error would already have been thrown.
            return new DialogSynFlyBinding((RelativeLayout) rootView, cancel, cleanLocalFly, selectAll,
                    selectOne, selectScope, selectSix, startSyn, textScope, title);
        }
        // getResourceName turns the stored int id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
