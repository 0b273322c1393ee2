/*
 * Gives typed access to the FrameLayout root and nine child views of the
 * dialog_firmware_update_tips layout. Both inflate overloads end in bind, which looks up each
 * required child by ID in a fixed order. It either builds the object through the private
 * constructor or throws, naming the first ID it could not find. The constructor is only reached
 * after every lookup succeeds, so every public field of a built object refers to a real view, and
 * the object keeps no other state.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class DialogFirmwareUpdateTipsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final AppCompatTextView dialogTittleTxt;

  /**
   * Typed as plain View, so callers get only View methods here without their own cast.
   */
  @NonNull
  public final View alretraCommDialogBottomLine;

  @NonNull
  public final AppCompatTextView alretraCommDialogDeleteSubmit;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView positiveButton;

  /**
   * Only stores the references; all checks were already made by bind before this call.
   */
  private DialogFirmwareUpdateTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView content, @NonNull ImageView dialogCancel,
      @NonNull AppCompatTextView dialogTittleTxt, @NonNull View alretraCommDialogBottomLine,
      @NonNull AppCompatTextView alretraCommDialogDeleteSubmit, @NonNull View line,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView negativeButton,
      @NonNull AppCompatTextView positiveButton) {
    this.rootView = rootView;
    this.content = content;
    this.dialogCancel = dialogCancel;
    this.dialogTittleTxt = dialogTittleTxt;
    this.alretraCommDialogBottomLine = alretraCommDialogBottomLine;
    this.alretraCommDialogDeleteSubmit = alretraCommDialogDeleteSubmit;
    this.line = line;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirmwareUpdateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without LayoutParams from any parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmwareUpdateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, so the parent only supplies
    // LayoutParams for the root. Attaching is done separately below so that bind always gets the
    // layout's own root and not the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.dialog_firmware_update_tips, parent, false);
    // With attachToParent true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmwareUpdateTipsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID whose lookup came back
    // null.
    int id;
    // Lookup order decides which ID is reported: if both content and message are absent, the
    // exception names content, because it is looked up first.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast by this assignment, so a view with this ID but of another class throws
      // ClassCastException instead of reaching the null check.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      AppCompatTextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogBottomLine;
      View alretraCommDialogBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogBottomLine == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogDeleteSubmit;
      AppCompatTextView alretraCommDialogDeleteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogDeleteSubmit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. A root that is not a FrameLayout fails at
      // this cast with ClassCastException rather than with the missing-ID message.
      return new DialogFirmwareUpdateTipsBinding((FrameLayout) rootView, content, dialogCancel,
          dialogTittleTxt, alretraCommDialogBottomLine, alretraCommDialogDeleteSubmit, line, message,
          negativeButton, positiveButton);
    }
    // Turns the int ID into its resource name, e.g. "com.alretra.alretra3:id/content", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a complete binding or throws here, so callers need no
    // null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
