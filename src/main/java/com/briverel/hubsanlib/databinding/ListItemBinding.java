/*
 * Gives typed access to R.layout.list_item, whose root is a SwipeMenuLayout. inflate creates the
 * layout and passes its root to bind, which looks up five required descendants in a fixed order
 * and throws at the first one absent. Only when all of them exist does the private constructor
 * store them with the root, so no field is ever null.
 */
package com.briverel.hubsanlib.databinding;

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

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.swipemenulib.SwipeMenuLayout;

public final class ListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to SwipeMenuLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView checkSelect;

  @NonNull
  public final LinearLayout deleteAction;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatTextView itemTime;

  @NonNull
  public final RelativeLayout linParen;

  private ListItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView checkSelect,
      @NonNull LinearLayout deleteAction, @NonNull AppCompatTextView itemText,
      @NonNull AppCompatTextView itemTime, @NonNull RelativeLayout linParen) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.deleteAction = deleteAction;
    this.itemText = itemText;
    this.itemTime = itemTime;
    this.linParen = linParen;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below, so the parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order checkSelect, deleteAction, itemText, itemTime, linParen. For
    // example, if itemText is missing, id holds R.id.itemText at the break, and itemTime and
    // linParen are never searched.
    missingId: {
      id = R.id.checkSelect;
      // findChildViewById is generic, so a view with this id but a different type fails with
      // ClassCastException on assignment rather than returning null.
      ImageView checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.deleteAction;
      LinearLayout deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.itemText;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemTime;
      AppCompatTextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.linParen;
      RelativeLayout linParen = ViewBindings.findChildViewById(rootView, id);
      if (linParen == null) {
        break missingId;
      }

      return new ListItemBinding((SwipeMenuLayout) rootView, checkSelect, deleteAction, itemText,
          itemTime, linParen);
    }
    // Runs only after a break, when id names the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
