/*
 * Wraps one inflated activity_home layout tree, whose root must be a PercentRelativeLayout, and
 * exposes 39 child views as final public fields. These include text views, image views, linear and
 * relative layouts, seven TabRadioView widgets, a ScrollTextView and one plain View. Callers
 * create it through inflate, which inflates the tree and optionally attaches it before calling
 * bind, or through bind on a tree they already have. bind finds each child by its R.id in the same
 * order as the fields and builds the binding only after all 39 lookups succeed. The first lookup
 * that fails stops the search and becomes a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.TabRadioView;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.ScrollTextView;

/**
 * Instances hold no state beyond the view references; every reference is fixed at construction and
 * the fields are final, though the views they point to stay mutable and belong to the inflated
 * tree.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The cast in bind is what guarantees this type; a layout whose top view is any other class
   * makes bind throw ClassCastException after the child lookups have already passed.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView headDes;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final ImageView imgDealers;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMy;

  @NonNull
  public final ImageView imgPromotingEventLable;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final LinearLayout llBindNowDevice;

  @NonNull
  public final LinearLayout llBuyNowDevice;

  @NonNull
  public final LinearLayout llCustomerServiceLay;

  @NonNull
  public final LinearLayout llFindAirplaneLay;

  @NonNull
  public final LinearLayout llFlyRecordLay;

  @NonNull
  public final RelativeLayout pllPromotingEvent;

  /**
   * Declared as LinearLayout, so bind accepts only a LinearLayout under this id; the declared
   * type, not the name prefix, decides what the lookup checks.
   */
  @NonNull
  public final LinearLayout rlMoreLay;

  @NonNull
  public final ScrollTextView scrollTextView;

  @NonNull
  public final TabRadioView trvCourse;

  @NonNull
  public final TabRadioView trvDealers;

  @NonNull
  public final TabRadioView trvGallery;

  @NonNull
  public final TabRadioView trvMore;

  @NonNull
  public final TabRadioView trvMy;

  @NonNull
  public final TabRadioView trvService;

  @NonNull
  public final TabRadioView trvShop;

  /**
   * Declared as plain TextView while the neighbouring tip is an AppCompatTextView; the lookup
   * accepts any subclass of the declared type, since the check is a cast to that type.
   */
  @NonNull
  public final TextView tvBindNowDevice;

  @NonNull
  public final AppCompatTextView tvBindNowDeviceTip;

  @NonNull
  public final TextView tvBuyNowDevice;

  @NonNull
  public final AppCompatTextView tvBuyNowDeviceTip;

  @NonNull
  public final AppCompatTextView tvCourse;

  @NonNull
  public final AppCompatTextView tvDealers;

  @NonNull
  public final AppCompatTextView tvGallery;

  @NonNull
  public final TextView tvOQCDetect;

  @NonNull
  public final TextView tvSNRegistrationAndEntry;

  @NonNull
  public final AppCompatTextView tvSelectDevice;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvShop;

  @NonNull
  public final TextView userType;

  /**
   * Typed as plain View, so this is the one lookup that can fail only when the id is absent, never
   * because of the view's class.
   */
  @NonNull
  public final View vPromotingEvent;

  /**
   * The 39 view parameters match the field order and the argument list in bind one for one; many
   * share a type (nine ImageView, seven TabRadioView), so a reorder that keeps the types aligned
   * still compiles and silently attaches fields to the wrong views.
   */
  private ActivityHomeBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AppCompatTextView headDes, @NonNull ImageView headImage,
      @NonNull ImageView imgCourse, @NonNull ImageView imgDealers, @NonNull ImageView imgGallery,
      @NonNull ImageView imgMore, @NonNull ImageView imgMy,
      @NonNull ImageView imgPromotingEventLable, @NonNull ImageView imgService,
      @NonNull ImageView imgShop, @NonNull LinearLayout llBindNowDevice,
      @NonNull LinearLayout llBuyNowDevice, @NonNull LinearLayout llCustomerServiceLay,
      @NonNull LinearLayout llFindAirplaneLay, @NonNull LinearLayout llFlyRecordLay,
      @NonNull RelativeLayout pllPromotingEvent, @NonNull LinearLayout rlMoreLay,
      @NonNull ScrollTextView scrollTextView, @NonNull TabRadioView trvCourse,
      @NonNull TabRadioView trvDealers, @NonNull TabRadioView trvGallery,
      @NonNull TabRadioView trvMore, @NonNull TabRadioView trvMy, @NonNull TabRadioView trvService,
      @NonNull TabRadioView trvShop, @NonNull TextView tvBindNowDevice,
      @NonNull AppCompatTextView tvBindNowDeviceTip, @NonNull TextView tvBuyNowDevice,
      @NonNull AppCompatTextView tvBuyNowDeviceTip, @NonNull AppCompatTextView tvCourse,
      @NonNull AppCompatTextView tvDealers, @NonNull AppCompatTextView tvGallery,
      @NonNull TextView tvOQCDetect, @NonNull TextView tvSNRegistrationAndEntry,
      @NonNull AppCompatTextView tvSelectDevice, @NonNull AppCompatTextView tvService,
      @NonNull AppCompatTextView tvShop, @NonNull TextView userType,
      @NonNull View vPromotingEvent) {
    this.rootView = rootView;
    this.headDes = headDes;
    this.headImage = headImage;
    this.imgCourse = imgCourse;
    this.imgDealers = imgDealers;
    this.imgGallery = imgGallery;
    this.imgMore = imgMore;
    this.imgMy = imgMy;
    this.imgPromotingEventLable = imgPromotingEventLable;
    this.imgService = imgService;
    this.imgShop = imgShop;
    this.llBindNowDevice = llBindNowDevice;
    this.llBuyNowDevice = llBuyNowDevice;
    this.llCustomerServiceLay = llCustomerServiceLay;
    this.llFindAirplaneLay = llFindAirplaneLay;
    this.llFlyRecordLay = llFlyRecordLay;
    this.pllPromotingEvent = pllPromotingEvent;
    this.rlMoreLay = rlMoreLay;
    this.scrollTextView = scrollTextView;
    this.trvCourse = trvCourse;
    this.trvDealers = trvDealers;
    this.trvGallery = trvGallery;
    this.trvMore = trvMore;
    this.trvMy = trvMy;
    this.trvService = trvService;
    this.trvShop = trvShop;
    this.tvBindNowDevice = tvBindNowDevice;
    this.tvBindNowDeviceTip = tvBindNowDeviceTip;
    this.tvBuyNowDevice = tvBuyNowDevice;
    this.tvBuyNowDeviceTip = tvBuyNowDeviceTip;
    this.tvCourse = tvCourse;
    this.tvDealers = tvDealers;
    this.tvGallery = tvGallery;
    this.tvOQCDetect = tvOQCDetect;
    this.tvSNRegistrationAndEntry = tvSNRegistrationAndEntry;
    this.tvSelectDevice = tvSelectDevice;
    this.tvService = tvService;
    this.tvShop = tvShop;
    this.userType = userType;
    this.vPromotingEvent = vPromotingEvent;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the same PercentRelativeLayout that bind cast, so code that needs the percent layout
    // type gets it without a further cast.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent-derived layout params and the caller
    // must place getRoot() into a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true LayoutInflater returns the
    // parent rather than the new root; attaching explicitly below keeps the inflated root as the
    // view handed to bind in both cases.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException before any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block with its id.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while the only normal exit
    // is the return at its end, so no partly filled binding can be built.
    missingId: {
      id = R.id.headDes;
      // Every lookup goes through ViewBindings.findChildViewById, which searches below rootView
      // rather than rootView itself, and the assignment to a typed local casts the result, so a
      // view of the wrong class under this id throws ClassCastException rather than the named-id
      // NullPointerException.
      AppCompatTextView headDes = ViewBindings.findChildViewById(rootView, id);
      if (headDes == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.imgCourse;
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.imgDealers;
      ImageView imgDealers = ViewBindings.findChildViewById(rootView, id);
      if (imgDealers == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgMy;
      ImageView imgMy = ViewBindings.findChildViewById(rootView, id);
      if (imgMy == null) {
        break missingId;
      }

      id = R.id.imgPromotingEventLable;
      ImageView imgPromotingEventLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotingEventLable == null) {
        break missingId;
      }

      id = R.id.imgService;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.imgShop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.llBindNowDevice;
      LinearLayout llBindNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (llBindNowDevice == null) {
        break missingId;
      }

      id = R.id.llBuyNowDevice;
      LinearLayout llBuyNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNowDevice == null) {
        break missingId;
      }

      id = R.id.llCustomerServiceLay;
      LinearLayout llCustomerServiceLay = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerServiceLay == null) {
        break missingId;
      }

      id = R.id.llFindAirplaneLay;
      LinearLayout llFindAirplaneLay = ViewBindings.findChildViewById(rootView, id);
      if (llFindAirplaneLay == null) {
        break missingId;
      }

      id = R.id.llFlyRecordLay;
      LinearLayout llFlyRecordLay = ViewBindings.findChildViewById(rootView, id);
      if (llFlyRecordLay == null) {
        break missingId;
      }

      id = R.id.pllPromotingEvent;
      // Only the RelativeLayout type is checked for this child; the root's PercentRelativeLayout
      // cast is separate and comes after all lookups.
      RelativeLayout pllPromotingEvent = ViewBindings.findChildViewById(rootView, id);
      if (pllPromotingEvent == null) {
        break missingId;
      }

      id = R.id.rlMoreLay;
      LinearLayout rlMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreLay == null) {
        break missingId;
      }

      id = R.id.scrollTextView;
      // Widget classes from the app and its library are checked exactly like framework views: the
      // layout must hold this id as a ScrollTextView or a subclass of it.
      ScrollTextView scrollTextView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTextView == null) {
        break missingId;
      }

      id = R.id.trvCourse;
      TabRadioView trvCourse = ViewBindings.findChildViewById(rootView, id);
      if (trvCourse == null) {
        break missingId;
      }

      id = R.id.trvDealers;
      TabRadioView trvDealers = ViewBindings.findChildViewById(rootView, id);
      if (trvDealers == null) {
        break missingId;
      }

      id = R.id.trvGallery;
      TabRadioView trvGallery = ViewBindings.findChildViewById(rootView, id);
      if (trvGallery == null) {
        break missingId;
      }

      id = R.id.trvMore;
      TabRadioView trvMore = ViewBindings.findChildViewById(rootView, id);
      if (trvMore == null) {
        break missingId;
      }

      id = R.id.trvMy;
      TabRadioView trvMy = ViewBindings.findChildViewById(rootView, id);
      if (trvMy == null) {
        break missingId;
      }

      id = R.id.trvService;
      TabRadioView trvService = ViewBindings.findChildViewById(rootView, id);
      if (trvService == null) {
        break missingId;
      }

      // Seventh and last TabRadioView; if the layout drops several of the seven, the message names
      // only the first one absent in this order.
      id = R.id.trvShop;
      TabRadioView trvShop = ViewBindings.findChildViewById(rootView, id);
      if (trvShop == null) {
        break missingId;
      }

      id = R.id.tvBindNowDevice;
      TextView tvBindNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNowDevice == null) {
        break missingId;
      }

      id = R.id.tvBindNowDeviceTip;
      AppCompatTextView tvBindNowDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNowDeviceTip == null) {
        break missingId;
      }

      id = R.id.tvBuyNowDevice;
      TextView tvBuyNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowDevice == null) {
        break missingId;
      }

      id = R.id.tvBuyNowDeviceTip;
      AppCompatTextView tvBuyNowDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowDeviceTip == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      AppCompatTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvDealers;
      AppCompatTextView tvDealers = ViewBindings.findChildViewById(rootView, id);
      if (tvDealers == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      AppCompatTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvOQCDetect;
      TextView tvOQCDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCDetect == null) {
        break missingId;
      }

      id = R.id.tvSNRegistrationAndEntry;
      TextView tvSNRegistrationAndEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSNRegistrationAndEntry == null) {
        break missingId;
      }

      id = R.id.tvSelectDevice;
      AppCompatTextView tvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDevice == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvShop;
      AppCompatTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.userType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 39 children were found with their
      // declared types.
      id = R.id.vPromotingEvent;
      View vPromotingEvent = ViewBindings.findChildViewById(rootView, id);
      if (vPromotingEvent == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of the wrong class is reported only once
      // every child id has resolved; a tree that is also short a child still surfaces as the
      // NullPointerException instead.
      return new ActivityHomeBinding((PercentRelativeLayout) rootView, headDes, headImage,
          imgCourse, imgDealers, imgGallery, imgMore, imgMy, imgPromotingEventLable, imgService,
          imgShop, llBindNowDevice, llBuyNowDevice, llCustomerServiceLay, llFindAirplaneLay,
          llFlyRecordLay, pllPromotingEvent, rlMoreLay, scrollTextView, trvCourse, trvDealers,
          trvGallery, trvMore, trvMy, trvService, trvShop, tvBindNowDevice, tvBindNowDeviceTip,
          tvBuyNowDevice, tvBuyNowDeviceTip, tvCourse, tvDealers, tvGallery, tvOQCDetect,
          tvSNRegistrationAndEntry, tvSelectDevice, tvService, tvShop, userType, vPromotingEvent);
    }
    // id holds whichever R.id the failing step assigned last, so if only tvShop is absent the
    // message reads Missing required view with ID: followed by the package:id/tvShop name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
