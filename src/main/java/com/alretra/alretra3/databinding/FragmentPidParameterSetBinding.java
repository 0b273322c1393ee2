package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.widgets.RegionNumberEditText;

/**
 * The class is final and has no setters, so a binding is fixed to one view tree; a fresh inflate
 * or bind is needed for each new tree.
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class FragmentPidParameterSetBinding implements ViewBinding {
  // Held privately and exposed only through getRoot; it is the exact view passed to bind, not a
  // re-lookup.
  @NonNull
  private final RelativeLayout rootView;

  // Each field below is non-null once construction finishes, because bind throws instead of
  // passing a null lookup result to the constructor, so callers can use them without null checks.
  @NonNull
  public final RegionNumberEditText edPitchDWriteValue;

  @NonNull
  public final RegionNumberEditText edPitchIWriteValue;

  @NonNull
  public final RegionNumberEditText edPitchPWriteValue;

  @NonNull
  public final RegionNumberEditText edRollDWriteValue;

  @NonNull
  public final RegionNumberEditText edRollIWriteValue;

  @NonNull
  public final RegionNumberEditText edRollPWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderDWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderIWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderPWriteValue;

  @NonNull
  public final LinearLayout llPtzParameTitle;

  @NonNull
  public final ProgressBar pbPidParamProcessBar;

  @NonNull
  public final RelativeLayout rlHeadRoot;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final FrameLayout settingPidParamFarme;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final ScrollView svPidParameterSet;

  @NonNull
  public final TextView tvAllDetele;

  @NonNull
  public final AppCompatTextView tvImportSettings;

  @NonNull
  public final AppCompatTextView tvPitchSettings;

  @NonNull
  public final AppCompatTextView tvRecommendParam;

  @NonNull
  public final AppCompatTextView tvResetSettings;

  @NonNull
  public final AppCompatTextView tvRollSettings;

  @NonNull
  public final AppCompatTextView tvRudderSettings;

  @NonNull
  public final AppCompatTextView tvSaveSettings;

  // Private, so bind is the only way to build an instance. Parameters are matched by position and
  // many share a type: nine RegionNumberEditText and eight AppCompatTextView. Swapping two of the
  // same type in bind's call would still compile and wire the wrong view to a field.
  private FragmentPidParameterSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RegionNumberEditText edPitchDWriteValue,
      @NonNull RegionNumberEditText edPitchIWriteValue,
      @NonNull RegionNumberEditText edPitchPWriteValue,
      @NonNull RegionNumberEditText edRollDWriteValue,
      @NonNull RegionNumberEditText edRollIWriteValue,
      @NonNull RegionNumberEditText edRollPWriteValue,
      @NonNull RegionNumberEditText edRudderDWriteValue,
      @NonNull RegionNumberEditText edRudderIWriteValue,
      @NonNull RegionNumberEditText edRudderPWriteValue,
      @NonNull LinearLayout llPtzParameTitle, @NonNull ProgressBar pbPidParamProcessBar,
      @NonNull RelativeLayout rlHeadRoot, @NonNull TextView save, @NonNull ImageView settingBack,
      @NonNull ImageView settingClose, @NonNull FrameLayout settingPidParamFarme,
      @NonNull AppCompatTextView settingTitle, @NonNull ScrollView svPidParameterSet,
      @NonNull TextView tvAllDetele, @NonNull AppCompatTextView tvImportSettings,
      @NonNull AppCompatTextView tvPitchSettings, @NonNull AppCompatTextView tvRecommendParam,
      @NonNull AppCompatTextView tvResetSettings, @NonNull AppCompatTextView tvRollSettings,
      @NonNull AppCompatTextView tvRudderSettings, @NonNull AppCompatTextView tvSaveSettings) {
    // Plain field stores, one per parameter, with no validation; the non-null guarantee comes from
    // bind.
    this.rootView = rootView;
    this.edPitchDWriteValue = edPitchDWriteValue;
    this.edPitchIWriteValue = edPitchIWriteValue;
    this.edPitchPWriteValue = edPitchPWriteValue;
    this.edRollDWriteValue = edRollDWriteValue;
    this.edRollIWriteValue = edRollIWriteValue;
    this.edRollPWriteValue = edRollPWriteValue;
    this.edRudderDWriteValue = edRudderDWriteValue;
    this.edRudderIWriteValue = edRudderIWriteValue;
    this.edRudderPWriteValue = edRudderPWriteValue;
    this.llPtzParameTitle = llPtzParameTitle;
    this.pbPidParamProcessBar = pbPidParamProcessBar;
    this.rlHeadRoot = rlHeadRoot;
    this.save = save;
    this.settingBack = settingBack;
    this.settingClose = settingClose;
    this.settingPidParamFarme = settingPidParamFarme;
    this.settingTitle = settingTitle;
    this.svPidParameterSet = svPidParameterSet;
    this.tvAllDetele = tvAllDetele;
    this.tvImportSettings = tvImportSettings;
    this.tvPitchSettings = tvPitchSettings;
    this.tvRecommendParam = tvRecommendParam;
    this.tvResetSettings = tvResetSettings;
    this.tvRollSettings = tvRollSettings;
    this.tvRudderSettings = tvRudderSettings;
    this.tvSaveSettings = tvSaveSettings;
  }

  // Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete layout type
  // without casting.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // With no parent the inflater has nothing to build LayoutParams from, so layout attributes on
  // the root element are not turned into LayoutParams until the view is added to some container.
  @NonNull
  public static FragmentPidParameterSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPidParameterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflating with
    // attach set returns the parent instead of the new root, which bind could not use. The parent,
    // if given, only supplies LayoutParams, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_pid_parameter_set, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same checks as views supplied by callers, so a layout
    // missing any required id fails here too.
    return bind(root);
  }

  // Looks up the required children in field order and stops at the first null. For example, a
  // missing save view throws "Missing required view with ID: com.alretra.alretra3:id/save".
  @NonNull
  public static FragmentPidParameterSetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only return sits at the end of this block, so control reaches the statements after it
    // only through a break, and id then holds the last id that was tried.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, so an id placed
      // on the root element itself would not be found here.
      id = R.id.edPitchDWriteValue;
      // The result type is inferred from the declared local type, so a view of another class under
      // this id throws ClassCastException on assignment instead of reaching the null check.
      RegionNumberEditText edPitchDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchDWriteValue == null) {
        break missingId;
      }

      id = R.id.edPitchIWriteValue;
      RegionNumberEditText edPitchIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchIWriteValue == null) {
        break missingId;
      }

      id = R.id.edPitchPWriteValue;
      RegionNumberEditText edPitchPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchPWriteValue == null) {
        break missingId;
      }

      id = R.id.edRollDWriteValue;
      RegionNumberEditText edRollDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollDWriteValue == null) {
        break missingId;
      }

      id = R.id.edRollIWriteValue;
      RegionNumberEditText edRollIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollIWriteValue == null) {
        break missingId;
      }

      id = R.id.edRollPWriteValue;
      RegionNumberEditText edRollPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollPWriteValue == null) {
        break missingId;
      }

      id = R.id.edRudderDWriteValue;
      RegionNumberEditText edRudderDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderDWriteValue == null) {
        break missingId;
      }

      id = R.id.edRudderIWriteValue;
      RegionNumberEditText edRudderIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderIWriteValue == null) {
        break missingId;
      }

      id = R.id.edRudderPWriteValue;
      RegionNumberEditText edRudderPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderPWriteValue == null) {
        break missingId;
      }

      // For example, a layout missing both llPtzParameTitle and save reports only
      // llPtzParameTitle, because it is looked up first.
      id = R.id.llPtzParameTitle;
      LinearLayout llPtzParameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPtzParameTitle == null) {
        break missingId;
      }

      id = R.id.pbPidParamProcessBar;
      ProgressBar pbPidParamProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPidParamProcessBar == null) {
        break missingId;
      }

      id = R.id.rlHeadRoot;
      RelativeLayout rlHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadRoot == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.settingBack;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.settingClose;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.settingPidParamFarme;
      FrameLayout settingPidParamFarme = ViewBindings.findChildViewById(rootView, id);
      if (settingPidParamFarme == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      AppCompatTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.svPidParameterSet;
      ScrollView svPidParameterSet = ViewBindings.findChildViewById(rootView, id);
      if (svPidParameterSet == null) {
        break missingId;
      }

      id = R.id.tvAllDetele;
      TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDetele == null) {
        break missingId;
      }

      id = R.id.tvImportSettings;
      AppCompatTextView tvImportSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvImportSettings == null) {
        break missingId;
      }

      id = R.id.tvPitchSettings;
      AppCompatTextView tvPitchSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchSettings == null) {
        break missingId;
      }

      id = R.id.tvRecommendParam;
      AppCompatTextView tvRecommendParam = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendParam == null) {
        break missingId;
      }

      id = R.id.tvResetSettings;
      AppCompatTextView tvResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSettings == null) {
        break missingId;
      }

      id = R.id.tvRollSettings;
      AppCompatTextView tvRollSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRollSettings == null) {
        break missingId;
      }

      id = R.id.tvRudderSettings;
      AppCompatTextView tvRudderSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRudderSettings == null) {
        break missingId;
      }

      id = R.id.tvSaveSettings;
      AppCompatTextView tvSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSettings == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null. The cast of rootView to
      // RelativeLayout happens here, last, so a root of another type passes every lookup and then
      // throws ClassCastException.
      return new FragmentPidParameterSetBinding((RelativeLayout) rootView, edPitchDWriteValue,
          edPitchIWriteValue, edPitchPWriteValue, edRollDWriteValue, edRollIWriteValue,
          edRollPWriteValue, edRudderDWriteValue, edRudderIWriteValue, edRudderPWriteValue,
          llPtzParameTitle, pbPidParamProcessBar, rlHeadRoot, save, settingBack, settingClose,
          settingPidParamFarme, settingTitle, svPidParameterSet, tvAllDetele, tvImportSettings,
          tvPitchSettings, tvRecommendParam, tvResetSettings, tvRollSettings, tvRudderSettings,
          tvSaveSettings);
    }
    // Resolves the failing id against the root's own Resources; id is definitely assigned here
    // because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means neither bind nor either inflate overload ever
    // hands out a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
