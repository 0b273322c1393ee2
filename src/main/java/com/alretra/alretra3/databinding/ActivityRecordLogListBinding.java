/*
 * Binds the record log list screen's layout to typed fields. inflate builds
 * activity_record_log_list, and bind resolves seventeen child views by id under the LinearLayout
 * root. The root itself fills the RecordSlidingPanel field, and all eighteen views are stored in
 * final fields. The binding only holds references and attaches no listeners or data. A missing
 * view stops construction with a NullPointerException that names its id, so no half-filled binding
 * exists.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActivityRecordLogListBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout as RecordSlidingPanel, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not found by id. bind assigns the root view here, so hiding or resizing this panel affects
     * every view the binding holds.
     */
    @NonNull
    public final LinearLayout RecordSlidingPanel;

    @NonNull
    public final TextView RecordTitle;

    @NonNull
    public final TextView currentPageText;

    @NonNull
    public final TextView fileChoose;

    @NonNull
    public final TextView fileChooseCode;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView forward;

    @NonNull
    public final TextView jump;

    @NonNull
    public final EditText jumpPageEdit;

    @NonNull
    public final TextView last;

    @NonNull
    public final ListView logoList;

    @NonNull
    public final TextView next;

    @NonNull
    public final LinearLayout recordBack;

    @NonNull
    public final AppCompatTextView shearBt;

    @NonNull
    public final AppCompatTextView shearClean;

    @NonNull
    public final EditText shearEdit;

    @NonNull
    public final LinearLayout shearLay;

    @NonNull
    public final AppCompatTextView shearResult;

    /**
     * Private, so instances come only from bind. bind guarantees that every argument is non-null
     * and that the first two arguments are the same view.
     */
    private ActivityRecordLogListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout RecordSlidingPanel, @NonNull TextView RecordTitle,
            @NonNull TextView currentPageText, @NonNull TextView fileChoose,
            @NonNull TextView fileChooseCode, @NonNull TextView first, @NonNull TextView forward,
            @NonNull TextView jump, @NonNull EditText jumpPageEdit, @NonNull TextView last,
            @NonNull ListView logoList, @NonNull TextView next, @NonNull LinearLayout recordBack,
            @NonNull AppCompatTextView shearBt, @NonNull AppCompatTextView shearClean,
            @NonNull EditText shearEdit, @NonNull LinearLayout shearLay,
            @NonNull AppCompatTextView shearResult) {
        this.rootView = rootView;
        this.RecordSlidingPanel = RecordSlidingPanel;
        this.RecordTitle = RecordTitle;
        this.currentPageText = currentPageText;
        this.fileChoose = fileChoose;
        this.fileChooseCode = fileChooseCode;
        this.first = first;
        this.forward = forward;
        this.jump = jump;
        this.jumpPageEdit = jumpPageEdit;
        this.last = last;
        this.logoList = logoList;
        this.next = next;
        this.recordBack = recordBack;
        this.shearBt = shearBt;
        this.shearClean = shearClean;
        this.shearEdit = shearEdit;
        this.shearLay = shearLay;
        this.shearResult = shearResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordLogListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordLogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only to shape the root's layout params, and adding is done by the
        // next step. attachToParent true with a null parent is not allowed.
        View root = inflater.inflate(R.layout.activity_record_log_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordLogListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The panel is the root itself. findChildViewById searches only below the root and
            // cannot return the root's own view, so a cast is used instead. A root that is not a
            // LinearLayout throws ClassCastException here, before any lookup runs.
            LinearLayout RecordSlidingPanel = (LinearLayout) rootView;

            // Each id is stored before its lookup, so a break leaves the failing id in place. If
            // both RecordTitle and logoList are absent, the message names RecordTitle because it
            // is checked first.
            id = R.id.RecordTitle;
            TextView RecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (RecordTitle == null) {
                break missingId;
            }

            id = R.id.currentPageText;
            TextView currentPageText = ViewBindings.findChildViewById(rootView, id);
            if (currentPageText == null) {
                break missingId;
            }

            id = R.id.fileChoose;
            TextView fileChoose = ViewBindings.findChildViewById(rootView, id);
            if (fileChoose == null) {
                break missingId;
            }

            id = R.id.fileChooseCode;
            TextView fileChooseCode = ViewBindings.findChildViewById(rootView, id);
            if (fileChooseCode == null) {
                break missingId;
            }

            id = R.id.first;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.forward;
            TextView forward = ViewBindings.findChildViewById(rootView, id);
            if (forward == null) {
                break missingId;
            }

            id = R.id.jump;
            TextView jump = ViewBindings.findChildViewById(rootView, id);
            if (jump == null) {
                break missingId;
            }

            id = R.id.jumpPageEdit;
            // findChildViewById is generic, so the cast happens at this assignment. A view with
            // this id that is not an EditText fails with ClassCastException, not with the
            // missing-view message.
            EditText jumpPageEdit = ViewBindings.findChildViewById(rootView, id);
            if (jumpPageEdit == null) {
                break missingId;
            }

            id = R.id.last;
            TextView last = ViewBindings.findChildViewById(rootView, id);
            if (last == null) {
                break missingId;
            }

            id = R.id.logoList;
            // The list is looked up like any other view. Its adapter and contents are not touched
            // by the binding.
            ListView logoList = ViewBindings.findChildViewById(rootView, id);
            if (logoList == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.recordBack;
            LinearLayout recordBack = ViewBindings.findChildViewById(rootView, id);
            if (recordBack == null) {
                break missingId;
            }

            id = R.id.shearBt;
            AppCompatTextView shearBt = ViewBindings.findChildViewById(rootView, id);
            if (shearBt == null) {
                break missingId;
            }

            id = R.id.shearClean;
            AppCompatTextView shearClean = ViewBindings.findChildViewById(rootView, id);
            if (shearClean == null) {
                break missingId;
            }

            id = R.id.shearEdit;
            EditText shearEdit = ViewBindings.findChildViewById(rootView, id);
            if (shearEdit == null) {
                break missingId;
            }

            id = R.id.shearLay;
            LinearLayout shearLay = ViewBindings.findChildViewById(rootView, id);
            if (shearLay == null) {
                break missingId;
            }

            id = R.id.shearResult;
            AppCompatTextView shearResult = ViewBindings.findChildViewById(rootView, id);
            if (shearResult == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. rootView is passed twice, once as
            // the binding's root and once as RecordSlidingPanel.
            return new ActivityRecordLogListBinding((LinearLayout) rootView, RecordSlidingPanel,
                    RecordTitle, currentPageText, fileChoose, fileChooseCode, first, forward, jump,
                    jumpPageEdit, last, logoList, next, recordBack, shearBt, shearClean, shearEdit,
                    shearLay, shearResult);
        }
        // Runs only after a break. getResourceName turns the stored id into package:type/entry
        // text, for example ending in :id/shearResult when that view alone is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
