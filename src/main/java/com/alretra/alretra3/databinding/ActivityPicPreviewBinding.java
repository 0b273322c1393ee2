/*
 * Builds and holds the views of the activity_pic_preview layout. inflate creates the view tree
 * from the layout resource without attaching it, adds the root to a parent if asked, and passes
 * that root to bind. bind looks up each required child by id in a fixed order, casts it to its
 * declared widget type, and either returns a binding with every field set or throws at the first
 * id it cannot find. Instances hold only these view references, and the private constructor means
 * they can be made only through bind.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.alretra3.R;

public final class ActivityPicPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores this same object in rlPreviewRoot
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set only by the private constructor. bind calls that
   * constructor after all lookups succeeded, so no field of a returned binding is null.
   */
  @NonNull
  public final FrameLayout flDownLoadView;

  @NonNull
  public final ImageView hDelete;

  @NonNull
  public final ImageView hDowload;

  @NonNull
  public final ImageView hDowloadList;

  @NonNull
  public final RadioGroup alretraShareTitleGroup;

  @NonNull
  public final ImageView picBack;

  @NonNull
  public final RelativeLayout picBoomLay;

  @NonNull
  public final RelativeLayout picBoomLay2;

  @NonNull
  public final RadioButton picBt;

  @NonNull
  public final AppCompatTextView picCancel;

  @NonNull
  public final AppCompatTextView picSelect;

  @NonNull
  public final AppCompatTextView picSelectAll;

  @NonNull
  public final LinearLayout picSelectLay;

  @NonNull
  public final RelativeLayout rlPicPreviewTitle;

  @NonNull
  public final RelativeLayout rlPreviewRoot;

  @NonNull
  public final TextView tvSelectItemCount;

  @NonNull
  public final RadioButton videoBt;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only stores references to views that bind has already found. It does no lookup or checking of
   * its own.
   */
  private ActivityPicPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDownLoadView, @NonNull ImageView hDelete,
      @NonNull ImageView hDowload, @NonNull ImageView hDowloadList,
      @NonNull RadioGroup alretraShareTitleGroup, @NonNull ImageView picBack,
      @NonNull RelativeLayout picBoomLay, @NonNull RelativeLayout picBoomLay2,
      @NonNull RadioButton picBt, @NonNull AppCompatTextView picCancel,
      @NonNull AppCompatTextView picSelect, @NonNull AppCompatTextView picSelectAll,
      @NonNull LinearLayout picSelectLay, @NonNull RelativeLayout rlPicPreviewTitle,
      @NonNull RelativeLayout rlPreviewRoot, @NonNull TextView tvSelectItemCount,
      @NonNull RadioButton videoBt, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flDownLoadView = flDownLoadView;
    this.hDelete = hDelete;
    this.hDowload = hDowload;
    this.hDowloadList = hDowloadList;
    this.alretraShareTitleGroup = alretraShareTitleGroup;
    this.picBack = picBack;
    this.picBoomLay = picBoomLay;
    this.picBoomLay2 = picBoomLay2;
    this.picBt = picBt;
    this.picCancel = picCancel;
    this.picSelect = picSelect;
    this.picSelectAll = picSelectAll;
    this.picSelectLay = picSelectLay;
    this.rlPicPreviewTitle = rlPicPreviewTitle;
    this.rlPreviewRoot = rlPreviewRoot;
    this.tvSelectItemCount = tvSelectItemCount;
    this.videoBt = videoBt;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and
   * nothing is attached. The caller places getRoot() itself.
   */
  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true, LayoutInflater would
    // return the parent instead of the layout's root, and bind needs the root. A non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception. Because id is set just before each lookup, it names the first view
    // missing in this order. For example, if flDownLoadView is found but hDelete is not, the break
    // leaves id at R.id.hDelete.
    missingId: {
      id = R.id.flDownLoadView;
      // findChildViewById searches the children of rootView but not rootView itself, so the root's
      // own id can never match here.
      FrameLayout flDownLoadView = ViewBindings.findChildViewById(rootView, id);
      if (flDownLoadView == null) {
        break missingId;
      }

      id = R.id.hDelete;
      ImageView hDelete = ViewBindings.findChildViewById(rootView, id);
      if (hDelete == null) {
        break missingId;
      }

      id = R.id.hDowload;
      ImageView hDowload = ViewBindings.findChildViewById(rootView, id);
      if (hDowload == null) {
        break missingId;
      }

      id = R.id.hDowloadList;
      ImageView hDowloadList = ViewBindings.findChildViewById(rootView, id);
      if (hDowloadList == null) {
        break missingId;
      }

      id = R.id.alretraShareTitleGroup;
      RadioGroup alretraShareTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareTitleGroup == null) {
        break missingId;
      }

      id = R.id.picBack;
      ImageView picBack = ViewBindings.findChildViewById(rootView, id);
      if (picBack == null) {
        break missingId;
      }

      id = R.id.picBoomLay;
      RelativeLayout picBoomLay = ViewBindings.findChildViewById(rootView, id);
      if (picBoomLay == null) {
        break missingId;
      }

      id = R.id.picBoomLay2;
      RelativeLayout picBoomLay2 = ViewBindings.findChildViewById(rootView, id);
      if (picBoomLay2 == null) {
        break missingId;
      }

      id = R.id.picBt;
      RadioButton picBt = ViewBindings.findChildViewById(rootView, id);
      if (picBt == null) {
        break missingId;
      }

      id = R.id.picCancel;
      AppCompatTextView picCancel = ViewBindings.findChildViewById(rootView, id);
      if (picCancel == null) {
        break missingId;
      }

      id = R.id.picSelect;
      AppCompatTextView picSelect = ViewBindings.findChildViewById(rootView, id);
      if (picSelect == null) {
        break missingId;
      }

      id = R.id.picSelectAll;
      AppCompatTextView picSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (picSelectAll == null) {
        break missingId;
      }

      id = R.id.picSelectLay;
      LinearLayout picSelectLay = ViewBindings.findChildViewById(rootView, id);
      if (picSelectLay == null) {
        break missingId;
      }

      id = R.id.rlPicPreviewTitle;
      RelativeLayout rlPicPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPicPreviewTitle == null) {
        break missingId;
      }

      // The root is not looked up by id. It is cast directly, so rlPreviewRoot and rootView are
      // one object. A root of another type throws ClassCastException here, not the missing-view
      // exception, and id stays at the previous lookup.
      RelativeLayout rlPreviewRoot = (RelativeLayout) rootView;

      id = R.id.tvSelectItemCount;
      TextView tvSelectItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemCount == null) {
        break missingId;
      }

      id = R.id.videoBt;
      RadioButton videoBt = ViewBindings.findChildViewById(rootView, id);
      if (videoBt == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic lookup takes its type from this variable. A view of another class under this
      // id fails the assignment with ClassCastException instead of the missing-view exception.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityPicPreviewBinding((RelativeLayout) rootView, flDownLoadView, hDelete,
          hDowload, hDowloadList, alretraShareTitleGroup, picBack, picBoomLay, picBoomLay2, picBt,
          picCancel, picSelect, picSelectAll, picSelectLay, rlPicPreviewTitle, rlPreviewRoot,
          tvSelectItemCount, videoBt, viewpager);
    }
    // Gives a name such as "com.alretra.alretra3:id/viewpager", so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate returns bind's result directly, so this exception also escapes from inflate, and no
    // partly filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
