/*
 * Binds the activity_no_fly_apply_create layout to typed fields, one per view the screen needs.
 * Both inflate overloads build the view tree from that layout resource and pass its root to bind.
 * bind looks up each required descendant by id and hands them all, in a fixed order, to the
 * private constructor. A binding is returned only when every lookup succeeds; otherwise bind
 * throws a NullPointerException naming the first absent id. The object holds final references
 * only, so it reflects the tree as it stood when bound and never looks views up again.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Implementing ViewBinding lets code that takes any binding call getRoot without knowing this
 * class. Instances come only from bind, since the constructor is private, so every instance has
 * passed all of bind's lookups.
 */
public final class ActivityNoFlyApplyCreateBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts it to RelativeLayout, so a layout whose root is
   * another class fails with a ClassCastException at that cast rather than with the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final LinearLayout addDeviceBtn;

  @NonNull
  public final LinearLayout addDeviceBtn2;

  @NonNull
  public final AppCompatTextView areaText;

  @NonNull
  public final AppCompatTextView areaTitle;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final RelativeLayout choiceArea;

  @NonNull
  public final AppCompatTextView deviceAddTips;

  @NonNull
  public final AppCompatTextView deviceChoice;

  @NonNull
  public final ConstraintLayout deviceChoiceBtn;

  @NonNull
  public final RelativeLayout deviceInfoRel;

  @NonNull
  public final AppCompatTextView deviceInfoTitle;

  @NonNull
  public final AppCompatTextView deviceSerialNo;

  @NonNull
  public final AppCompatTextView deviceSerialNoTitle;

  @NonNull
  public final AppCompatTextView deviceType;

  @NonNull
  public final RelativeLayout deviceTypeBtn;

  @NonNull
  public final RelativeLayout editInfoBtn;

  @NonNull
  public final AppCompatTextView endTime;

  /**
   * bind only finds this list view and sets nothing on it, so any adapter must be attached by the
   * caller before the list can show rows.
   */
  @NonNull
  public final RecyclerView fileRecycler;

  @NonNull
  public final AppCompatTextView footBtn;

  /**
   * Declared as AppCompatEditText, so the view carrying this id must be that class or a subclass,
   * or the assignment in bind throws. The same holds for reasonEdit.
   */
  @NonNull
  public final AppCompatEditText heightEdit;

  @NonNull
  public final LinearLayout heightLin;

  @NonNull
  public final AppCompatTextView heightTitle;

  @NonNull
  public final ImageView imgBack;

  /**
   * Refers to the very same object as rootView, because bind assigns the cast root here instead of
   * searching by id. Anything set through either field is seen through the other.
   */
  @NonNull
  public final RelativeLayout llCaseDetailsGen;

  @NonNull
  public final AppCompatTextView meterBtn;

  @NonNull
  public final AppCompatTextView nextStepBtn;

  @NonNull
  public final AppCompatTextView noChoiceAreaTips;

  @NonNull
  public final AppCompatEditText reasonEdit;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView startTime;

  /**
   * Its contents are children of this view. They are still found from rootView in bind, since the
   * id search descends through every level of the tree.
   */
  @NonNull
  public final NestedScrollView step3;

  @NonNull
  public final LinearLayout stepLin;

  /**
   * Held as plain View, so only View methods are available without a cast. The same goes for
   * stepTwoBg and stepThreeBg, and any view class in the layout satisfies their lookups.
   */
  @NonNull
  public final View stepOneBg;

  @NonNull
  public final LinearLayout stepOneLin;

  @NonNull
  public final View stepThreeBg;

  @NonNull
  public final View stepTwoBg;

  @NonNull
  public final LinearLayout stepTwoLin;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final LinearLayout timeChoiceRel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout unLockStyle1;

  @NonNull
  public final LinearLayout unLockStyle2;

  @NonNull
  public final LinearLayout uploadFileBtn;

  @NonNull
  public final AppCompatTextView userInfoEmail;

  @NonNull
  public final AppCompatTextView userInfoEmailTitle;

  @NonNull
  public final AppCompatTextView userInfoMobile;

  @NonNull
  public final AppCompatTextView userInfoMobileTitle;

  @NonNull
  public final AppCompatTextView userInfoName;

  @NonNull
  public final AppCompatTextView userInfoNameTitle;

  @NonNull
  public final RelativeLayout userInfoRel;

  @NonNull
  public final AppCompatTextView userInfoTips;

  @NonNull
  public final AppCompatTextView userInfoTitle;

  @NonNull
  public final AppCompatTextView writeTitle;

  @NonNull
  public final LinearLayout writeUserInfoBtn;

  /**
   * Only stores references, since all checks happen in bind before this runs. Arguments are
   * positional, so the call in bind must follow this exact order. Two swapped arguments of the
   * same type, such as two AppCompatTextViews, would still compile and silently bind the wrong
   * widgets.
   */
  private ActivityNoFlyApplyCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView account, @NonNull LinearLayout addDeviceBtn,
      @NonNull LinearLayout addDeviceBtn2, @NonNull AppCompatTextView areaText,
      @NonNull AppCompatTextView areaTitle, @NonNull AppCompatTextView cancelBtn,
      @NonNull RelativeLayout choiceArea, @NonNull AppCompatTextView deviceAddTips,
      @NonNull AppCompatTextView deviceChoice, @NonNull ConstraintLayout deviceChoiceBtn,
      @NonNull RelativeLayout deviceInfoRel, @NonNull AppCompatTextView deviceInfoTitle,
      @NonNull AppCompatTextView deviceSerialNo, @NonNull AppCompatTextView deviceSerialNoTitle,
      @NonNull AppCompatTextView deviceType, @NonNull RelativeLayout deviceTypeBtn,
      @NonNull RelativeLayout editInfoBtn, @NonNull AppCompatTextView endTime,
      @NonNull RecyclerView fileRecycler, @NonNull AppCompatTextView footBtn,
      @NonNull AppCompatEditText heightEdit, @NonNull LinearLayout heightLin,
      @NonNull AppCompatTextView heightTitle, @NonNull ImageView imgBack,
      @NonNull RelativeLayout llCaseDetailsGen, @NonNull AppCompatTextView meterBtn,
      @NonNull AppCompatTextView nextStepBtn, @NonNull AppCompatTextView noChoiceAreaTips,
      @NonNull AppCompatEditText reasonEdit, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView startTime,
      @NonNull NestedScrollView step3, @NonNull LinearLayout stepLin, @NonNull View stepOneBg,
      @NonNull LinearLayout stepOneLin, @NonNull View stepThreeBg, @NonNull View stepTwoBg,
      @NonNull LinearLayout stepTwoLin, @NonNull AppCompatTextView submitBtn,
      @NonNull LinearLayout timeChoiceRel, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayout unLockStyle1, @NonNull LinearLayout unLockStyle2,
      @NonNull LinearLayout uploadFileBtn, @NonNull AppCompatTextView userInfoEmail,
      @NonNull AppCompatTextView userInfoEmailTitle, @NonNull AppCompatTextView userInfoMobile,
      @NonNull AppCompatTextView userInfoMobileTitle, @NonNull AppCompatTextView userInfoName,
      @NonNull AppCompatTextView userInfoNameTitle, @NonNull RelativeLayout userInfoRel,
      @NonNull AppCompatTextView userInfoTips, @NonNull AppCompatTextView userInfoTitle,
      @NonNull AppCompatTextView writeTitle, @NonNull LinearLayout writeUserInfoBtn) {
    this.rootView = rootView;
    this.account = account;
    this.addDeviceBtn = addDeviceBtn;
    this.addDeviceBtn2 = addDeviceBtn2;
    this.areaText = areaText;
    this.areaTitle = areaTitle;
    this.cancelBtn = cancelBtn;
    this.choiceArea = choiceArea;
    this.deviceAddTips = deviceAddTips;
    this.deviceChoice = deviceChoice;
    this.deviceChoiceBtn = deviceChoiceBtn;
    this.deviceInfoRel = deviceInfoRel;
    this.deviceInfoTitle = deviceInfoTitle;
    this.deviceSerialNo = deviceSerialNo;
    this.deviceSerialNoTitle = deviceSerialNoTitle;
    this.deviceType = deviceType;
    this.deviceTypeBtn = deviceTypeBtn;
    this.editInfoBtn = editInfoBtn;
    this.endTime = endTime;
    this.fileRecycler = fileRecycler;
    this.footBtn = footBtn;
    this.heightEdit = heightEdit;
    this.heightLin = heightLin;
    this.heightTitle = heightTitle;
    this.imgBack = imgBack;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.meterBtn = meterBtn;
    this.nextStepBtn = nextStepBtn;
    this.noChoiceAreaTips = noChoiceAreaTips;
    this.reasonEdit = reasonEdit;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.startTime = startTime;
    this.step3 = step3;
    this.stepLin = stepLin;
    this.stepOneBg = stepOneBg;
    this.stepOneLin = stepOneLin;
    this.stepThreeBg = stepThreeBg;
    this.stepTwoBg = stepTwoBg;
    this.stepTwoLin = stepTwoLin;
    this.submitBtn = submitBtn;
    this.timeChoiceRel = timeChoiceRel;
    this.tvTitle = tvTitle;
    this.unLockStyle1 = unLockStyle1;
    this.unLockStyle2 = unLockStyle2;
    this.uploadFileBtn = uploadFileBtn;
    this.userInfoEmail = userInfoEmail;
    this.userInfoEmailTitle = userInfoEmailTitle;
    this.userInfoMobile = userInfoMobile;
    this.userInfoMobileTitle = userInfoMobileTitle;
    this.userInfoName = userInfoName;
    this.userInfoNameTitle = userInfoNameTitle;
    this.userInfoRel = userInfoRel;
    this.userInfoTips = userInfoTips;
    this.userInfoTitle = userInfoTitle;
    this.writeTitle = writeTitle;
    this.writeUserInfoBtn = writeUserInfoBtn;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root have no parent to be
   * resolved against and do not become LayoutParams. Use the three-argument form when the view
   * will go into a known container.
   */
  @NonNull
  public static ActivityNoFlyApplyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFlyApplyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, while a
    // non-null parent still supplies LayoutParams for that root. Attaching by hand below means
    // bind always receives the layout's own root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.activity_no_fly_apply_create, parent, false);
    // When attachToParent is true the caller must pass a parent, because it is dereferenced here.
    // The view is added after inflation and before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as bind's exception, after the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the required ids. findChildViewById searches the
   * children of rootView and their subtrees, not rootView itself, and yields null when rootView is
   * not a ViewGroup. Lookups run in field order, so when several views are missing, only the first
   * in this sequence is reported.
   */
  @NonNull
  public static ActivityNoFlyApplyCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the code after the block report the right
      // name. For example, if account is found but addDeviceBtn is not, id equals
      // R.id.addDeviceBtn at the break, so the message names addDeviceBtn. Each id assignment must
      // stay paired with its own lookup.
      id = R.id.account;
      // The lookup's generic result is cast to the declared type at this assignment. An id found
      // on a view of an incompatible class therefore throws ClassCastException here instead of
      // breaking out as missing.
      AppCompatTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.addDeviceBtn;
      LinearLayout addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.addDeviceBtn2;
      LinearLayout addDeviceBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn2 == null) {
        break missingId;
      }

      id = R.id.areaText;
      AppCompatTextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.areaTitle;
      AppCompatTextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choiceArea;
      RelativeLayout choiceArea = ViewBindings.findChildViewById(rootView, id);
      if (choiceArea == null) {
        break missingId;
      }

      id = R.id.deviceAddTips;
      AppCompatTextView deviceAddTips = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddTips == null) {
        break missingId;
      }

      id = R.id.deviceChoice;
      AppCompatTextView deviceChoice = ViewBindings.findChildViewById(rootView, id);
      if (deviceChoice == null) {
        break missingId;
      }

      id = R.id.deviceChoiceBtn;
      ConstraintLayout deviceChoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceChoiceBtn == null) {
        break missingId;
      }

      id = R.id.deviceInfoRel;
      RelativeLayout deviceInfoRel = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRel == null) {
        break missingId;
      }

      id = R.id.deviceInfoTitle;
      AppCompatTextView deviceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTitle == null) {
        break missingId;
      }

      id = R.id.deviceSerialNo;
      AppCompatTextView deviceSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialNo == null) {
        break missingId;
      }

      id = R.id.deviceSerialNoTitle;
      AppCompatTextView deviceSerialNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialNoTitle == null) {
        break missingId;
      }

      id = R.id.deviceType;
      AppCompatTextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.deviceTypeBtn;
      RelativeLayout deviceTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeBtn == null) {
        break missingId;
      }

      id = R.id.editInfoBtn;
      RelativeLayout editInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (editInfoBtn == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fileRecycler;
      RecyclerView fileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fileRecycler == null) {
        break missingId;
      }

      id = R.id.footBtn;
      AppCompatTextView footBtn = ViewBindings.findChildViewById(rootView, id);
      if (footBtn == null) {
        break missingId;
      }

      id = R.id.heightEdit;
      AppCompatEditText heightEdit = ViewBindings.findChildViewById(rootView, id);
      if (heightEdit == null) {
        break missingId;
      }

      id = R.id.heightLin;
      LinearLayout heightLin = ViewBindings.findChildViewById(rootView, id);
      if (heightLin == null) {
        break missingId;
      }

      id = R.id.heightTitle;
      AppCompatTextView heightTitle = ViewBindings.findChildViewById(rootView, id);
      if (heightTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // No lookup runs for this field, since findChildViewById searches only below rootView and
      // would not match the root's own id. The root is reused directly, so id is not updated here
      // and still holds R.id.imgBack, which is harmless because nothing here can break out.
      RelativeLayout llCaseDetailsGen = (RelativeLayout) rootView;

      // Lookups resume after the root reuse, and id is reassigned before each one exactly as
      // before.
      id = R.id.meterBtn;
      AppCompatTextView meterBtn = ViewBindings.findChildViewById(rootView, id);
      if (meterBtn == null) {
        break missingId;
      }

      id = R.id.nextStepBtn;
      AppCompatTextView nextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.noChoiceAreaTips;
      AppCompatTextView noChoiceAreaTips = ViewBindings.findChildViewById(rootView, id);
      if (noChoiceAreaTips == null) {
        break missingId;
      }

      id = R.id.reasonEdit;
      AppCompatEditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Typed as NestedScrollView, so the view with this id must be that class or a subclass for
      // the cast at this assignment to succeed.
      id = R.id.step3;
      NestedScrollView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.stepLin;
      LinearLayout stepLin = ViewBindings.findChildViewById(rootView, id);
      if (stepLin == null) {
        break missingId;
      }

      id = R.id.stepOneBg;
      // Since stepOneBg is typed as View, only a missing id can make this lookup fail; no type
      // mismatch is possible.
      View stepOneBg = ViewBindings.findChildViewById(rootView, id);
      if (stepOneBg == null) {
        break missingId;
      }

      id = R.id.stepOneLin;
      LinearLayout stepOneLin = ViewBindings.findChildViewById(rootView, id);
      if (stepOneLin == null) {
        break missingId;
      }

      id = R.id.stepThreeBg;
      View stepThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeBg == null) {
        break missingId;
      }

      id = R.id.stepTwoBg;
      View stepTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoBg == null) {
        break missingId;
      }

      id = R.id.stepTwoLin;
      LinearLayout stepTwoLin = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoLin == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.timeChoiceRel;
      LinearLayout timeChoiceRel = ViewBindings.findChildViewById(rootView, id);
      if (timeChoiceRel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // unLockStyle1 and unLockStyle2 are looked up separately, so both must be present in the
      // layout even if a screen shows only one of them at a time.
      id = R.id.unLockStyle1;
      LinearLayout unLockStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (unLockStyle1 == null) {
        break missingId;
      }

      id = R.id.unLockStyle2;
      LinearLayout unLockStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (unLockStyle2 == null) {
        break missingId;
      }

      id = R.id.uploadFileBtn;
      LinearLayout uploadFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileBtn == null) {
        break missingId;
      }

      id = R.id.userInfoEmail;
      AppCompatTextView userInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEmail == null) {
        break missingId;
      }

      id = R.id.userInfoEmailTitle;
      AppCompatTextView userInfoEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEmailTitle == null) {
        break missingId;
      }

      id = R.id.userInfoMobile;
      AppCompatTextView userInfoMobile = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMobile == null) {
        break missingId;
      }

      id = R.id.userInfoMobileTitle;
      AppCompatTextView userInfoMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMobileTitle == null) {
        break missingId;
      }

      id = R.id.userInfoName;
      AppCompatTextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.userInfoNameTitle;
      AppCompatTextView userInfoNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameTitle == null) {
        break missingId;
      }

      id = R.id.userInfoRel;
      RelativeLayout userInfoRel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRel == null) {
        break missingId;
      }

      id = R.id.userInfoTips;
      AppCompatTextView userInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTips == null) {
        break missingId;
      }

      id = R.id.userInfoTitle;
      AppCompatTextView userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      id = R.id.writeTitle;
      AppCompatTextView writeTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTitle == null) {
        break missingId;
      }

      // This is the last required lookup. If it succeeds, every public field except
      // llCaseDetailsGen has been found by id.
      id = R.id.writeUserInfoBtn;
      LinearLayout writeUserInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeUserInfoBtn == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. rootView is cast to
      // RelativeLayout again here, and the result is the same object already held in
      // llCaseDetailsGen.
      return new ActivityNoFlyApplyCreateBinding((RelativeLayout) rootView, account, addDeviceBtn,
          addDeviceBtn2, areaText, areaTitle, cancelBtn, choiceArea, deviceAddTips, deviceChoice,
          deviceChoiceBtn, deviceInfoRel, deviceInfoTitle, deviceSerialNo, deviceSerialNoTitle,
          deviceType, deviceTypeBtn, editInfoBtn, endTime, fileRecycler, footBtn, heightEdit,
          heightLin, heightTitle, imgBack, llCaseDetailsGen, meterBtn, nextStepBtn, noChoiceAreaTips,
          reasonEdit, rlBack, rlTitle, startTime, step3, stepLin, stepOneBg, stepOneLin,
          stepThreeBg, stepTwoBg, stepTwoLin, submitBtn, timeChoiceRel, tvTitle, unLockStyle1,
          unLockStyle2, uploadFileBtn, userInfoEmail, userInfoEmailTitle, userInfoMobile,
          userInfoMobileTitle, userInfoName, userInfoNameTitle, userInfoRel, userInfoTips,
          userInfoTitle, writeTitle, writeUserInfoBtn);
    }
    // Runs only after a break, with id naming the first view that was not found. getResourceName
    // returns the full package:type/entry form, so the message pins the exact id, which the raw
    // integer would not.
    String missingId = rootView.getResources().getResourceName(id);
    // The success path returns from inside the block, so every path that reaches this line ends in
    // this exception, and bind never returns a partly filled binding. Callers see a
    // NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
