/*
 * Binds the views of the act_replacement_service layout to typed, final fields so that callers can
 * reach them without their own findViewById calls. Either inflate method inflates the layout and
 * hands the root to bind. bind looks up each child by id, and only when all thirty are present
 * does it call the private constructor, which stores them. A missing child ends bind with a
 * NullPointerException naming the first absent id, so an instance never exists with a null field.
 * Beyond these view references the object keeps no state.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

/**
 * Instances come only from the static bind method, because the constructor is private.
 */
public final class ActReplacementServiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot so that the ViewBinding
   * contract returns the layout's RelativeLayout type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyReplacementService;

  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final AppCompatEditText etTelephone;

  @NonNull
  public final ImageView imgFlyRecordLable;

  @NonNull
  public final ImageView imgShipAddress;

  /**
   * The fields ending in Line are typed as plain View, so bind accepts any view class under those
   * ids, and only the View API is available on them.
   */
  @NonNull
  public final View llDetailAddressLine;

  @NonNull
  public final LinearLayout llDetailAddressTitle;

  @NonNull
  public final View llEmailLine;

  @NonNull
  public final LinearLayout llEmailTitle;

  @NonNull
  public final LinearLayout llFlyRecordRoot;

  @NonNull
  public final View llNameLine;

  @NonNull
  public final LinearLayout llNameTitle;

  @NonNull
  public final LinearLayout llReplacementServiceLayout;

  @NonNull
  public final View llShipAddressLine;

  @NonNull
  public final LinearLayout llShipAddressTitle;

  @NonNull
  public final View llTelephoneLine;

  /**
   * bind only finds and stores this NormalTitleBar; nothing in this class configures it.
   */
  @NonNull
  public final NormalTitleBar ntbReplacementService;

  @NonNull
  public final RelativeLayout rlDetailAddressLayout;

  @NonNull
  public final RelativeLayout rlEmailLayout;

  @NonNull
  public final RelativeLayout rlFlyRecordLayout;

  @NonNull
  public final RelativeLayout rlNameLayout;

  @NonNull
  public final RelativeLayout rlShipAddressLayout;

  @NonNull
  public final RelativeLayout rlTelephoneLayout;

  /**
   * tvDetailAddress is typed AppCompatEditText, so a layout that places a non-edit view under this
   * id fails in bind even though the lookup finds it.
   */
  @NonNull
  public final AppCompatEditText tvDetailAddress;

  @NonNull
  public final TextView tvFlyRecordTip;

  @NonNull
  public final TextView tvFlyRecordTitle;

  @NonNull
  public final TextView tvReplacementServicePrice;

  @NonNull
  public final AppCompatTextView tvShipAddress;

  @NonNull
  public final AppCompatTextView tvTelephoneTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * a non-null view found under its id; the parameter order matches the field order and the
   * argument order in bind.
   */
  private ActReplacementServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyReplacementService, @NonNull AppCompatEditText edEmail,
      @NonNull AppCompatEditText edName, @NonNull AppCompatEditText etTelephone,
      @NonNull ImageView imgFlyRecordLable, @NonNull ImageView imgShipAddress,
      @NonNull View llDetailAddressLine, @NonNull LinearLayout llDetailAddressTitle,
      @NonNull View llEmailLine, @NonNull LinearLayout llEmailTitle,
      @NonNull LinearLayout llFlyRecordRoot, @NonNull View llNameLine,
      @NonNull LinearLayout llNameTitle, @NonNull LinearLayout llReplacementServiceLayout,
      @NonNull View llShipAddressLine, @NonNull LinearLayout llShipAddressTitle,
      @NonNull View llTelephoneLine, @NonNull NormalTitleBar ntbReplacementService,
      @NonNull RelativeLayout rlDetailAddressLayout, @NonNull RelativeLayout rlEmailLayout,
      @NonNull RelativeLayout rlFlyRecordLayout, @NonNull RelativeLayout rlNameLayout,
      @NonNull RelativeLayout rlShipAddressLayout, @NonNull RelativeLayout rlTelephoneLayout,
      @NonNull AppCompatEditText tvDetailAddress, @NonNull TextView tvFlyRecordTip,
      @NonNull TextView tvFlyRecordTitle, @NonNull TextView tvReplacementServicePrice,
      @NonNull AppCompatTextView tvShipAddress, @NonNull AppCompatTextView tvTelephoneTitle) {
    this.rootView = rootView;
    this.applyReplacementService = applyReplacementService;
    this.edEmail = edEmail;
    this.edName = edName;
    this.etTelephone = etTelephone;
    this.imgFlyRecordLable = imgFlyRecordLable;
    this.imgShipAddress = imgShipAddress;
    this.llDetailAddressLine = llDetailAddressLine;
    this.llDetailAddressTitle = llDetailAddressTitle;
    this.llEmailLine = llEmailLine;
    this.llEmailTitle = llEmailTitle;
    this.llFlyRecordRoot = llFlyRecordRoot;
    this.llNameLine = llNameLine;
    this.llNameTitle = llNameTitle;
    this.llReplacementServiceLayout = llReplacementServiceLayout;
    this.llShipAddressLine = llShipAddressLine;
    this.llShipAddressTitle = llShipAddressTitle;
    this.llTelephoneLine = llTelephoneLine;
    this.ntbReplacementService = ntbReplacementService;
    this.rlDetailAddressLayout = rlDetailAddressLayout;
    this.rlEmailLayout = rlEmailLayout;
    this.rlFlyRecordLayout = rlFlyRecordLayout;
    this.rlNameLayout = rlNameLayout;
    this.rlShipAddressLayout = rlShipAddressLayout;
    this.rlTelephoneLayout = rlTelephoneLayout;
    this.tvDetailAddress = tvDetailAddress;
    this.tvFlyRecordTip = tvFlyRecordTip;
    this.tvFlyRecordTitle = tvFlyRecordTitle;
    this.tvReplacementServicePrice = tvReplacementServicePrice;
    this.tvShipAddress = tvShipAddress;
    this.tvTelephoneTitle = tvTelephoneTitle;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return; this is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no LayoutParams from a container, so it suits a view
   * that becomes an activity's content or that the caller attaches later.
   */
  @NonNull
  public static ActReplacementServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called
   * directly, and a null parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActReplacementServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so LayoutInflater can build LayoutParams from
    // the parent's type while this method keeps control of when the view is added.
    View root = inflater.inflate(R.layout.act_replacement_service, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the view has already been added to
      // the parent.
      parent.addView(root);
    }
    // bind receives the inflated root rather than the parent, so lookups search only this layout's
    // own subtree.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated; rootView must be a RelativeLayout, or the cast at
   * the end throws ClassCastException.
   */
  @NonNull
  public static ActReplacementServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code after it, with id
    // still holding the failing resource id, so a single throw serves all thirty views.
    missingId: {
      id = R.id.applyReplacementService;
      // findChildViewById searches the children of rootView and returns its generic type
      // unchecked, so a view of the wrong class under this id fails with ClassCastException at
      // this assignment rather than as a null.
      TextView applyReplacementService = ViewBindings.findChildViewById(rootView, id);
      if (applyReplacementService == null) {
        // Lookups run in field order and stop at the first miss: if both applyReplacementService
        // and edEmail were absent, only applyReplacementService is reported.
        break missingId;
      }

      id = R.id.edEmail;
      AppCompatEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edName;
      AppCompatEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.etTelephone;
      AppCompatEditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.imgFlyRecordLable;
      ImageView imgFlyRecordLable = ViewBindings.findChildViewById(rootView, id);
      if (imgFlyRecordLable == null) {
        break missingId;
      }

      id = R.id.imgShipAddress;
      ImageView imgShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgShipAddress == null) {
        break missingId;
      }

      id = R.id.llDetailAddressLine;
      View llDetailAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (llDetailAddressLine == null) {
        break missingId;
      }

      id = R.id.llDetailAddressTitle;
      LinearLayout llDetailAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDetailAddressTitle == null) {
        break missingId;
      }

      id = R.id.llEmailLine;
      View llEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (llEmailLine == null) {
        break missingId;
      }

      id = R.id.llEmailTitle;
      LinearLayout llEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEmailTitle == null) {
        break missingId;
      }

      id = R.id.llFlyRecordRoot;
      LinearLayout llFlyRecordRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFlyRecordRoot == null) {
        break missingId;
      }

      id = R.id.llNameLine;
      View llNameLine = ViewBindings.findChildViewById(rootView, id);
      if (llNameLine == null) {
        break missingId;
      }

      id = R.id.llNameTitle;
      LinearLayout llNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNameTitle == null) {
        break missingId;
      }

      id = R.id.llReplacementServiceLayout;
      LinearLayout llReplacementServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplacementServiceLayout == null) {
        break missingId;
      }

      id = R.id.llShipAddressLine;
      View llShipAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (llShipAddressLine == null) {
        break missingId;
      }

      id = R.id.llShipAddressTitle;
      LinearLayout llShipAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShipAddressTitle == null) {
        break missingId;
      }

      id = R.id.llTelephoneLine;
      View llTelephoneLine = ViewBindings.findChildViewById(rootView, id);
      if (llTelephoneLine == null) {
        break missingId;
      }

      id = R.id.ntbReplacementService;
      NormalTitleBar ntbReplacementService = ViewBindings.findChildViewById(rootView, id);
      if (ntbReplacementService == null) {
        break missingId;
      }

      id = R.id.rlDetailAddressLayout;
      RelativeLayout rlDetailAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailAddressLayout == null) {
        break missingId;
      }

      id = R.id.rlEmailLayout;
      RelativeLayout rlEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailLayout == null) {
        break missingId;
      }

      id = R.id.rlFlyRecordLayout;
      RelativeLayout rlFlyRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFlyRecordLayout == null) {
        break missingId;
      }

      id = R.id.rlNameLayout;
      RelativeLayout rlNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNameLayout == null) {
        break missingId;
      }

      id = R.id.rlShipAddressLayout;
      RelativeLayout rlShipAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShipAddressLayout == null) {
        break missingId;
      }

      id = R.id.rlTelephoneLayout;
      RelativeLayout rlTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTelephoneLayout == null) {
        break missingId;
      }

      id = R.id.tvDetailAddress;
      AppCompatEditText tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tvFlyRecordTip;
      TextView tvFlyRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyRecordTip == null) {
        break missingId;
      }

      id = R.id.tvFlyRecordTitle;
      TextView tvFlyRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvReplacementServicePrice;
      TextView tvReplacementServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacementServicePrice == null) {
        break missingId;
      }

      id = R.id.tvShipAddress;
      AppCompatTextView tvShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipAddress == null) {
        break missingId;
      }

      id = R.id.tvTelephoneTitle;
      AppCompatTextView tvTelephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephoneTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast of rootView is the last check, so
      // a layout that has every child but a different root type still fails here.
      return new ActReplacementServiceBinding((RelativeLayout) rootView, applyReplacementService,
          edEmail, edName, etTelephone, imgFlyRecordLable, imgShipAddress, llDetailAddressLine,
          llDetailAddressTitle, llEmailLine, llEmailTitle, llFlyRecordRoot, llNameLine, llNameTitle,
          llReplacementServiceLayout, llShipAddressLine, llShipAddressTitle, llTelephoneLine,
          ntbReplacementService, rlDetailAddressLayout, rlEmailLayout, rlFlyRecordLayout,
          rlNameLayout, rlShipAddressLayout, rlTelephoneLayout, tvDetailAddress, tvFlyRecordTip,
          tvFlyRecordTitle, tvReplacementServicePrice, tvShipAddress, tvTelephoneTitle);
    }
    // getResourceName turns the saved int into its package:type/entry form, so the message reads,
    // for example, "Missing required view with ID: <package>:id/edEmail" when edEmail was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
