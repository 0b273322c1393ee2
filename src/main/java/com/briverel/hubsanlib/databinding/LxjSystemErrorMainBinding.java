/*
 * Gives typed access to R.layout.lxj_system_error_main. inflate builds the layout and hands its
 * root to bind, which resolves thirteen required descendants in a fixed order, including a
 * ScrollView, a RecyclerView and two PercentFrameLayouts. bind returns a binding only when all of
 * them are present; otherwise it throws an exception naming the first one absent. Callers reach
 * the root through getRoot and the descendants through the public final fields, none of which is
 * null.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;

/**
 * Binding for R.layout.lxj_system_error_main. The root and two descendants, alretraContextLay and
 * alretraDeleteLay, are PercentFrameLayouts, each a separate view.
 */
public final class LxjSystemErrorMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to PercentFrameLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  /**
   * Bound from the id csk_commontText, which keeps an underscore that this field's name drops.
   */
  @NonNull
  public final TextView cskCommontText;

  @NonNull
  public final ScrollView cskSecond;

  @NonNull
  public final AppCompatTextView alretraCancel;

  @NonNull
  public final PercentFrameLayout alretraContextLay;

  @NonNull
  public final AppCompatTextView alretraDelete;

  @NonNull
  public final PercentFrameLayout alretraDeleteLay;

  @NonNull
  public final AppCompatTextView lxjDeleteFiles;

  @NonNull
  public final ImageView lxjLeftImageview;

  @NonNull
  public final AppCompatTextView lxjSystemErrorTellUs;

  @NonNull
  public final RecyclerView lxjSystemListview;

  @NonNull
  public final RelativeLayout lxjTitle;

  @NonNull
  public final TextView lxjTitleName;

  @NonNull
  public final TextView title;

  private LxjSystemErrorMainBinding(@NonNull PercentFrameLayout rootView,
      @NonNull TextView cskCommontText, @NonNull ScrollView cskSecond,
      @NonNull AppCompatTextView alretraCancel, @NonNull PercentFrameLayout alretraContextLay,
      @NonNull AppCompatTextView alretraDelete, @NonNull PercentFrameLayout alretraDeleteLay,
      @NonNull AppCompatTextView lxjDeleteFiles, @NonNull ImageView lxjLeftImageview,
      @NonNull AppCompatTextView lxjSystemErrorTellUs, @NonNull RecyclerView lxjSystemListview,
      @NonNull RelativeLayout lxjTitle, @NonNull TextView lxjTitleName, @NonNull TextView title) {
    this.rootView = rootView;
    this.cskCommontText = cskCommontText;
    this.cskSecond = cskSecond;
    this.alretraCancel = alretraCancel;
    this.alretraContextLay = alretraContextLay;
    this.alretraDelete = alretraDelete;
    this.alretraDeleteLay = alretraDeleteLay;
    this.lxjDeleteFiles = lxjDeleteFiles;
    this.lxjLeftImageview = lxjLeftImageview;
    this.lxjSystemErrorTellUs = lxjSystemErrorTellUs;
    this.lxjSystemListview = lxjSystemListview;
    this.lxjTitle = lxjTitle;
    this.lxjTitleName = lxjTitleName;
    this.title = title;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LxjSystemErrorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LxjSystemErrorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the parent only supplies layout params. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lxj_system_error_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LxjSystemErrorMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The thirteen lookups run in the listed order, and each null breaks out with id set to that
    // lookup. For example, if only title is absent, all twelve earlier views are found first and
    // the message names title.
    missingId: {
      id = R.id.csk_commontText;
      // findChildViewById infers the view type from this variable, so an id that matches a view of
      // another type throws ClassCastException instead of leaving the result null.
      TextView cskCommontText = ViewBindings.findChildViewById(rootView, id);
      if (cskCommontText == null) {
        break missingId;
      }

      id = R.id.cskSecond;
      ScrollView cskSecond = ViewBindings.findChildViewById(rootView, id);
      if (cskSecond == null) {
        break missingId;
      }

      id = R.id.alretraCancel;
      AppCompatTextView alretraCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCancel == null) {
        break missingId;
      }

      id = R.id.alretraContextLay;
      PercentFrameLayout alretraContextLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraContextLay == null) {
        break missingId;
      }

      id = R.id.alretraDelete;
      AppCompatTextView alretraDelete = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelete == null) {
        break missingId;
      }

      id = R.id.alretraDeleteLay;
      PercentFrameLayout alretraDeleteLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraDeleteLay == null) {
        break missingId;
      }

      id = R.id.lxjDeleteFiles;
      AppCompatTextView lxjDeleteFiles = ViewBindings.findChildViewById(rootView, id);
      if (lxjDeleteFiles == null) {
        break missingId;
      }

      id = R.id.lxjLeftImageview;
      ImageView lxjLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (lxjLeftImageview == null) {
        break missingId;
      }

      id = R.id.lxjSystemErrorTellUs;
      AppCompatTextView lxjSystemErrorTellUs = ViewBindings.findChildViewById(rootView, id);
      if (lxjSystemErrorTellUs == null) {
        break missingId;
      }

      id = R.id.lxjSystemListview;
      // bind stores the RecyclerView as found; nothing here sets its adapter or layout manager.
      RecyclerView lxjSystemListview = ViewBindings.findChildViewById(rootView, id);
      if (lxjSystemListview == null) {
        break missingId;
      }

      id = R.id.lxjTitle;
      RelativeLayout lxjTitle = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitle == null) {
        break missingId;
      }

      id = R.id.lxjTitleName;
      TextView lxjTitleName = ViewBindings.findChildViewById(rootView, id);
      if (lxjTitleName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. Arguments follow the constructor's
      // parameter order, which is also the lookup order, so adding a view means extending the
      // field, parameter, lookup and this call together.
      return new LxjSystemErrorMainBinding((PercentFrameLayout) rootView, cskCommontText, cskSecond,
          alretraCancel, alretraContextLay, alretraDelete, alretraDeleteLay, lxjDeleteFiles,
          lxjLeftImageview, lxjSystemErrorTellUs, lxjSystemListview, lxjTitle, lxjTitleName, title);
    }
    // id still holds the failed lookup, and getResourceName turns it into its package:type/entry
    // name. The local variable shares its name with the block label, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
