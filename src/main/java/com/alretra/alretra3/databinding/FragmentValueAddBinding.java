/*
 * Holds typed references to the views of the fragment_value_add layout so callers reach them
 * without their own lookups. Each inflate overload turns the layout into a view tree and hands its
 * root to bind, which finds twenty-one child views by id in a fixed order and builds the binding
 * only if every one is present; otherwise it throws, naming the first missing id. Every reference
 * is final and set once in the private constructor, so a binding always mirrors the one tree it
 * was built from, and getRoot returns that tree's root for a caller to attach or show.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentValueAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to RelativeLayout, so a layout
   * with another root class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers read the public fields directly; none is null once a binding exists, because bind
   * throws before the constructor runs if any lookup comes back empty.
   */
  @NonNull
  public final TextView applyFidouCertifica;

  @NonNull
  public final TextView applyReplacement;

  @NonNull
  public final LinearLayout llFidouCertificaNotice;

  @NonNull
  public final RelativeLayout rlAirName;

  @NonNull
  public final RelativeLayout rlBindControl;

  @NonNull
  public final RelativeLayout rlFeidiCertificaState;

  @NonNull
  public final RelativeLayout rlReplaceServiceState;

  /**
   * Fields typed as AppCompatTextView require that class at their id: the lookup result is cast on
   * assignment in bind, so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvAirName;

  @NonNull
  public final AppCompatTextView tvAirNameTitle;

  @NonNull
  public final AppCompatTextView tvBindControl;

  @NonNull
  public final AppCompatTextView tvBindControlStatus;

  @NonNull
  public final AppCompatTextView tvBindControlTitle;

  @NonNull
  public final AppCompatTextView tvFeidiCertificaStateState;

  @NonNull
  public final AppCompatTextView tvFeidiCertificaStateTitle;

  @NonNull
  public final TextView tvFidouCertificaNotice;

  @NonNull
  public final AppCompatTextView tvReplaceServiceState;

  @NonNull
  public final AppCompatTextView tvReplaceServiceStateTitle;

  /**
   * The four line views are held as plain View, so bind only checks that their ids exist, not what
   * widget class they are.
   */
  @NonNull
  public final View vAirNameLine;

  @NonNull
  public final View vBindControlLine;

  @NonNull
  public final View vFeidiCertificaStateLine;

  @NonNull
  public final View vReplaceServiceStateLine;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor stores references and does no checks of its own.
   */
  private FragmentValueAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyFidouCertifica, @NonNull TextView applyReplacement,
      @NonNull LinearLayout llFidouCertificaNotice, @NonNull RelativeLayout rlAirName,
      @NonNull RelativeLayout rlBindControl, @NonNull RelativeLayout rlFeidiCertificaState,
      @NonNull RelativeLayout rlReplaceServiceState, @NonNull AppCompatTextView tvAirName,
      @NonNull AppCompatTextView tvAirNameTitle, @NonNull AppCompatTextView tvBindControl,
      @NonNull AppCompatTextView tvBindControlStatus, @NonNull AppCompatTextView tvBindControlTitle,
      @NonNull AppCompatTextView tvFeidiCertificaStateState,
      @NonNull AppCompatTextView tvFeidiCertificaStateTitle,
      @NonNull TextView tvFidouCertificaNotice, @NonNull AppCompatTextView tvReplaceServiceState,
      @NonNull AppCompatTextView tvReplaceServiceStateTitle, @NonNull View vAirNameLine,
      @NonNull View vBindControlLine, @NonNull View vFeidiCertificaStateLine,
      @NonNull View vReplaceServiceStateLine) {
    this.rootView = rootView;
    this.applyFidouCertifica = applyFidouCertifica;
    this.applyReplacement = applyReplacement;
    this.llFidouCertificaNotice = llFidouCertificaNotice;
    this.rlAirName = rlAirName;
    this.rlBindControl = rlBindControl;
    this.rlFeidiCertificaState = rlFeidiCertificaState;
    this.rlReplaceServiceState = rlReplaceServiceState;
    this.tvAirName = tvAirName;
    this.tvAirNameTitle = tvAirNameTitle;
    this.tvBindControl = tvBindControl;
    this.tvBindControlStatus = tvBindControlStatus;
    this.tvBindControlTitle = tvBindControlTitle;
    this.tvFeidiCertificaStateState = tvFeidiCertificaStateState;
    this.tvFeidiCertificaStateTitle = tvFeidiCertificaStateTitle;
    this.tvFidouCertificaNotice = tvFidouCertificaNotice;
    this.tvReplaceServiceState = tvReplaceServiceState;
    this.tvReplaceServiceStateTitle = tvReplaceServiceStateTitle;
    this.vAirNameLine = vAirNameLine;
    this.vBindControlLine = vBindControlLine;
    this.vFeidiCertificaStateLine = vFeidiCertificaStateLine;
    this.vReplaceServiceStateLine = vReplaceServiceStateLine;
  }

  /**
   * Returns RelativeLayout instead of View, narrowing ViewBinding's getRoot, so callers get layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with no parent, the root's XML layout attributes
   * have no parent type to build LayoutParams from, so they are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentValueAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root gets LayoutParams generated by that parent, but
   * always with attach false, so the inflater returns the layout root itself; attaching is then a
   * separate addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentValueAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_value_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the exception comes after the
    // root has already joined parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout holding the expected ids, including one
   * inflated elsewhere. Lookups follow field order, and id is reassigned before each so it names
   * the lookup that just ran. Example: if tvBindControl is absent, the nine lookups before it
   * succeed, id equals R.id.tvBindControl when the block is left, and the message ends with that
   * id's resource name.
   */
  @NonNull
  public static FragmentValueAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.applyFidouCertifica;
      // findChildViewById searches below rootView and skips rootView itself, returning null rather
      // than throwing when nothing matches, which is what each break tests for.
      TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (applyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.applyReplacement;
      TextView applyReplacement = ViewBindings.findChildViewById(rootView, id);
      if (applyReplacement == null) {
        break missingId;
      }

      id = R.id.llFidouCertificaNotice;
      LinearLayout llFidouCertificaNotice = ViewBindings.findChildViewById(rootView, id);
      if (llFidouCertificaNotice == null) {
        break missingId;
      }

      id = R.id.rlAirName;
      RelativeLayout rlAirName = ViewBindings.findChildViewById(rootView, id);
      if (rlAirName == null) {
        break missingId;
      }

      id = R.id.rlBindControl;
      RelativeLayout rlBindControl = ViewBindings.findChildViewById(rootView, id);
      if (rlBindControl == null) {
        break missingId;
      }

      id = R.id.rlFeidiCertificaState;
      RelativeLayout rlFeidiCertificaState = ViewBindings.findChildViewById(rootView, id);
      if (rlFeidiCertificaState == null) {
        break missingId;
      }

      id = R.id.rlReplaceServiceState;
      RelativeLayout rlReplaceServiceState = ViewBindings.findChildViewById(rootView, id);
      if (rlReplaceServiceState == null) {
        break missingId;
      }

      id = R.id.tvAirName;
      AppCompatTextView tvAirName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirName == null) {
        break missingId;
      }

      id = R.id.tvAirNameTitle;
      AppCompatTextView tvAirNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirNameTitle == null) {
        break missingId;
      }

      id = R.id.tvBindControl;
      AppCompatTextView tvBindControl = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControl == null) {
        break missingId;
      }

      id = R.id.tvBindControlStatus;
      AppCompatTextView tvBindControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlStatus == null) {
        break missingId;
      }

      id = R.id.tvBindControlTitle;
      AppCompatTextView tvBindControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlTitle == null) {
        break missingId;
      }

      id = R.id.tvFeidiCertificaStateState;
      AppCompatTextView tvFeidiCertificaStateState = ViewBindings.findChildViewById(rootView, id);
      if (tvFeidiCertificaStateState == null) {
        break missingId;
      }

      id = R.id.tvFeidiCertificaStateTitle;
      AppCompatTextView tvFeidiCertificaStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeidiCertificaStateTitle == null) {
        break missingId;
      }

      id = R.id.tvFidouCertificaNotice;
      TextView tvFidouCertificaNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertificaNotice == null) {
        break missingId;
      }

      id = R.id.tvReplaceServiceState;
      AppCompatTextView tvReplaceServiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceServiceState == null) {
        break missingId;
      }

      id = R.id.tvReplaceServiceStateTitle;
      AppCompatTextView tvReplaceServiceStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceServiceStateTitle == null) {
        break missingId;
      }

      id = R.id.vAirNameLine;
      View vAirNameLine = ViewBindings.findChildViewById(rootView, id);
      if (vAirNameLine == null) {
        break missingId;
      }

      id = R.id.vBindControlLine;
      View vBindControlLine = ViewBindings.findChildViewById(rootView, id);
      if (vBindControlLine == null) {
        break missingId;
      }

      id = R.id.vFeidiCertificaStateLine;
      View vFeidiCertificaStateLine = ViewBindings.findChildViewById(rootView, id);
      if (vFeidiCertificaStateLine == null) {
        break missingId;
      }

      id = R.id.vReplaceServiceStateLine;
      View vReplaceServiceStateLine = ViewBindings.findChildViewById(rootView, id);
      if (vReplaceServiceStateLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the RelativeLayout cast is made here,
      // so a root of another class passes every lookup and then fails with ClassCastException.
      return new FragmentValueAddBinding((RelativeLayout) rootView, applyFidouCertifica,
          applyReplacement, llFidouCertificaNotice, rlAirName, rlBindControl,
          rlFeidiCertificaState, rlReplaceServiceState, tvAirName, tvAirNameTitle, tvBindControl,
          tvBindControlStatus, tvBindControlTitle, tvFeidiCertificaStateState,
          tvFeidiCertificaStateTitle, tvFidouCertificaNotice, tvReplaceServiceState,
          tvReplaceServiceStateTitle, vAirNameLine, vBindControlLine, vFeidiCertificaStateLine,
          vReplaceServiceStateLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no try block and the
    // failure surfaces where the binding is first created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
