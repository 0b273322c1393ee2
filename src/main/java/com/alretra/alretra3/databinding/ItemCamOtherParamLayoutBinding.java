/*
 * Inflates the item_cam_other_param_layout layout and binds its LinearLayout root, a text view and
 * a plain View. Both inflate overloads end in bind, which checks tvOtherParam and then
 * vOtherParamLine, and throws for the first one missing.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ItemCamOtherParamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvOtherParam;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View vOtherParamLine;

  private ItemCamOtherParamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvOtherParam, @NonNull View vOtherParamLine) {
    this.rootView = rootView;
    this.tvOtherParam = tvOtherParam;
    this.vOtherParamLine = vOtherParamLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCamOtherParamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamOtherParamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so parent only supplies layout parameters; addView
    // attaches afterward when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cam_other_param_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCamOtherParamLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvOtherParam;
      AppCompatTextView tvOtherParam = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherParam == null) {
        break missingId;
      }

      id = R.id.vOtherParamLine;
      View vOtherParamLine = ViewBindings.findChildViewById(rootView, id);
      if (vOtherParamLine == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new ItemCamOtherParamLayoutBinding((LinearLayout) rootView, tvOtherParam,
          vOtherParamLine);
    }
    // Example: with tvOtherParam present and vOtherParamLine absent, id is R.id.vOtherParamLine
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
