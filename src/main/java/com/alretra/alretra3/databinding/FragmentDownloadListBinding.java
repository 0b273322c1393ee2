/*
 * Keeps the views of the fragment_download_list layout behind typed final fields: three
 * ImageViews, two RelativeLayouts, a RecyclerView and three AppCompatTextViews, all under a
 * RelativeLayout root. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind finds each child by ID in a fixed order and builds the instance through the private
 * constructor. Every public field comes from an ID lookup, none is the root itself, and the first
 * missing one ends bind with an exception.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class FragmentDownloadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeleteDownload;

  @NonNull
  public final ImageView imgDownloadListBack;

  @NonNull
  public final ImageView imgDownloadProcessState;

  /**
   * Declared as RelativeLayout despite the ll prefix; bind throws ClassCastException if the view
   * with this ID has a different class.
   */
  @NonNull
  public final RelativeLayout llDownloadListUse;

  @NonNull
  public final RelativeLayout rlDownloadListTitle;

  @NonNull
  public final RecyclerView rvDownloadList;

  @NonNull
  public final AppCompatTextView tvDownloadListCancel;

  @NonNull
  public final AppCompatTextView tvDownloadListSelect;

  @NonNull
  public final AppCompatTextView tvDownloadListTitle;

  /**
   * Private, so an instance can only come from bind, with every view already checked for null.
   */
  private FragmentDownloadListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeleteDownload, @NonNull ImageView imgDownloadListBack,
      @NonNull ImageView imgDownloadProcessState, @NonNull RelativeLayout llDownloadListUse,
      @NonNull RelativeLayout rlDownloadListTitle, @NonNull RecyclerView rvDownloadList,
      @NonNull AppCompatTextView tvDownloadListCancel, @NonNull AppCompatTextView tvDownloadListSelect,
      @NonNull AppCompatTextView tvDownloadListTitle) {
    this.rootView = rootView;
    this.imgDeleteDownload = imgDeleteDownload;
    this.imgDownloadListBack = imgDownloadListBack;
    this.imgDownloadProcessState = imgDownloadProcessState;
    this.llDownloadListUse = llDownloadListUse;
    this.rlDownloadListTitle = rlDownloadListTitle;
    this.rvDownloadList = rvDownloadList;
    this.tvDownloadListCancel = tvDownloadListCancel;
    this.tvDownloadListSelect = tvDownloadListSelect;
    this.tvDownloadListTitle = tvDownloadListTitle;
  }

  /**
   * The only access to the root, since no public field holds it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout parameters from the layout are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so the inflater returns the
    // layout's own root, which bind needs. Attaching then goes through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it pointing at the first missing
    // view. For example, it holds R.id.rvDownloadList if the RecyclerView is absent while the five
    // earlier views exist.
    int id;
    missingId: {
      id = R.id.imgDeleteDownload;
      ImageView imgDeleteDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteDownload == null) {
        break missingId;
      }

      id = R.id.imgDownloadListBack;
      ImageView imgDownloadListBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadListBack == null) {
        break missingId;
      }

      id = R.id.imgDownloadProcessState;
      ImageView imgDownloadProcessState = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadProcessState == null) {
        break missingId;
      }

      id = R.id.llDownloadListUse;
      RelativeLayout llDownloadListUse = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadListUse == null) {
        break missingId;
      }

      id = R.id.rlDownloadListTitle;
      RelativeLayout rlDownloadListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadListTitle == null) {
        break missingId;
      }

      id = R.id.rvDownloadList;
      RecyclerView rvDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadList == null) {
        break missingId;
      }

      id = R.id.tvDownloadListCancel;
      AppCompatTextView tvDownloadListCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadListCancel == null) {
        break missingId;
      }

      id = R.id.tvDownloadListSelect;
      AppCompatTextView tvDownloadListSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadListSelect == null) {
        break missingId;
      }

      id = R.id.tvDownloadListTitle;
      AppCompatTextView tvDownloadListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadListTitle == null) {
        break missingId;
      }

      // Reachable only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentDownloadListBinding((RelativeLayout) rootView, imgDeleteDownload,
          imgDownloadListBack, imgDownloadProcessState, llDownloadListUse, rlDownloadListTitle,
          rvDownloadList, tvDownloadListCancel, tvDownloadListSelect, tvDownloadListTitle);
    }
    // Resolves the failed numeric ID to its resource name, so the message reads like "Missing
    // required view with ID: package:id/rvDownloadList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
