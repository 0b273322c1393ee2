/*
 * Binds the R.layout.fragment_new_fly_school layout: a RelativeLayout root with fourteen view
 * references, which bind fills from thirteen id lookups plus the root itself. The inflate
 * overloads create the view tree and hand it to bind. bind searches each id in a fixed order and
 * exits at the first missing one; otherwise it passes every reference to the private constructor.
 * Because construction happens only after all lookups succeed, each public field is non-null for
 * the life of the binding. A missing child surfaces as a NullPointerException naming its id.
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

public final class FragmentNewFlySchoolBinding implements ViewBinding {
  /**
   * Same object as newFlySchoolRoot; this private field backs getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFlySchoolDown;

  @NonNull
  public final ImageView imgFlySchoolHelp;

  @NonNull
  public final LinearLayout layoutFlySchoolCourse;

  @NonNull
  public final LinearLayout layoutFlySchoolRecommend;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineFlySchoolCourse;

  @NonNull
  public final View lineFlySchoolRecommend;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout newFlySchoolRoot;

  @NonNull
  public final ViewPager2 novpNewFlySchool;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlNewFlySchoolTitle;

  @NonNull
  public final LinearLayout tabNewFlySchool;

  @NonNull
  public final AppCompatTextView tvFlySchoolCourse;

  @NonNull
  public final AppCompatTextView tvFlySchoolRecommend;

  private FragmentNewFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgFlySchoolDown,
      @NonNull ImageView imgFlySchoolHelp, @NonNull LinearLayout layoutFlySchoolCourse,
      @NonNull LinearLayout layoutFlySchoolRecommend, @NonNull View lineFlySchoolCourse,
      @NonNull View lineFlySchoolRecommend, @NonNull RelativeLayout newFlySchoolRoot,
      @NonNull ViewPager2 novpNewFlySchool, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlNewFlySchoolTitle, @NonNull LinearLayout tabNewFlySchool,
      @NonNull AppCompatTextView tvFlySchoolCourse,
      @NonNull AppCompatTextView tvFlySchoolRecommend) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgFlySchoolDown = imgFlySchoolDown;
    this.imgFlySchoolHelp = imgFlySchoolHelp;
    this.layoutFlySchoolCourse = layoutFlySchoolCourse;
    this.layoutFlySchoolRecommend = layoutFlySchoolRecommend;
    this.lineFlySchoolCourse = lineFlySchoolCourse;
    this.lineFlySchoolRecommend = lineFlySchoolRecommend;
    this.newFlySchoolRoot = newFlySchoolRoot;
    this.novpNewFlySchool = novpNewFlySchool;
    this.rlBack = rlBack;
    this.rlNewFlySchoolTitle = rlNewFlySchoolTitle;
    this.tabNewFlySchool = tabNewFlySchool;
    this.tvFlySchoolCourse = tvFlySchoolCourse;
    this.tvFlySchoolRecommend = tvFlySchoolRecommend;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only contributes layout params; the
    // explicit addView below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_new_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFlySchoolBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, and a break carries that id out of the block, so the error names
    // the first view that was not found; for example, rlBack missing after the eight lookups
    // before it succeed leaves id equal to R.id.rlBack.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFlySchoolDown;
      ImageView imgFlySchoolDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFlySchoolDown == null) {
        break missingId;
      }

      id = R.id.imgFlySchoolHelp;
      ImageView imgFlySchoolHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgFlySchoolHelp == null) {
        break missingId;
      }

      id = R.id.layoutFlySchoolCourse;
      LinearLayout layoutFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.layoutFlySchoolRecommend;
      LinearLayout layoutFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlySchoolRecommend == null) {
        break missingId;
      }

      id = R.id.lineFlySchoolCourse;
      View lineFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (lineFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.lineFlySchoolRecommend;
      View lineFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lineFlySchoolRecommend == null) {
        break missingId;
      }

      // This cast does not change id, so a root that is not a RelativeLayout throws a
      // ClassCastException instead of the missing-view error, and only after the seven lookups
      // above it have run.
      RelativeLayout newFlySchoolRoot = (RelativeLayout) rootView;

      id = R.id.novpNewFlySchool;
      ViewPager2 novpNewFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (novpNewFlySchool == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlNewFlySchoolTitle;
      RelativeLayout rlNewFlySchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNewFlySchoolTitle == null) {
        break missingId;
      }

      id = R.id.tabNewFlySchool;
      LinearLayout tabNewFlySchool = ViewBindings.findChildViewById(rootView, id);
      if (tabNewFlySchool == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolCourse;
      AppCompatTextView tvFlySchoolCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolCourse == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolRecommend;
      AppCompatTextView tvFlySchoolRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolRecommend == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is passed twice, as
      // rootView and as newFlySchoolRoot.
      return new FragmentNewFlySchoolBinding((RelativeLayout) rootView, imgBack, imgFlySchoolDown,
          imgFlySchoolHelp, layoutFlySchoolCourse, layoutFlySchoolRecommend, lineFlySchoolCourse,
          lineFlySchoolRecommend, newFlySchoolRoot, novpNewFlySchool, rlBack, rlNewFlySchoolTitle,
          tabNewFlySchool, tvFlySchoolCourse, tvFlySchoolRecommend);
    }
    // Turns the numeric id into its package:type/entry name so the failure message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
