/*
 * Binds the notify_view_item resource: a LinearLayout root with one required TextView, notityText.
 * The inflate overloads inflate without attaching, add the view to a parent when requested, and
 * pass it to bind. bind finds the TextView by id, or throws a NullPointerException naming the
 * missing resource.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class NotifyViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null after a successful bind, since bind throws instead of returning without it.
   */
  @NonNull
  public final TextView notityText;

  private NotifyViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView notityText) {
    this.rootView = rootView;
    this.notityText = notityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.notify_view_item, parent, false);
    if (attachToParent) {
      // This is reached only for attachToParent true, so a null parent would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyViewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is assigned before the search so that the code after the block reports this resource if
      // it is absent.
      id = R.id.notityText;
      TextView notityText = ViewBindings.findChildViewById(rootView, id);
      if (notityText == null) {
        break missingId;
      }

      return new NotifyViewItemBinding((LinearLayout) rootView, notityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is in the package:type/entry form, for example
    // com.alretra.alretra3:id/notityText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
