/*
 * Holds typed references to the views of the act_my_compose layout so callers skip repeated
 * lookups. A caller either uses inflate, which builds the view tree and hands the new root to
 * bind, or passes an already inflated root straight to bind. bind looks up each required child by
 * ID in a fixed order, stops at the first one it cannot find and throws naming that ID. Otherwise
 * it builds an instance whose fields never change. The root must be a RelativeLayout, and the same
 * view also fills flCutCreatVideoRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActMyComposeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same view as flCutCreatVideoRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cutCancel;

  @NonNull
  public final LinearLayout cutExportRes;

  @NonNull
  public final LinearLayout cutMainDelete;

  @NonNull
  public final LinearLayout cutMainShare;

  /**
   * Not found by a child lookup: bind assigns the root itself here, because findChildViewById
   * searches only the root's descendants and could never match the root.
   */
  @NonNull
  public final RelativeLayout flCutCreatVideoRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout newCutButtomLay;

  @NonNull
  public final RecyclerView recyclerVideo;

  @NonNull
  public final RelativeLayout rlMyComposeContent;

  @NonNull
  public final RelativeLayout rlMyComposeTitle;

  @NonNull
  public final TextView tvCutSelect;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActMyComposeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cutCancel,
      @NonNull LinearLayout cutExportRes, @NonNull LinearLayout cutMainDelete,
      @NonNull LinearLayout cutMainShare, @NonNull RelativeLayout flCutCreatVideoRoot,
      @NonNull ImageView imgBack, @NonNull RelativeLayout newCutButtomLay,
      @NonNull RecyclerView recyclerVideo, @NonNull RelativeLayout rlMyComposeContent,
      @NonNull RelativeLayout rlMyComposeTitle, @NonNull TextView tvCutSelect,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cutCancel = cutCancel;
    this.cutExportRes = cutExportRes;
    this.cutMainDelete = cutMainDelete;
    this.cutMainShare = cutMainShare;
    this.flCutCreatVideoRoot = flCutCreatVideoRoot;
    this.imgBack = imgBack;
    this.newCutButtomLay = newCutButtomLay;
    this.recyclerVideo = recyclerVideo;
    this.rlMyComposeContent = rlMyComposeContent;
    this.rlMyComposeTitle = rlMyComposeTitle;
    this.tvCutSelect = tvCutSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it. Attachment
    // happens separately below, so the view is added at most once. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_my_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyComposeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Breaking out of this labeled block skips construction and falls through to the error path.
    // Checks run in field order, so only the first absent view is reported. For example, if both
    // imgBack and tvTitle are missing, the message names imgBack.
    missingId: {
      id = R.id.cutCancel;
      TextView cutCancel = ViewBindings.findChildViewById(rootView, id);
      if (cutCancel == null) {
        break missingId;
      }

      id = R.id.cutExportRes;
      LinearLayout cutExportRes = ViewBindings.findChildViewById(rootView, id);
      if (cutExportRes == null) {
        break missingId;
      }

      id = R.id.cutMainDelete;
      LinearLayout cutMainDelete = ViewBindings.findChildViewById(rootView, id);
      if (cutMainDelete == null) {
        break missingId;
      }

      id = R.id.cutMainShare;
      LinearLayout cutMainShare = ViewBindings.findChildViewById(rootView, id);
      if (cutMainShare == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout flCutCreatVideoRoot = (RelativeLayout) rootView;

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.newCutButtomLay;
      RelativeLayout newCutButtomLay = ViewBindings.findChildViewById(rootView, id);
      if (newCutButtomLay == null) {
        break missingId;
      }

      id = R.id.recyclerVideo;
      RecyclerView recyclerVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.rlMyComposeContent;
      RelativeLayout rlMyComposeContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMyComposeContent == null) {
        break missingId;
      }

      id = R.id.rlMyComposeTitle;
      RelativeLayout rlMyComposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMyComposeTitle == null) {
        break missingId;
      }

      id = R.id.tvCutSelect;
      TextView tvCutSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCutSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no partly filled binding can be built.
      return new ActMyComposeBinding((RelativeLayout) rootView, cutCancel, cutExportRes,
          cutMainDelete, cutMainShare, flCutCreatVideoRoot, imgBack, newCutButtomLay,
          recyclerVideo, rlMyComposeContent, rlMyComposeTitle, tvCutSelect, tvTitle);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
