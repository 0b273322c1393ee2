/*
 * Binds the adapter_select_area layout to typed fields: a LinearLayout root with eight required
 * children of text, image, layout and plain view types. inflate creates the view tree and hands it
 * to bind; bind searches for each child by id in turn and builds the binding only when all eight
 * are found. A missing child stops the search and raises a NullPointerException carrying that
 * child's resource name, so a layout that lacks several ids reports only the first one in field
 * order.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class AdapterSelectAreaBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView areaName;

  @NonNull
  public final AppCompatTextView areaName2;

  @NonNull
  public final RelativeLayout forbidRel;

  @NonNull
  public final RelativeLayout heightForbidRel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final AppCompatTextView limitHeight;

  /**
   * Declared as plain View, so any widget type carrying the id R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind, which passes non-null values for all eight views.
   */
  private AdapterSelectAreaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView areaName, @NonNull AppCompatTextView areaName2,
      @NonNull RelativeLayout forbidRel, @NonNull RelativeLayout heightForbidRel,
      @NonNull ImageView image, @NonNull ImageView image2, @NonNull AppCompatTextView limitHeight,
      @NonNull View line) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.areaName2 = areaName2;
    this.forbidRel = forbidRel;
    this.heightForbidRel = heightForbidRel;
    this.image = image;
    this.image2 = image2;
    this.limitHeight = limitHeight;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here; the root is attached by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: with both image2 and line missing, id equals R.id.image2 at the
    // break, and line is never searched.
    missingId: {
      id = R.id.areaName;
      // The lookup result is cast to the declared type at assignment, so a child of another type
      // with this id throws ClassCastException rather than the missing-id exception.
      AppCompatTextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.areaName2;
      AppCompatTextView areaName2 = ViewBindings.findChildViewById(rootView, id);
      if (areaName2 == null) {
        break missingId;
      }

      id = R.id.forbidRel;
      RelativeLayout forbidRel = ViewBindings.findChildViewById(rootView, id);
      if (forbidRel == null) {
        break missingId;
      }

      id = R.id.heightForbidRel;
      RelativeLayout heightForbidRel = ViewBindings.findChildViewById(rootView, id);
      if (heightForbidRel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.limitHeight;
      AppCompatTextView limitHeight = ViewBindings.findChildViewById(rootView, id);
      if (limitHeight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterSelectAreaBinding((LinearLayout) rootView, areaName, areaName2, forbidRel,
          heightForbidRel, image, image2, limitHeight, line);
    }
    // Resolves the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
