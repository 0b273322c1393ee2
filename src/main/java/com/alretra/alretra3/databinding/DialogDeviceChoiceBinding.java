/*
 * Binds the dialog_device_choice layout to five typed fields: two text views, an edit field, an
 * image and a WheelView from a library. Inflate builds the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id. The root must be a
 * RelativeLayout.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.alretra.alretra3.R;

public final class DialogDeviceChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView searchLogo;

  @NonNull
  public final AppCompatTextView sureBtn;

  /**
   * Held as that library's WheelView type so callers can call its methods without casting; a view
   * of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final WheelView wheelView;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private DialogDeviceChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull EditText edit, @NonNull ImageView searchLogo,
      @NonNull AppCompatTextView sureBtn, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.edit = edit;
    this.searchLogo = searchLogo;
    this.sureBtn = sureBtn;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_device_choice, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error code after this block; success returns from inside it.
    missingId: {
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.searchLogo;
      ImageView searchLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchLogo == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The last lookup; when several ids are absent, the error names only the earliest in this
      // order.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when all five children were found; a root of another type fails this cast.
      return new DialogDeviceChoiceBinding((RelativeLayout) rootView, cancelBtn, edit, searchLogo,
          sureBtn, wheelView);
    }
    // id was set just before the failed lookup, so this resolves the name of exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
