/*
 * Wraps the inflated personal-screen layout in an object that holds one typed, non-null reference
 * per view it needs, so callers never call findViewById themselves. Callers start with inflate,
 * which builds the view tree from R.layout.activity_personal and hands it to bind; bind may also
 * be called directly on a tree that already exists. bind looks up every required id beneath the
 * root in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. Only when every lookup succeeds does it pass all the views to the private
 * constructor, so a returned binding never holds a null field.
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

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.RoundImageView;

/**
 * Implements androidx ViewBinding, whose single contract is getRoot. Instances are immutable:
 * every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed through getRoot, and its LinearLayout type
   * comes from the cast in bind, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null by construction, because bind reaches the constructor
   * only after each lookup has returned a view.
   */
  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final LinearLayout forumLay;

  @NonNull
  public final TextView intoTest;

  @NonNull
  public final ImageView ivClearLable;

  @NonNull
  public final ImageView ivEditUserInfo;

  @NonNull
  public final ImageView ivEquipmentArrow;

  @NonNull
  public final ImageView ivEquipmentLable;

  @NonNull
  public final ImageView ivFeedBackArrow;

  @NonNull
  public final ImageView ivFeedBackLable;

  @NonNull
  public final ImageView ivFlyRecordArrow;

  @NonNull
  public final ImageView ivFlyRecordLable;

  @NonNull
  public final ImageView ivLanguageArrow;

  @NonNull
  public final ImageView ivLanguageLable;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivMoreLable;

  @NonNull
  public final LinearLayout llEditUserInfo;

  @NonNull
  public final LinearLayout mallLay;

  @NonNull
  public final AppCompatTextView noLoginText;

  @NonNull
  public final NormalTitleBar ntbPersonal;

  @NonNull
  public final AppCompatTextView outLogin;

  @NonNull
  public final RoundImageView rivPortrait;

  @NonNull
  public final RelativeLayout rlClearLay;

  @NonNull
  public final RelativeLayout rlEquipmentLay;

  @NonNull
  public final RelativeLayout rlFeedBackLay;

  @NonNull
  public final RelativeLayout rlFlyRecordLay;

  @NonNull
  public final RelativeLayout rlLanguageLay;

  /**
   * Typed as the library's PercentRelativeLayout rather than a platform RelativeLayout, so the
   * view inflated under this id must be that class or a subclass.
   */
  @NonNull
  public final PercentRelativeLayout rlLoginLay;

  @NonNull
  public final RelativeLayout rlMoreLay;

  @NonNull
  public final PercentRelativeLayout rlNoLoginLay;

  @NonNull
  public final RelativeLayout rlPortraitLay;

  @NonNull
  public final RelativeLayout rlUserEmailLay;

  @NonNull
  public final PercentRelativeLayout rlUserInfoRoot;

  @NonNull
  public final RelativeLayout schoolLay;

  @NonNull
  public final RelativeLayout shopLay;

  @NonNull
  public final AppCompatTextView toLogin;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvClearTitle;

  @NonNull
  public final AppCompatTextView tvEquipmentTitle;

  @NonNull
  public final AppCompatTextView tvFeedBackTitle;

  @NonNull
  public final AppCompatTextView tvFlyRecordTitle;

  @NonNull
  public final AppCompatTextView tvLanguageTitle;

  @NonNull
  public final AppCompatTextView tvMoreTitle;

  @NonNull
  public final AppCompatTextView tvRubbishSize;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserEmailCopy;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vPersonalLine;

  @NonNull
  public final ImageView vipImage;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument list at the end of bind, because many parameters share a type and a swap would still
   * compile but wire the wrong view to a field.
   */
  private ActivityPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appVersion, @NonNull LinearLayout forumLay,
      @NonNull TextView intoTest, @NonNull ImageView ivClearLable,
      @NonNull ImageView ivEditUserInfo, @NonNull ImageView ivEquipmentArrow,
      @NonNull ImageView ivEquipmentLable, @NonNull ImageView ivFeedBackArrow,
      @NonNull ImageView ivFeedBackLable, @NonNull ImageView ivFlyRecordArrow,
      @NonNull ImageView ivFlyRecordLable, @NonNull ImageView ivLanguageArrow,
      @NonNull ImageView ivLanguageLable, @NonNull ImageView ivMoreArrow,
      @NonNull ImageView ivMoreLable, @NonNull LinearLayout llEditUserInfo,
      @NonNull LinearLayout mallLay, @NonNull AppCompatTextView noLoginText,
      @NonNull NormalTitleBar ntbPersonal, @NonNull AppCompatTextView outLogin,
      @NonNull RoundImageView rivPortrait, @NonNull RelativeLayout rlClearLay,
      @NonNull RelativeLayout rlEquipmentLay, @NonNull RelativeLayout rlFeedBackLay,
      @NonNull RelativeLayout rlFlyRecordLay, @NonNull RelativeLayout rlLanguageLay,
      @NonNull PercentRelativeLayout rlLoginLay, @NonNull RelativeLayout rlMoreLay,
      @NonNull PercentRelativeLayout rlNoLoginLay, @NonNull RelativeLayout rlPortraitLay,
      @NonNull RelativeLayout rlUserEmailLay, @NonNull PercentRelativeLayout rlUserInfoRoot,
      @NonNull RelativeLayout schoolLay, @NonNull RelativeLayout shopLay,
      @NonNull AppCompatTextView toLogin, @NonNull AppCompatTextView tvClear,
      @NonNull AppCompatTextView tvClearTitle, @NonNull AppCompatTextView tvEquipmentTitle,
      @NonNull AppCompatTextView tvFeedBackTitle, @NonNull AppCompatTextView tvFlyRecordTitle,
      @NonNull AppCompatTextView tvLanguageTitle, @NonNull AppCompatTextView tvMoreTitle,
      @NonNull AppCompatTextView tvRubbishSize, @NonNull AppCompatTextView tvUserEmail,
      @NonNull AppCompatTextView tvUserEmailCopy, @NonNull AppCompatTextView tvUserName,
      @NonNull View vPersonalLine, @NonNull ImageView vipImage) {
    // Stores each argument in the field of the same name and does nothing more, so the non-null
    // guarantee rests entirely on bind's checks.
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.forumLay = forumLay;
    this.intoTest = intoTest;
    this.ivClearLable = ivClearLable;
    this.ivEditUserInfo = ivEditUserInfo;
    this.ivEquipmentArrow = ivEquipmentArrow;
    this.ivEquipmentLable = ivEquipmentLable;
    this.ivFeedBackArrow = ivFeedBackArrow;
    this.ivFeedBackLable = ivFeedBackLable;
    this.ivFlyRecordArrow = ivFlyRecordArrow;
    this.ivFlyRecordLable = ivFlyRecordLable;
    this.ivLanguageArrow = ivLanguageArrow;
    this.ivLanguageLable = ivLanguageLable;
    this.ivMoreArrow = ivMoreArrow;
    this.ivMoreLable = ivMoreLable;
    this.llEditUserInfo = llEditUserInfo;
    this.mallLay = mallLay;
    this.noLoginText = noLoginText;
    this.ntbPersonal = ntbPersonal;
    this.outLogin = outLogin;
    this.rivPortrait = rivPortrait;
    this.rlClearLay = rlClearLay;
    this.rlEquipmentLay = rlEquipmentLay;
    this.rlFeedBackLay = rlFeedBackLay;
    this.rlFlyRecordLay = rlFlyRecordLay;
    this.rlLanguageLay = rlLanguageLay;
    this.rlLoginLay = rlLoginLay;
    this.rlMoreLay = rlMoreLay;
    this.rlNoLoginLay = rlNoLoginLay;
    this.rlPortraitLay = rlPortraitLay;
    this.rlUserEmailLay = rlUserEmailLay;
    this.rlUserInfoRoot = rlUserInfoRoot;
    this.schoolLay = schoolLay;
    this.shopLay = shopLay;
    this.toLogin = toLogin;
    this.tvClear = tvClear;
    this.tvClearTitle = tvClearTitle;
    this.tvEquipmentTitle = tvEquipmentTitle;
    this.tvFeedBackTitle = tvFeedBackTitle;
    this.tvFlyRecordTitle = tvFlyRecordTitle;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvMoreTitle = tvMoreTitle;
    this.tvRubbishSize = tvRubbishSize;
    this.tvUserEmail = tvUserEmail;
    this.tvUserEmailCopy = tvUserEmailCopy;
    this.tvUserName = tvUserName;
    this.vPersonalLine = vPersonalLine;
    this.vipImage = vipImage;
  }

  /**
   * Overrides the ViewBinding contract with the narrower LinearLayout return type, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call and builds nothing new, so it is safe to pass straight
    // to setContentView or to add to another parent.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument form with null
   * and false. The root's layout parameters therefore are not resolved against any container; the
   * caller is expected to attach the root itself, for example through setContentView.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. The returned binding is the same
   * whether or not the root was attached.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asks to attach. With a non-null
    // parent, LayoutInflater still uses that parent to build layout parameters for the root, but
    // this call returns the inflated root itself instead of the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // Attachment is done here by hand in place of the inflater's own attach flag. A caller passing
    // true must supply a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view is reported even though the root may
    // already sit inside the parent.
    return bind(root);
  }

  /**
   * Binds a tree that has already been inflated. Each lookup uses ViewBindings.findChildViewById,
   * which searches the views beneath rootView. A found view whose class does not match the local
   * variable's declared type fails with a ClassCastException at that assignment, not with the
   * missing-view exception.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names that view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with one
    // break, skipping the remaining lookups and the constructor.
    missingId: {
      // id is assigned before each lookup, not after it, so that when a lookup returns null, id
      // already holds the identifier of the view that was not found.
      id = R.id.appVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks out at once, so only the first missing view in this order is
      // reported. If appVersion is found but forumLay is absent, id stays R.id.forumLay and the
      // later views are never looked up.
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.forumLay;
      LinearLayout forumLay = ViewBindings.findChildViewById(rootView, id);
      if (forumLay == null) {
        break missingId;
      }

      id = R.id.intoTest;
      TextView intoTest = ViewBindings.findChildViewById(rootView, id);
      if (intoTest == null) {
        break missingId;
      }

      id = R.id.ivClearLable;
      ImageView ivClearLable = ViewBindings.findChildViewById(rootView, id);
      if (ivClearLable == null) {
        break missingId;
      }

      id = R.id.ivEditUserInfo;
      ImageView ivEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUserInfo == null) {
        break missingId;
      }

      id = R.id.ivEquipmentArrow;
      ImageView ivEquipmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEquipmentArrow == null) {
        break missingId;
      }

      id = R.id.ivEquipmentLable;
      ImageView ivEquipmentLable = ViewBindings.findChildViewById(rootView, id);
      if (ivEquipmentLable == null) {
        break missingId;
      }

      id = R.id.ivFeedBackArrow;
      ImageView ivFeedBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackArrow == null) {
        break missingId;
      }

      id = R.id.ivFeedBackLable;
      ImageView ivFeedBackLable = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackLable == null) {
        break missingId;
      }

      id = R.id.ivFlyRecordArrow;
      ImageView ivFlyRecordArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyRecordArrow == null) {
        break missingId;
      }

      id = R.id.ivFlyRecordLable;
      ImageView ivFlyRecordLable = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyRecordLable == null) {
        break missingId;
      }

      id = R.id.ivLanguageArrow;
      ImageView ivLanguageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageArrow == null) {
        break missingId;
      }

      id = R.id.ivLanguageLable;
      ImageView ivLanguageLable = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageLable == null) {
        break missingId;
      }

      id = R.id.ivMoreArrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.ivMoreLable;
      ImageView ivMoreLable = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLable == null) {
        break missingId;
      }

      id = R.id.llEditUserInfo;
      LinearLayout llEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditUserInfo == null) {
        break missingId;
      }

      id = R.id.mallLay;
      LinearLayout mallLay = ViewBindings.findChildViewById(rootView, id);
      if (mallLay == null) {
        break missingId;
      }

      id = R.id.noLoginText;
      AppCompatTextView noLoginText = ViewBindings.findChildViewById(rootView, id);
      if (noLoginText == null) {
        break missingId;
      }

      id = R.id.ntbPersonal;
      NormalTitleBar ntbPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ntbPersonal == null) {
        break missingId;
      }

      id = R.id.outLogin;
      AppCompatTextView outLogin = ViewBindings.findChildViewById(rootView, id);
      if (outLogin == null) {
        break missingId;
      }

      id = R.id.rivPortrait;
      RoundImageView rivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rivPortrait == null) {
        break missingId;
      }

      id = R.id.rlClearLay;
      RelativeLayout rlClearLay = ViewBindings.findChildViewById(rootView, id);
      if (rlClearLay == null) {
        break missingId;
      }

      id = R.id.rlEquipmentLay;
      RelativeLayout rlEquipmentLay = ViewBindings.findChildViewById(rootView, id);
      if (rlEquipmentLay == null) {
        break missingId;
      }

      id = R.id.rlFeedBackLay;
      RelativeLayout rlFeedBackLay = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBackLay == null) {
        break missingId;
      }

      id = R.id.rlFlyRecordLay;
      RelativeLayout rlFlyRecordLay = ViewBindings.findChildViewById(rootView, id);
      if (rlFlyRecordLay == null) {
        break missingId;
      }

      id = R.id.rlLanguageLay;
      RelativeLayout rlLanguageLay = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageLay == null) {
        break missingId;
      }

      // Like every lookup, this one needs only the id to exist somewhere beneath the root. The
      // layout's nesting is not checked, so the view may be moved within the layout without
      // breaking the binding.
      id = R.id.rlLoginLay;
      PercentRelativeLayout rlLoginLay = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginLay == null) {
        break missingId;
      }

      id = R.id.rlMoreLay;
      RelativeLayout rlMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreLay == null) {
        break missingId;
      }

      id = R.id.rlNoLoginLay;
      PercentRelativeLayout rlNoLoginLay = ViewBindings.findChildViewById(rootView, id);
      if (rlNoLoginLay == null) {
        break missingId;
      }

      id = R.id.rlPortraitLay;
      RelativeLayout rlPortraitLay = ViewBindings.findChildViewById(rootView, id);
      if (rlPortraitLay == null) {
        break missingId;
      }

      id = R.id.rlUserEmailLay;
      RelativeLayout rlUserEmailLay = ViewBindings.findChildViewById(rootView, id);
      if (rlUserEmailLay == null) {
        break missingId;
      }

      id = R.id.rlUserInfoRoot;
      PercentRelativeLayout rlUserInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfoRoot == null) {
        break missingId;
      }

      id = R.id.schoolLay;
      RelativeLayout schoolLay = ViewBindings.findChildViewById(rootView, id);
      if (schoolLay == null) {
        break missingId;
      }

      id = R.id.shopLay;
      RelativeLayout shopLay = ViewBindings.findChildViewById(rootView, id);
      if (shopLay == null) {
        break missingId;
      }

      id = R.id.toLogin;
      AppCompatTextView toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      id = R.id.tvClear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvClearTitle;
      AppCompatTextView tvClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTitle == null) {
        break missingId;
      }

      id = R.id.tvEquipmentTitle;
      AppCompatTextView tvEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedBackTitle;
      AppCompatTextView tvFeedBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackTitle == null) {
        break missingId;
      }

      id = R.id.tvFlyRecordTitle;
      AppCompatTextView tvFlyRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      AppCompatTextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreTitle;
      AppCompatTextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.tvRubbishSize;
      AppCompatTextView tvRubbishSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRubbishSize == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserEmailCopy;
      AppCompatTextView tvUserEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmailCopy == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vPersonalLine;
      View vPersonalLine = ViewBindings.findChildViewById(rootView, id);
      if (vPersonalLine == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means all the views were found, and control falls
      // through to the constructor.
      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // The cast relies on the activity_personal layout having a LinearLayout root. The arguments
      // are listed in constructor parameter order.
      return new ActivityPersonalBinding((LinearLayout) rootView, appVersion, forumLay, intoTest,
          ivClearLable, ivEditUserInfo, ivEquipmentArrow, ivEquipmentLable, ivFeedBackArrow,
          ivFeedBackLable, ivFlyRecordArrow, ivFlyRecordLable, ivLanguageArrow, ivLanguageLable,
          ivMoreArrow, ivMoreLable, llEditUserInfo, mallLay, noLoginText, ntbPersonal, outLogin,
          rivPortrait, rlClearLay, rlEquipmentLay, rlFeedBackLay, rlFlyRecordLay, rlLanguageLay,
          rlLoginLay, rlMoreLay, rlNoLoginLay, rlPortraitLay, rlUserEmailLay, rlUserInfoRoot,
          schoolLay, shopLay, toLogin, tvClear, tvClearTitle, tvEquipmentTitle, tvFeedBackTitle,
          tvFlyRecordTitle, tvLanguageTitle, tvMoreTitle, tvRubbishSize, tvUserEmail, tvUserEmailCopy,
          tvUserName, vPersonalLine, vipImage);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName
    // returns the full name in package:type/entry form, so a missing forumLay is reported with an
    // entry ending in id/forumLay, which is easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException instead of returning a binding that holds nulls, so
    // callers can rely on every public field without checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
