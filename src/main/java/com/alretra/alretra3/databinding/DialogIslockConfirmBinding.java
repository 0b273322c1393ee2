/*
 * Gives typed access to the RelativeLayout root and four child views of the dialog_islock_confirm
 * layout. inflate builds the tree and hands its root to bind. bind checks each child by ID in
 * order, then constructs the binding or throws for the first absent ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class DialogIslockConfirmBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to RelativeLayout, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under this ID must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton alretraConfirmCancel;

  @NonNull
  public final AppCompatButton alretraConfirmConfirm;

  @NonNull
  public final TextView alretraConfirmTitle;

  @NonNull
  public final ImageView imageView2;

  private DialogIslockConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton alretraConfirmCancel, @NonNull AppCompatButton alretraConfirmConfirm,
      @NonNull TextView alretraConfirmTitle, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.alretraConfirmCancel = alretraConfirmCancel;
    this.alretraConfirmConfirm = alretraConfirmConfirm;
    this.alretraConfirmTitle = alretraConfirmTitle;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIslockConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIslockConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout root, whether or not a parent
    // is given.
    View root = inflater.inflate(R.layout.dialog_islock_confirm, parent, false);
    // Requires a non-null parent, as addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIslockConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides what is reported: with alretraConfirmTitle and imageView2 both
    // absent, the message names alretraConfirmTitle.
    missingId: {
      id = R.id.alretraConfirmCancel;
      AppCompatButton alretraConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraConfirmCancel == null) {
        break missingId;
      }

      id = R.id.alretraConfirmConfirm;
      AppCompatButton alretraConfirmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.alretraConfirmTitle;
      TextView alretraConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraConfirmTitle == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every required view has been found.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null, so the built object has no null fields.
      return new DialogIslockConfirmBinding((RelativeLayout) rootView, alretraConfirmCancel,
          alretraConfirmConfirm, alretraConfirmTitle, imageView2);
    }
    // Turns the int ID into a name such as "com.alretra.alretra3:id/imageView2".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
