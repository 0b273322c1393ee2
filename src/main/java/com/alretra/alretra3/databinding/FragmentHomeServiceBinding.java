/*
 * Exposes the views of the fragment_home_service layout as typed fields: a RelativeLayout root,
 * twelve children found by id, and the root again as newHomeServiceRoot. inflate creates the tree
 * and passes its root to bind. bind resolves the children in declaration order and constructs the
 * holder only when all twelve are present; otherwise it throws a NullPointerException that names
 * the first one missing. Two children must be AppCompatTextViews and one a ViewPager2, so the
 * layout has to declare those types at those ids.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.alretra3.R;

public final class FragmentHomeServiceBinding implements ViewBinding {
  /**
   * The same object as newHomeServiceRoot; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivOnlineService;

  @NonNull
  public final LinearLayout layoutOnlineService;

  @NonNull
  public final LinearLayout layoutServiceQuestion;

  /**
   * lineOnlineService and lineServiceQuestion are typed as plain View, so the lookup accepts a
   * view of any class at those ids.
   */
  @NonNull
  public final View lineOnlineService;

  @NonNull
  public final View lineServiceQuestion;

  /**
   * Not looked up: bind assigns the root itself here, because findChildViewById only searches
   * beneath the root.
   */
  @NonNull
  public final RelativeLayout newHomeServiceRoot;

  /**
   * The lookup casts to the androidx ViewPager2, so a view of a different class at this id fails
   * with a ClassCastException.
   */
  @NonNull
  public final ViewPager2 novpNewHomeService;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlNewHomeServiceTitle;

  @NonNull
  public final LinearLayout tabNewHomeService;

  @NonNull
  public final AppCompatTextView tvOnlineService;

  @NonNull
  public final AppCompatTextView tvServiceQuestion;

  /**
   * Private; its only caller is bind, which passes rootView twice, once as the root and once as
   * newHomeServiceRoot.
   */
  private FragmentHomeServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView ivOnlineService,
      @NonNull LinearLayout layoutOnlineService, @NonNull LinearLayout layoutServiceQuestion,
      @NonNull View lineOnlineService, @NonNull View lineServiceQuestion,
      @NonNull RelativeLayout newHomeServiceRoot, @NonNull ViewPager2 novpNewHomeService,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlNewHomeServiceTitle,
      @NonNull LinearLayout tabNewHomeService, @NonNull AppCompatTextView tvOnlineService,
      @NonNull AppCompatTextView tvServiceQuestion) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivOnlineService = ivOnlineService;
    this.layoutOnlineService = layoutOnlineService;
    this.layoutServiceQuestion = layoutServiceQuestion;
    this.lineOnlineService = lineOnlineService;
    this.lineServiceQuestion = lineServiceQuestion;
    this.newHomeServiceRoot = newHomeServiceRoot;
    this.novpNewHomeService = novpNewHomeService;
    this.rlBack = rlBack;
    this.rlNewHomeServiceTitle = rlNewHomeServiceTitle;
    this.tabNewHomeService = tabNewHomeService;
    this.tvOnlineService = tvOnlineService;
    this.tvServiceQuestion = tvServiceQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. Attaching is then
    // done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeServiceBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivOnlineService;
      ImageView ivOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineService == null) {
        break missingId;
      }

      id = R.id.layoutOnlineService;
      LinearLayout layoutOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineService == null) {
        break missingId;
      }

      id = R.id.layoutServiceQuestion;
      LinearLayout layoutServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceQuestion == null) {
        break missingId;
      }

      id = R.id.lineOnlineService;
      View lineOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (lineOnlineService == null) {
        break missingId;
      }

      id = R.id.lineServiceQuestion;
      View lineServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lineServiceQuestion == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a RelativeLayout therefore
      // raises a ClassCastException even if a child checked later is also missing, while a missing
      // child checked earlier breaks out before this cast is reached.
      RelativeLayout newHomeServiceRoot = (RelativeLayout) rootView;

      id = R.id.novpNewHomeService;
      ViewPager2 novpNewHomeService = ViewBindings.findChildViewById(rootView, id);
      if (novpNewHomeService == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlNewHomeServiceTitle;
      RelativeLayout rlNewHomeServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNewHomeServiceTitle == null) {
        break missingId;
      }

      id = R.id.tabNewHomeService;
      LinearLayout tabNewHomeService = ViewBindings.findChildViewById(rootView, id);
      if (tabNewHomeService == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      // The view at this id must be an AppCompatTextView or a subclass of it, or the generic
      // lookup throws a ClassCastException on assignment.
      AppCompatTextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tvServiceQuestion;
      AppCompatTextView tvServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceQuestion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the arguments follow the same order as the
      // fields, with the root at both the first position and the newHomeServiceRoot position.
      return new FragmentHomeServiceBinding((RelativeLayout) rootView, imgBack, ivOnlineService,
          layoutOnlineService, layoutServiceQuestion, lineOnlineService, lineServiceQuestion,
          newHomeServiceRoot, novpNewHomeService, rlBack, rlNewHomeServiceTitle, tabNewHomeService,
          tvOnlineService, tvServiceQuestion);
    }
    // For example, when rlBack is absent but every child checked before it was found, id is
    // R.id.rlBack, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
