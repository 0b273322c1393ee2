/*
 * Binds the item_pid_parameter_list_layout layout: a RelativeLayout root with an ImageView, a
 * LinearLayout, two TextViews and an AppCompatTextView. inflate creates the tree and hands it to
 * bind. bind looks up the five children by id in the order imgFileLable, llFileUseRoot,
 * tvFileDetele, tvFileImport, tvFileName and passes them to the private constructor. If any is
 * absent, bind stops at it and throws a NullPointerException with its resource name.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemPidParameterListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFileLable;

  @NonNull
  public final LinearLayout llFileUseRoot;

  @NonNull
  public final TextView tvFileDetele;

  @NonNull
  public final TextView tvFileImport;

  /**
   * Typed as AppCompatTextView while tvFileDetele and tvFileImport are plain TextViews, so the
   * view with this id must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvFileName;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets has passed a null
   * check.
   */
  private ItemPidParameterListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFileLable, @NonNull LinearLayout llFileUseRoot,
      @NonNull TextView tvFileDetele, @NonNull TextView tvFileImport,
      @NonNull AppCompatTextView tvFileName) {
    this.rootView = rootView;
    this.imgFileLable = imgFileLable;
    this.llFileUseRoot = llFileUseRoot;
    this.tvFileDetele = tvFileDetele;
    this.tvFileImport = tvFileImport;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPidParameterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPidParameterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView, so both cases share one path; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pid_parameter_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPidParameterListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // If imgFileLable is present but llFileUseRoot and tvFileName are not, the lookup stops at
      // llFileUseRoot and that id is reported.
      id = R.id.imgFileLable;
      ImageView imgFileLable = ViewBindings.findChildViewById(rootView, id);
      if (imgFileLable == null) {
        break missingId;
      }

      id = R.id.llFileUseRoot;
      LinearLayout llFileUseRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFileUseRoot == null) {
        break missingId;
      }

      id = R.id.tvFileDetele;
      TextView tvFileDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDetele == null) {
        break missingId;
      }

      id = R.id.tvFileImport;
      TextView tvFileImport = ViewBindings.findChildViewById(rootView, id);
      if (tvFileImport == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemPidParameterListLayoutBinding((RelativeLayout) rootView, imgFileLable,
          llFileUseRoot, tvFileDetele, tvFileImport, tvFileName);
    }
    // Reached only through a break, with id left at the value whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
