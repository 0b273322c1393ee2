/*
 * Binds the back-confirmation dialog layout, whose root is a RelativeLayout, to typed fields for
 * its texts, buttons, image and scroll area. The inflate overloads create the view tree and hand
 * it to bind. Bind requires every child id, builds the binding when all are found and otherwise
 * throws, naming the first id it could not find.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class DialogBackConfirmBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; a root of another class throws
   * ClassCastException at the constructor call in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView dialogTittleTxt;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton noShowButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView tipImg;

  private DialogBackConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content,
      @NonNull TextView dialogTittleTxt, @NonNull TextView message,
      @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton noShowButton,
      @NonNull AppCompatButton positiveButton, @NonNull TextView secondText,
      @NonNull ImageView tipImg) {
    this.rootView = rootView;
    this.content = content;
    this.dialogTittleTxt = dialogTittleTxt;
    this.message = message;
    this.negativeButton = negativeButton;
    this.noShowButton = noShowButton;
    this.positiveButton = positiveButton;
    this.secondText = secondText;
    this.tipImg = tipImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so this call always returns the layout
    // root; the parent only supplies layout parameters, and attaching happens through addView.
    View root = inflater.inflate(R.layout.dialog_back_confirm, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the order of the constructor's parameters. The first null result ends
   * the search, so a layout missing several ids reports only the earliest one in that order.
   */
  @NonNull
  public static DialogBackConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      TextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.noShowButton;
      AppCompatButton noShowButton = ViewBindings.findChildViewById(rootView, id);
      if (noShowButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tipImg;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, so no field of the binding is ever
      // null.
      return new DialogBackConfirmBinding((RelativeLayout) rootView, content, dialogTittleTxt,
          message, negativeButton, noShowButton, positiveButton, secondText, tipImg);
    }
    // id still holds the value set just before the failed lookup, and it is turned into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
