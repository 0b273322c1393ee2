/*
 * Gives typed, non-null access to the views of the dialog_module_4g_info layout, whose root is a
 * RelativeLayout. inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind, and bind can also be used directly on a root inflated elsewhere. bind checks each
 * required id in turn. It either constructs the binding with all the views it found or throws for
 * the first id that is absent.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * Only bind calls the private constructor, so an instance exists only once all 22 public view
 * fields have been found.
 */
public final class DialogModule4gInfoBinding implements ViewBinding {
  /**
   * Unlike the other fields this is not found by id: bind casts the given view to RelativeLayout,
   * and that cast runs only after all lookups succeed, so a missing child is reported before a
   * wrong root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar auto4GProgress;

  @NonNull
  public final ProgressBar close4GProgress;

  @NonNull
  public final LinearLayout fpvModeContent;

  @NonNull
  public final RelativeLayout fpvModeSwitch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll4GAuto;

  @NonNull
  public final LinearLayout ll4GModuleContext;

  @NonNull
  public final RelativeLayout ll4GRenew;

  @NonNull
  public final LinearLayout llAuto4GProgress;

  @NonNull
  public final LinearLayout llCommNotEstWarning;

  @NonNull
  public final ProgressBar open4GProgress;

  @NonNull
  public final LinearLayout rlDialog;

  @NonNull
  public final AppCompatTextView tv4GAuto;

  @NonNull
  public final AppCompatTextView tv4GClose;

  /**
   * Declared as plain TextView while most text fields are AppCompatTextView; since
   * AppCompatTextView extends TextView, either class under this id satisfies the lookup.
   */
  @NonNull
  public final TextView tv4GExpirationTime;

  @NonNull
  public final AppCompatTextView tv4GOpen;

  @NonNull
  public final TextView tv4GRenewBtn;

  @NonNull
  public final AppCompatTextView tv4GmoduleGroundSignal;

  @NonNull
  public final AppCompatTextView tv4GmoduleSkySignal;

  @NonNull
  public final AppCompatTextView tvCommNotEstWarning;

  @NonNull
  public final AppCompatTextView tvRenewTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain field assignment with no validation; being private, it is reachable only through bind.
   */
  private DialogModule4gInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar auto4GProgress, @NonNull ProgressBar close4GProgress,
      @NonNull LinearLayout fpvModeContent, @NonNull RelativeLayout fpvModeSwitch,
      @NonNull ImageView ivClose, @NonNull LinearLayout ll4GAuto,
      @NonNull LinearLayout ll4GModuleContext, @NonNull RelativeLayout ll4GRenew,
      @NonNull LinearLayout llAuto4GProgress, @NonNull LinearLayout llCommNotEstWarning,
      @NonNull ProgressBar open4GProgress, @NonNull LinearLayout rlDialog,
      @NonNull AppCompatTextView tv4GAuto, @NonNull AppCompatTextView tv4GClose,
      @NonNull TextView tv4GExpirationTime, @NonNull AppCompatTextView tv4GOpen,
      @NonNull TextView tv4GRenewBtn, @NonNull AppCompatTextView tv4GmoduleGroundSignal,
      @NonNull AppCompatTextView tv4GmoduleSkySignal, @NonNull AppCompatTextView tvCommNotEstWarning,
      @NonNull AppCompatTextView tvRenewTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.auto4GProgress = auto4GProgress;
    this.close4GProgress = close4GProgress;
    this.fpvModeContent = fpvModeContent;
    this.fpvModeSwitch = fpvModeSwitch;
    this.ivClose = ivClose;
    this.ll4GAuto = ll4GAuto;
    this.ll4GModuleContext = ll4GModuleContext;
    this.ll4GRenew = ll4GRenew;
    this.llAuto4GProgress = llAuto4GProgress;
    this.llCommNotEstWarning = llCommNotEstWarning;
    this.open4GProgress = open4GProgress;
    this.rlDialog = rlDialog;
    this.tv4GAuto = tv4GAuto;
    this.tv4GClose = tv4GClose;
    this.tv4GExpirationTime = tv4GExpirationTime;
    this.tv4GOpen = tv4GOpen;
    this.tv4GRenewBtn = tv4GRenewBtn;
    this.tv4GmoduleGroundSignal = tv4GmoduleGroundSignal;
    this.tv4GmoduleSkySignal = tv4GmoduleSkySignal;
    this.tvCommNotEstWarning = tvCommNotEstWarning;
    this.tvRenewTip = tvRenewTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModule4gInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must put the returned root into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModule4gInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, because LayoutInflater with attachment
    // returns parent instead of the new root; parent is still passed so the root gets fitting
    // layout params.
    View root = inflater.inflate(R.layout.dialog_module_4g_info, parent, false);
    // attachToParent true with a null parent fails at addView, so callers requesting attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attachment, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout whose descendants include every id below, or
   * an exception is thrown.
   */
  @NonNull
  public static DialogModule4gInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this block by break, skipping the return and reaching the throw
    // with id set to the missing view.
    missingId: {
      id = R.id.auto4GProgress;
      // Searches the root's descendants, not the root, and yields null if none has the id; a view
      // of another class throws ClassCastException on this assignment instead.
      ProgressBar auto4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (auto4GProgress == null) {
        break missingId;
      }

      id = R.id.close4GProgress;
      ProgressBar close4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (close4GProgress == null) {
        break missingId;
      }

      id = R.id.fpvModeContent;
      LinearLayout fpvModeContent = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeContent == null) {
        break missingId;
      }

      id = R.id.fpvModeSwitch;
      RelativeLayout fpvModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeSwitch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll4GAuto;
      LinearLayout ll4GAuto = ViewBindings.findChildViewById(rootView, id);
      if (ll4GAuto == null) {
        break missingId;
      }

      id = R.id.ll4GModuleContext;
      LinearLayout ll4GModuleContext = ViewBindings.findChildViewById(rootView, id);
      if (ll4GModuleContext == null) {
        break missingId;
      }

      id = R.id.ll4GRenew;
      RelativeLayout ll4GRenew = ViewBindings.findChildViewById(rootView, id);
      if (ll4GRenew == null) {
        break missingId;
      }

      id = R.id.llAuto4GProgress;
      LinearLayout llAuto4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (llAuto4GProgress == null) {
        break missingId;
      }

      id = R.id.llCommNotEstWarning;
      LinearLayout llCommNotEstWarning = ViewBindings.findChildViewById(rootView, id);
      if (llCommNotEstWarning == null) {
        break missingId;
      }

      id = R.id.open4GProgress;
      ProgressBar open4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (open4GProgress == null) {
        break missingId;
      }

      // Checked in this fixed order, so with several ids absent, for example both rlDialog and
      // tvTime, only rlDialog is reported because its break comes first.
      id = R.id.rlDialog;
      LinearLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv4GAuto;
      AppCompatTextView tv4GAuto = ViewBindings.findChildViewById(rootView, id);
      if (tv4GAuto == null) {
        break missingId;
      }

      id = R.id.tv4GClose;
      AppCompatTextView tv4GClose = ViewBindings.findChildViewById(rootView, id);
      if (tv4GClose == null) {
        break missingId;
      }

      id = R.id.tv4GExpirationTime;
      TextView tv4GExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tv4GExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv4GOpen;
      AppCompatTextView tv4GOpen = ViewBindings.findChildViewById(rootView, id);
      if (tv4GOpen == null) {
        break missingId;
      }

      id = R.id.tv4GRenewBtn;
      TextView tv4GRenewBtn = ViewBindings.findChildViewById(rootView, id);
      if (tv4GRenewBtn == null) {
        break missingId;
      }

      id = R.id.tv4GmoduleGroundSignal;
      AppCompatTextView tv4GmoduleGroundSignal = ViewBindings.findChildViewById(rootView, id);
      if (tv4GmoduleGroundSignal == null) {
        break missingId;
      }

      id = R.id.tv4GmoduleSkySignal;
      AppCompatTextView tv4GmoduleSkySignal = ViewBindings.findChildViewById(rootView, id);
      if (tv4GmoduleSkySignal == null) {
        break missingId;
      }

      id = R.id.tvCommNotEstWarning;
      AppCompatTextView tvCommNotEstWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCommNotEstWarning == null) {
        break missingId;
      }

      id = R.id.tvRenewTip;
      AppCompatTextView tvRenewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewTip == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null; the RelativeLayout cast of the root
      // happens here.
      return new DialogModule4gInfoBinding((RelativeLayout) rootView, auto4GProgress,
          close4GProgress, fpvModeContent, fpvModeSwitch, ivClose, ll4GAuto, ll4GModuleContext,
          ll4GRenew, llAuto4GProgress, llCommNotEstWarning, open4GProgress, rlDialog, tv4GAuto,
          tv4GClose, tv4GExpirationTime, tv4GOpen, tv4GRenewBtn, tv4GmoduleGroundSignal,
          tv4GmoduleSkySignal, tvCommNotEstWarning, tvRenewTip, tvTime);
    }
    // Converts the last assigned id into its package:type/entry name; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The only path besides the return, so bind either yields a complete binding or throws; it
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
