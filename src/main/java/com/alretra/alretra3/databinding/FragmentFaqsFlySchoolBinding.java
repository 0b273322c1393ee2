/*
 * Binds the fragment_faqs_fly_school layout: a RelativeLayout root with a RecyclerView and a
 * SmartRefreshLayout below it. rlFaqsFlySchool is the root itself. inflate builds the tree and
 * calls bind, which either returns all three references or throws naming the missing child ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout file fragment_faqs_fly_school.xml.
 * This class is used to cache and access children view's directly by their ID,
 * instead of looking for views as you would by calling findViewById().
 */
public final class FragmentFaqsFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFaqsFlySchool;

  @NonNull
  public final RecyclerView rvFaqsFlySchool;

  @NonNull
  public final SmartRefreshLayout srlFaqsFlySchool;

  /**
   * rootView and rlFaqsFlySchool are the same object when the instance comes from bind.
   */
  private FragmentFaqsFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFaqsFlySchool, @NonNull RecyclerView rvFaqsFlySchool,
      @NonNull SmartRefreshLayout srlFaqsFlySchool) {
    this.rootView = rootView;
    this.rlFaqsFlySchool = rlFaqsFlySchool;
    this.rvFaqsFlySchool = rvFaqsFlySchool;
    this.srlFaqsFlySchool = srlFaqsFlySchool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only after inflating, and only when asked; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faqs_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups run, rvFaqsFlySchool then srlFaqsFlySchool; the root needs none.
   */
  @NonNull
  public static FragmentFaqsFlySchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is searched. It assigns no id, which keeps id unset until the first real
      // lookup.
      RelativeLayout rlFaqsFlySchool = (RelativeLayout) rootView;

      id = R.id.rvFaqsFlySchool;
      RecyclerView rvFaqsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqsFlySchool == null) {
        break missingId;
      }

      id = R.id.srlFaqsFlySchool;
      SmartRefreshLayout srlFaqsFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (srlFaqsFlySchool == null) {
        break missingId;
      }

      return new FragmentFaqsFlySchoolBinding((RelativeLayout) rootView, rlFaqsFlySchool,
          rvFaqsFlySchool, srlFaqsFlySchool);
    }
    // Either lookup may have failed, e.g. a missing refresh layout is reported as
    // "com.alretra.alretra3:id/srlFaqsFlySchool".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
