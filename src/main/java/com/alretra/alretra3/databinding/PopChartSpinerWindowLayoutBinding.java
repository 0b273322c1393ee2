/*
 * Binds the pop_chart_spiner_window_layout resource: a LinearLayout root with one required
 * ListView, listview. Both inflate overloads inflate the resource unattached, optionally add it to
 * a parent, and finish in bind. bind finds the ListView by id and throws a NullPointerException
 * with the id's resource name if the view is missing.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class PopChartSpinerWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once the binding exists, so callers can use this list view without null checks.
   */
  @NonNull
  public final ListView listview;

  private PopChartSpinerWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChartSpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChartSpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; a non-null parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.pop_chart_spiner_window_layout, parent, false);
    if (attachToParent) {
      // This call is made only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChartSpinerWindowLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before the lookup so the failure path reports exactly this resource.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopChartSpinerWindowLayoutBinding((LinearLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing list, the message reads "Missing required view with ID:
    // com.alretra.alretra3:id/listview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
