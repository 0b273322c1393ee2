/*
 * Builds and holds the views of the activity_record layout. inflate creates the tree from the
 * layout resource without attaching it, optionally adds the root to a parent, and hands the root
 * to bind. bind resolves each required child by id in a fixed order and casts it to its declared
 * type, including several custom widget classes. It throws as soon as one id has no view, so a
 * binding exists only when every view was found. The root LinearLayout is both the private
 * rootView and the public RecordSlidingPanel.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NoScrollListView;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.RoundImageView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the tree through
 * getRoot.
 */
public final class ActivityRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object that bind casts into RecordSlidingPanel.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once by the private constructor. That constructor runs
   * only after bind found every view, so callers can read any field without a null check.
   */
  @NonNull
  public final TextView RecordAllDis;

  @NonNull
  public final TextView RecordAllNumber;

  @NonNull
  public final TextView RecordAllTime;

  @NonNull
  public final ImageView RecordBack;

  /**
   * RecordMaxAltitude, RecordMaxMileage and RecordMaxSpeed are typed AppCompatTextView, while
   * their ...Date fields are plain TextView. The view inflated under each id must be an instance
   * of the declared type, or bind stops with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView RecordMaxAltitude;

  @NonNull
  public final TextView RecordMaxAltitudeDate;

  @NonNull
  public final AppCompatTextView RecordMaxMileage;

  @NonNull
  public final TextView RecordMaxMileageDate;

  @NonNull
  public final AppCompatTextView RecordMaxSpeed;

  @NonNull
  public final TextView RecordMaxSpeedDate;

  @NonNull
  public final ImageView RecordNationalMark;

  /**
   * Not found by id. bind casts the root itself into this field, so it holds the same LinearLayout
   * as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout RecordSlidingPanel;

  @NonNull
  public final TextView RecordXFootprint;

  @NonNull
  public final LinearLayout airFlyNumber;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView haiba;

  @NonNull
  public final ImageView licheng;

  @NonNull
  public final LinearLayout llRecordDataRoot;

  @NonNull
  public final LinearLayout llRecordInfoRoot;

  /**
   * Typed as a layout class from an imported library, not a platform widget. The lookup only
   * succeeds in type if the layout inflates that class under this id.
   */
  @NonNull
  public final PercentLinearLayout llRecordListItemTitle;

  @NonNull
  public final LinearLayout llRecordMainListRoot;

  @NonNull
  public final LinearLayout llSearchFlyRecord;

  @NonNull
  public final RelativeLayout llUserInfoRoot;

  @NonNull
  public final RelativeLayout recordFlyContext;

  /**
   * recordFlyList and recordLay use library widget classes. Code that needs their own methods can
   * use these fields directly, without casting.
   */
  @NonNull
  public final NoScrollListView recordFlyList;

  @NonNull
  public final StickyScrollView recordLay;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final RelativeLayout rlRecordMainListTitle;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout shearLay;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final ImageView switchUser;

  @NonNull
  public final ImageView synFlyRecord;

  @NonNull
  public final AppCompatTextView tvBomberLogSearch;

  @NonNull
  public final ImageView tvFeedback;

  @NonNull
  public final AppCompatTextView tvSubmittedLogSearch;

  @NonNull
  public final AppCompatTextView tvUserLogSearch;

  @NonNull
  public final TextView userEmail;

  /**
   * Typed as the app's own RoundImageView from its widgets package, so the layout must inflate
   * that class under this id.
   */
  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final ImageView zujiImage;

  /**
   * Private, so bind is the only caller. It takes 40 views plus the root and only assigns them.
   */
  private ActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView RecordAllDis, @NonNull TextView RecordAllNumber,
      @NonNull TextView RecordAllTime, @NonNull ImageView RecordBack,
      @NonNull AppCompatTextView RecordMaxAltitude, @NonNull TextView RecordMaxAltitudeDate,
      @NonNull AppCompatTextView RecordMaxMileage, @NonNull TextView RecordMaxMileageDate,
      @NonNull AppCompatTextView RecordMaxSpeed, @NonNull TextView RecordMaxSpeedDate,
      @NonNull ImageView RecordNationalMark, @NonNull LinearLayout RecordSlidingPanel,
      @NonNull TextView RecordXFootprint, @NonNull LinearLayout airFlyNumber,
      @NonNull EditText etSearchContent, @NonNull ImageView haiba, @NonNull ImageView licheng,
      @NonNull LinearLayout llRecordDataRoot, @NonNull LinearLayout llRecordInfoRoot,
      @NonNull PercentLinearLayout llRecordListItemTitle,
      @NonNull LinearLayout llRecordMainListRoot, @NonNull LinearLayout llSearchFlyRecord,
      @NonNull RelativeLayout llUserInfoRoot, @NonNull RelativeLayout recordFlyContext,
      @NonNull NoScrollListView recordFlyList, @NonNull StickyScrollView recordLay,
      @NonNull TextView recordTitle, @NonNull RelativeLayout rlRecordMainListTitle,
      @NonNull ImageView setting, @NonNull LinearLayout shearLay, @NonNull ImageView speed,
      @NonNull ImageView switchUser, @NonNull ImageView synFlyRecord,
      @NonNull AppCompatTextView tvBomberLogSearch, @NonNull ImageView tvFeedback,
      @NonNull AppCompatTextView tvSubmittedLogSearch, @NonNull AppCompatTextView tvUserLogSearch,
      @NonNull TextView userEmail, @NonNull RoundImageView userIcon, @NonNull ImageView zujiImage) {
    this.rootView = rootView;
    this.RecordAllDis = RecordAllDis;
    this.RecordAllNumber = RecordAllNumber;
    this.RecordAllTime = RecordAllTime;
    this.RecordBack = RecordBack;
    this.RecordMaxAltitude = RecordMaxAltitude;
    this.RecordMaxAltitudeDate = RecordMaxAltitudeDate;
    this.RecordMaxMileage = RecordMaxMileage;
    this.RecordMaxMileageDate = RecordMaxMileageDate;
    this.RecordMaxSpeed = RecordMaxSpeed;
    this.RecordMaxSpeedDate = RecordMaxSpeedDate;
    this.RecordNationalMark = RecordNationalMark;
    this.RecordSlidingPanel = RecordSlidingPanel;
    this.RecordXFootprint = RecordXFootprint;
    this.airFlyNumber = airFlyNumber;
    this.etSearchContent = etSearchContent;
    this.haiba = haiba;
    this.licheng = licheng;
    this.llRecordDataRoot = llRecordDataRoot;
    this.llRecordInfoRoot = llRecordInfoRoot;
    this.llRecordListItemTitle = llRecordListItemTitle;
    this.llRecordMainListRoot = llRecordMainListRoot;
    this.llSearchFlyRecord = llSearchFlyRecord;
    this.llUserInfoRoot = llUserInfoRoot;
    this.recordFlyContext = recordFlyContext;
    this.recordFlyList = recordFlyList;
    this.recordLay = recordLay;
    this.recordTitle = recordTitle;
    this.rlRecordMainListTitle = rlRecordMainListTitle;
    this.setting = setting;
    this.shearLay = shearLay;
    this.speed = speed;
    this.switchUser = switchUser;
    this.synFlyRecord = synFlyRecord;
    this.tvBomberLogSearch = tvBomberLogSearch;
    this.tvFeedback = tvFeedback;
    this.tvSubmittedLogSearch = tvSubmittedLogSearch;
    this.tvUserLogSearch = tvUserLogSearch;
    this.userEmail = userEmail;
    this.userIcon = userIcon;
    this.zujiImage = zujiImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that is stored in RecordSlidingPanel.
    return rootView;
  }

  /**
   * Passes no parent. The inflater then builds no layout params for the root and attaches nothing,
   * which leaves placing getRoot() to the caller.
   */
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching there would make inflate return
    // the parent rather than the layout root that bind expects. A non-null parent still lends its
    // layout params.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before any lookup.
      parent.addView(root);
    }
    // bind always receives the layout's own root, whether or not it was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the code that throws. id is
    // reassigned before each lookup, so it always names the first missing view in this order. For
    // example, if RecordAllDis is found but RecordAllNumber is not, the break leaves id at
    // R.id.RecordAllNumber.
    missingId: {
      id = R.id.RecordAllDis;
      // findChildViewById searches only the children of rootView, never the root itself. That is
      // why the root is taken by a cast further down rather than by id.
      TextView RecordAllDis = ViewBindings.findChildViewById(rootView, id);
      if (RecordAllDis == null) {
        break missingId;
      }

      id = R.id.RecordAllNumber;
      TextView RecordAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (RecordAllNumber == null) {
        break missingId;
      }

      id = R.id.RecordAllTime;
      TextView RecordAllTime = ViewBindings.findChildViewById(rootView, id);
      if (RecordAllTime == null) {
        break missingId;
      }

      id = R.id.RecordBack;
      ImageView RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (RecordBack == null) {
        break missingId;
      }

      id = R.id.RecordMaxAltitude;
      AppCompatTextView RecordMaxAltitude = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxAltitude == null) {
        break missingId;
      }

      id = R.id.RecordMaxAltitudeDate;
      TextView RecordMaxAltitudeDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxAltitudeDate == null) {
        break missingId;
      }

      id = R.id.RecordMaxMileage;
      AppCompatTextView RecordMaxMileage = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxMileage == null) {
        break missingId;
      }

      id = R.id.RecordMaxMileageDate;
      TextView RecordMaxMileageDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxMileageDate == null) {
        break missingId;
      }

      id = R.id.RecordMaxSpeed;
      AppCompatTextView RecordMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxSpeed == null) {
        break missingId;
      }

      id = R.id.RecordMaxSpeedDate;
      TextView RecordMaxSpeedDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordMaxSpeedDate == null) {
        break missingId;
      }

      id = R.id.RecordNationalMark;
      ImageView RecordNationalMark = ViewBindings.findChildViewById(rootView, id);
      if (RecordNationalMark == null) {
        break missingId;
      }

      // This cast changes no id. If the root is not a LinearLayout, it throws ClassCastException
      // rather than the missing-view exception, and the lookups after it never run.
      LinearLayout RecordSlidingPanel = (LinearLayout) rootView;

      // Lookups resume here. From this point on, id again tracks the view being searched for.
      id = R.id.RecordXFootprint;
      TextView RecordXFootprint = ViewBindings.findChildViewById(rootView, id);
      if (RecordXFootprint == null) {
        break missingId;
      }

      id = R.id.airFlyNumber;
      LinearLayout airFlyNumber = ViewBindings.findChildViewById(rootView, id);
      if (airFlyNumber == null) {
        break missingId;
      }

      id = R.id.etSearchContent;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.haiba;
      ImageView haiba = ViewBindings.findChildViewById(rootView, id);
      if (haiba == null) {
        break missingId;
      }

      id = R.id.licheng;
      ImageView licheng = ViewBindings.findChildViewById(rootView, id);
      if (licheng == null) {
        break missingId;
      }

      id = R.id.llRecordDataRoot;
      LinearLayout llRecordDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRecordDataRoot == null) {
        break missingId;
      }

      id = R.id.llRecordInfoRoot;
      LinearLayout llRecordInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRecordInfoRoot == null) {
        break missingId;
      }

      id = R.id.llRecordListItemTitle;
      // The generic lookup takes its type from this variable. If the layout holds another class
      // under this id, the assignment throws ClassCastException instead of reporting a missing
      // view.
      PercentLinearLayout llRecordListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRecordListItemTitle == null) {
        break missingId;
      }

      id = R.id.llRecordMainListRoot;
      LinearLayout llRecordMainListRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRecordMainListRoot == null) {
        break missingId;
      }

      id = R.id.llSearchFlyRecord;
      LinearLayout llSearchFlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFlyRecord == null) {
        break missingId;
      }

      id = R.id.llUserInfoRoot;
      RelativeLayout llUserInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoRoot == null) {
        break missingId;
      }

      id = R.id.recordFlyContext;
      RelativeLayout recordFlyContext = ViewBindings.findChildViewById(rootView, id);
      if (recordFlyContext == null) {
        break missingId;
      }

      id = R.id.recordFlyList;
      // The same rule applies to the library list and scroll views below: a class mismatch fails
      // here, not at a later use of the field.
      NoScrollListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
      if (recordFlyList == null) {
        break missingId;
      }

      id = R.id.recordLay;
      StickyScrollView recordLay = ViewBindings.findChildViewById(rootView, id);
      if (recordLay == null) {
        break missingId;
      }

      id = R.id.recordTitle;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.rlRecordMainListTitle;
      RelativeLayout rlRecordMainListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordMainListTitle == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shearLay;
      LinearLayout shearLay = ViewBindings.findChildViewById(rootView, id);
      if (shearLay == null) {
        break missingId;
      }

      id = R.id.speed;
      ImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.switchUser;
      ImageView switchUser = ViewBindings.findChildViewById(rootView, id);
      if (switchUser == null) {
        break missingId;
      }

      id = R.id.synFlyRecord;
      ImageView synFlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (synFlyRecord == null) {
        break missingId;
      }

      id = R.id.tvBomberLogSearch;
      AppCompatTextView tvBomberLogSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBomberLogSearch == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      ImageView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvSubmittedLogSearch;
      AppCompatTextView tvSubmittedLogSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedLogSearch == null) {
        break missingId;
      }

      id = R.id.tvUserLogSearch;
      AppCompatTextView tvUserLogSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogSearch == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userIcon;
      // The last three lookups follow the same pattern. A missing userIcon or zujiImage still
      // aborts the whole binding, even though every earlier view was found.
      RoundImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.zujiImage;
      ImageView zujiImage = ViewBindings.findChildViewById(rootView, id);
      if (zujiImage == null) {
        break missingId;
      }

      // Reached only after all 39 id lookups returned non-null and the root cast succeeded. The
      // argument order must match the constructor's parameter list exactly.
      return new ActivityRecordBinding((LinearLayout) rootView, RecordAllDis, RecordAllNumber,
          RecordAllTime, RecordBack, RecordMaxAltitude, RecordMaxAltitudeDate, RecordMaxMileage,
          RecordMaxMileageDate, RecordMaxSpeed, RecordMaxSpeedDate, RecordNationalMark,
          RecordSlidingPanel, RecordXFootprint, airFlyNumber, etSearchContent, haiba, licheng,
          llRecordDataRoot, llRecordInfoRoot, llRecordListItemTitle, llRecordMainListRoot,
          llSearchFlyRecord, llUserInfoRoot, recordFlyContext, recordFlyList, recordLay,
          recordTitle, rlRecordMainListTitle, setting, shearLay, speed, switchUser, synFlyRecord,
          tvBomberLogSearch, tvFeedback, tvSubmittedLogSearch, tvUserLogSearch, userEmail, userIcon,
          zujiImage);
    }
    // Gives a name such as "com.alretra.alretra3:id/zujiImage", so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate returns bind's result directly, so this exception also escapes from inflate. No
    // binding with missing views is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
