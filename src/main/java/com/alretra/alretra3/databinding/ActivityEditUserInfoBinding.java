/*
 * Binds the edit-user-info screen layout to typed view references, so callers reach its widgets
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_edit_user_info and hand it to bind. bind finds each required child by ID in a
 * fixed order and passes them all to the private constructor, so a binding exists only when every
 * lookup succeeded. The root view is held twice, as rootView for getRoot and as rlRegister. A
 * missing child makes bind throw a NullPointerException that names the resource instead of
 * returning a partial binding.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.RoundImageView;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * exactly once there.
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts whatever view it receives to RelativeLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once a binding exists, since bind throws before
   * construction whenever a lookup returns null.
   */
  @NonNull
  public final EditText edUserEmail;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final PercentRelativeLayout editUserLay;

  @NonNull
  public final ImageView imgUserMan;

  @NonNull
  public final ImageView imgUserSecret;

  @NonNull
  public final ImageView imgUserWoman;

  @NonNull
  public final ImageView imgUserZoneLable;

  @NonNull
  public final ImageView ivUserEmailLable;

  @NonNull
  public final ImageView ivUserNameLable;

  @NonNull
  public final ImageView ivUserSexLable;

  @NonNull
  public final ImageView ivUserZoneLable;

  @NonNull
  public final LinearLayout llUserMan;

  @NonNull
  public final LinearLayout llUserSecret;

  @NonNull
  public final LinearLayout llUserWoman;

  @NonNull
  public final Button reSave;

  @NonNull
  public final LinearLayout rgUserSex;

  @NonNull
  public final RoundImageView rivPortrait;

  @NonNull
  public final RelativeLayout rlPortraitLay;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlRegister;

  @NonNull
  public final PercentRelativeLayout rlUserEmailLay;

  @NonNull
  public final PercentRelativeLayout rlUserInfoRoot;

  @NonNull
  public final PercentRelativeLayout rlUserNameLay;

  @NonNull
  public final PercentRelativeLayout rlUserSexLay;

  @NonNull
  public final PercentRelativeLayout rlUserZoneLay;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvUserMan;

  @NonNull
  public final AppCompatTextView tvUserSecret;

  @NonNull
  public final AppCompatTextView tvUserWoman;

  @NonNull
  public final AppCompatTextView tvUserZone;

  /**
   * Only stores references; all checking happens in bind, which is the sole caller. It passes
   * arguments in this exact positional order, so reordering or adding parameters requires the call
   * in bind to change to match.
   */
  private ActivityEditUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edUserEmail, @NonNull EditText edUserName,
      @NonNull PercentRelativeLayout editUserLay, @NonNull ImageView imgUserMan,
      @NonNull ImageView imgUserSecret, @NonNull ImageView imgUserWoman,
      @NonNull ImageView imgUserZoneLable, @NonNull ImageView ivUserEmailLable,
      @NonNull ImageView ivUserNameLable, @NonNull ImageView ivUserSexLable,
      @NonNull ImageView ivUserZoneLable, @NonNull LinearLayout llUserMan,
      @NonNull LinearLayout llUserSecret, @NonNull LinearLayout llUserWoman, @NonNull Button reSave,
      @NonNull LinearLayout rgUserSex, @NonNull RoundImageView rivPortrait,
      @NonNull RelativeLayout rlPortraitLay, @NonNull RelativeLayout rlRegister,
      @NonNull PercentRelativeLayout rlUserEmailLay,
      @NonNull PercentRelativeLayout rlUserInfoRoot, @NonNull PercentRelativeLayout rlUserNameLay,
      @NonNull PercentRelativeLayout rlUserSexLay, @NonNull PercentRelativeLayout rlUserZoneLay,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvUserMan, @NonNull AppCompatTextView tvUserSecret,
      @NonNull AppCompatTextView tvUserWoman, @NonNull AppCompatTextView tvUserZone) {
    this.rootView = rootView;
    this.edUserEmail = edUserEmail;
    this.edUserName = edUserName;
    this.editUserLay = editUserLay;
    this.imgUserMan = imgUserMan;
    this.imgUserSecret = imgUserSecret;
    this.imgUserWoman = imgUserWoman;
    this.imgUserZoneLable = imgUserZoneLable;
    this.ivUserEmailLable = ivUserEmailLable;
    this.ivUserNameLable = ivUserNameLable;
    this.ivUserSexLable = ivUserSexLable;
    this.ivUserZoneLable = ivUserZoneLable;
    this.llUserMan = llUserMan;
    this.llUserSecret = llUserSecret;
    this.llUserWoman = llUserWoman;
    this.reSave = reSave;
    this.rgUserSex = rgUserSex;
    this.rivPortrait = rivPortrait;
    this.rlPortraitLay = rlPortraitLay;
    this.rlRegister = rlRegister;
    this.rlUserEmailLay = rlUserEmailLay;
    this.rlUserInfoRoot = rlUserInfoRoot;
    this.rlUserNameLay = rlUserNameLay;
    this.rlUserSexLay = rlUserSexLay;
    this.rlUserZoneLay = rlUserZoneLay;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
    this.tvUserMan = tvUserMan;
    this.tvUserSecret = tvUserSecret;
    this.tvUserWoman = tvUserWoman;
    this.tvUserZone = tvUserZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to derive layout params from, and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so LayoutInflater can build matching layout params;
    // attachToRoot is always false here. Attaching is done by the explicit addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a tree with a missing child is already inside the
      // parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.edUserEmail;
      EditText edUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (edUserEmail == null) {
        break missingId;
      }

      id = R.id.edUserName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.editUserLay;
      PercentRelativeLayout editUserLay = ViewBindings.findChildViewById(rootView, id);
      if (editUserLay == null) {
        break missingId;
      }

      id = R.id.imgUserMan;
      ImageView imgUserMan = ViewBindings.findChildViewById(rootView, id);
      if (imgUserMan == null) {
        break missingId;
      }

      id = R.id.imgUserSecret;
      ImageView imgUserSecret = ViewBindings.findChildViewById(rootView, id);
      if (imgUserSecret == null) {
        break missingId;
      }

      id = R.id.imgUserWoman;
      ImageView imgUserWoman = ViewBindings.findChildViewById(rootView, id);
      if (imgUserWoman == null) {
        break missingId;
      }

      id = R.id.imgUserZoneLable;
      ImageView imgUserZoneLable = ViewBindings.findChildViewById(rootView, id);
      if (imgUserZoneLable == null) {
        break missingId;
      }

      id = R.id.ivUserEmailLable;
      ImageView ivUserEmailLable = ViewBindings.findChildViewById(rootView, id);
      if (ivUserEmailLable == null) {
        break missingId;
      }

      id = R.id.ivUserNameLable;
      ImageView ivUserNameLable = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNameLable == null) {
        break missingId;
      }

      id = R.id.ivUserSexLable;
      ImageView ivUserSexLable = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSexLable == null) {
        break missingId;
      }

      id = R.id.ivUserZoneLable;
      ImageView ivUserZoneLable = ViewBindings.findChildViewById(rootView, id);
      if (ivUserZoneLable == null) {
        break missingId;
      }

      id = R.id.llUserMan;
      LinearLayout llUserMan = ViewBindings.findChildViewById(rootView, id);
      if (llUserMan == null) {
        break missingId;
      }

      id = R.id.llUserSecret;
      LinearLayout llUserSecret = ViewBindings.findChildViewById(rootView, id);
      if (llUserSecret == null) {
        break missingId;
      }

      id = R.id.llUserWoman;
      LinearLayout llUserWoman = ViewBindings.findChildViewById(rootView, id);
      if (llUserWoman == null) {
        break missingId;
      }

      id = R.id.reSave;
      Button reSave = ViewBindings.findChildViewById(rootView, id);
      if (reSave == null) {
        break missingId;
      }

      id = R.id.rgUserSex;
      LinearLayout rgUserSex = ViewBindings.findChildViewById(rootView, id);
      if (rgUserSex == null) {
        break missingId;
      }

      id = R.id.rivPortrait;
      RoundImageView rivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rivPortrait == null) {
        break missingId;
      }

      id = R.id.rlPortraitLay;
      RelativeLayout rlPortraitLay = ViewBindings.findChildViewById(rootView, id);
      if (rlPortraitLay == null) {
        break missingId;
      }

      // No lookup is done here, and id is left unchanged, because the descendant search never
      // matches the root itself, so the root is cast directly. A ViewGroup root that is not a
      // RelativeLayout and has all eighteen children tried above throws ClassCastException here
      // rather than the missing-view error.
      RelativeLayout rlRegister = (RelativeLayout) rootView;

      id = R.id.rlUserEmailLay;
      PercentRelativeLayout rlUserEmailLay = ViewBindings.findChildViewById(rootView, id);
      if (rlUserEmailLay == null) {
        break missingId;
      }

      id = R.id.rlUserInfoRoot;
      PercentRelativeLayout rlUserInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfoRoot == null) {
        break missingId;
      }

      id = R.id.rlUserNameLay;
      PercentRelativeLayout rlUserNameLay = ViewBindings.findChildViewById(rootView, id);
      if (rlUserNameLay == null) {
        break missingId;
      }

      id = R.id.rlUserSexLay;
      PercentRelativeLayout rlUserSexLay = ViewBindings.findChildViewById(rootView, id);
      if (rlUserSexLay == null) {
        break missingId;
      }

      id = R.id.rlUserZoneLay;
      PercentRelativeLayout rlUserZoneLay = ViewBindings.findChildViewById(rootView, id);
      if (rlUserZoneLay == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvUserMan;
      AppCompatTextView tvUserMan = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMan == null) {
        break missingId;
      }

      id = R.id.tvUserSecret;
      AppCompatTextView tvUserSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSecret == null) {
        break missingId;
      }

      id = R.id.tvUserWoman;
      AppCompatTextView tvUserWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWoman == null) {
        break missingId;
      }

      id = R.id.tvUserZone;
      AppCompatTextView tvUserZone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserZone == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The root was already cast once above,
      // so this cast cannot fail at this point.
      return new ActivityEditUserInfoBinding((RelativeLayout) rootView, edUserEmail, edUserName,
          editUserLay, imgUserMan, imgUserSecret, imgUserWoman, imgUserZoneLable, ivUserEmailLable,
          ivUserNameLable, ivUserSexLable, ivUserZoneLable, llUserMan, llUserSecret, llUserWoman,
          reSave, rgUserSex, rivPortrait, rlPortraitLay, rlRegister, rlUserEmailLay, rlUserInfoRoot,
          rlUserNameLay, rlUserSexLay, rlUserZoneLay, tvBack, tvSkip, tvUserMan, tvUserSecret,
          tvUserWoman, tvUserZone);
    }
    // getResourceName gives the full name in package:type/entry form; for example, a missing
    // tvSkip shows up as a name ending in id/tvSkip.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so callers see this NullPointerException, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
