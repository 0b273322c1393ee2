/*
 * Binds the activity_activation layout: bind finds twenty-two child views by id, also uses the
 * root itself as one more field, and stores them all in final fields. The inflate methods create
 * the layout and route it to bind, and bind can also wrap a view inflated elsewhere. Lookups run
 * in a fixed order and the first absent view ends the search with an exception naming it, so a
 * returned binding always has every field set. Besides these references the binding holds no
 * state.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/** A view binding for the layout activity_activation.xml file. */
public final class ActivityActivationBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView imgActionSuccess;

  @NonNull
  public final ImageView imgAirPic;

  @NonNull
  public final ImageView imgProcess1;

  @NonNull
  public final ImageView imgProcess2;

  /**
   * lineOne and lineTwo are typed as plain View, so any widget with these ids passes the lookup.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  /**
   * Holds the same object as rootView; bind assigns it from the root instead of searching for it,
   * so rlActionRoot and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout rlActionRoot;

  @NonNull
  public final RelativeLayout rlProcess;

  @NonNull
  public final PercentRelativeLayout rootActionOne;

  @NonNull
  public final PercentRelativeLayout rootActionProcess;

  @NonNull
  public final PercentRelativeLayout rootActionSuccess;

  @NonNull
  public final PercentRelativeLayout rootActionTwo;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final TextView tvActionSuccess;

  @NonNull
  public final TextView tvEnterControl;

  @NonNull
  public final TextView tvNextOne;

  @NonNull
  public final TextView tvProcessTitle;

  @NonNull
  public final TextView tvTipsOne;

  @NonNull
  public final TextView tvTipsTwo;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Private so that only bind builds instances, after every lookup has returned a view.
   */
  private ActivityActivationBinding(@NonNull RelativeLayout rootView, @NonNull EditText edEmail,
      @NonNull EditText edPhone, @NonNull ImageView imgActionSuccess, @NonNull ImageView imgAirPic,
      @NonNull ImageView imgProcess1, @NonNull ImageView imgProcess2, @NonNull View lineOne,
      @NonNull View lineTwo, @NonNull RelativeLayout rlActionRoot, @NonNull RelativeLayout rlProcess,
      @NonNull PercentRelativeLayout rootActionOne,
      @NonNull PercentRelativeLayout rootActionProcess,
      @NonNull PercentRelativeLayout rootActionSuccess,
      @NonNull PercentRelativeLayout rootActionTwo, @NonNull AppCompatTextView tvAction,
      @NonNull TextView tvActionSuccess, @NonNull TextView tvEnterControl,
      @NonNull TextView tvNextOne, @NonNull TextView tvProcessTitle, @NonNull TextView tvTipsOne,
      @NonNull TextView tvTipsTwo, @NonNull TextView tvTitleOne, @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.edPhone = edPhone;
    this.imgActionSuccess = imgActionSuccess;
    this.imgAirPic = imgAirPic;
    this.imgProcess1 = imgProcess1;
    this.imgProcess2 = imgProcess2;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.rlActionRoot = rlActionRoot;
    this.rlProcess = rlProcess;
    this.rootActionOne = rootActionOne;
    this.rootActionProcess = rootActionProcess;
    this.rootActionSuccess = rootActionSuccess;
    this.rootActionTwo = rootActionTwo;
    this.tvAction = tvAction;
    this.tvActionSuccess = tvActionSuccess;
    this.tvEnterControl = tvEnterControl;
    this.tvNextOne = tvNextOne;
    this.tvProcessTitle = tvProcessTitle;
    this.tvTipsOne = tvTipsOne;
    this.tvTipsTwo = tvTipsTwo;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, LayoutInflater drops the layout parameters declared on the root tag.
   */
  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it receives the new
   * view.
   */
  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view the inflated root, which
    // bind must receive; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id beneath rootView in the order the fields are declared. For example, if edEmail
   * and edPhone are found but imgActionSuccess is not, the block is left with id equal to
   * R.id.imgActionSuccess and the exception names that view.
   */
  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break from any check jumps past the return, so falling out of the block always means a
    // view was missing.
    missingId: {
      // id is set before each lookup so that it always names the view sought at the moment of a
      // break.
      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.imgActionSuccess;
      ImageView imgActionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgActionSuccess == null) {
        break missingId;
      }

      id = R.id.imgAirPic;
      ImageView imgAirPic = ViewBindings.findChildViewById(rootView, id);
      if (imgAirPic == null) {
        break missingId;
      }

      id = R.id.imgProcess1;
      ImageView imgProcess1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProcess1 == null) {
        break missingId;
      }

      id = R.id.imgProcess2;
      ImageView imgProcess2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProcess2 == null) {
        break missingId;
      }

      id = R.id.lineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      // The root carries this field's view, so it is taken by casting rather than searched among
      // the children; id is not updated here, and a wrong root type fails with a
      // ClassCastException instead of reaching the missing-view path.
      RelativeLayout rlActionRoot = (RelativeLayout) rootView;

      // Lookups resume with rlProcess; the cast above needs no null check because rootView is
      // non-null.
      id = R.id.rlProcess;
      RelativeLayout rlProcess = ViewBindings.findChildViewById(rootView, id);
      if (rlProcess == null) {
        break missingId;
      }

      id = R.id.rootActionOne;
      PercentRelativeLayout rootActionOne = ViewBindings.findChildViewById(rootView, id);
      if (rootActionOne == null) {
        break missingId;
      }

      id = R.id.rootActionProcess;
      PercentRelativeLayout rootActionProcess = ViewBindings.findChildViewById(rootView, id);
      if (rootActionProcess == null) {
        break missingId;
      }

      id = R.id.rootActionSuccess;
      PercentRelativeLayout rootActionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rootActionSuccess == null) {
        break missingId;
      }

      id = R.id.rootActionTwo;
      PercentRelativeLayout rootActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (rootActionTwo == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvActionSuccess;
      TextView tvActionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSuccess == null) {
        break missingId;
      }

      id = R.id.tvEnterControl;
      TextView tvEnterControl = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterControl == null) {
        break missingId;
      }

      id = R.id.tvNextOne;
      TextView tvNextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNextOne == null) {
        break missingId;
      }

      id = R.id.tvProcessTitle;
      TextView tvProcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTitle == null) {
        break missingId;
      }

      id = R.id.tvTipsOne;
      TextView tvTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsOne == null) {
        break missingId;
      }

      id = R.id.tvTipsTwo;
      TextView tvTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTwo == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tvTitleTwo;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; rlActionRoot and the first
      // argument are the same object.
      return new ActivityActivationBinding((RelativeLayout) rootView, edEmail, edPhone,
          imgActionSuccess, imgAirPic, imgProcess1, imgProcess2, lineOne, lineTwo, rlActionRoot,
          rlProcess, rootActionOne, rootActionProcess, rootActionSuccess, rootActionTwo, tvAction,
          tvActionSuccess, tvEnterControl, tvNextOne, tvProcessTitle, tvTipsOne, tvTipsTwo,
          tvTitleOne, tvTitleTwo);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, and throwing
    // ensures bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
