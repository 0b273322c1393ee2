/*
 * Finds each required child view of the act_yuntai_calibration layout and keeps it in a final
 * field, so callers reach the views without repeated lookups. Callers either inflate the layout
 * with one of the inflate methods, which pass the new view to bind, or hand an already inflated
 * view straight to bind. bind looks the views up in a fixed order, stops at the first absent one
 * and throws, so any binding it returns holds every view. The binding keeps no state beyond these
 * references and the root.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.alretra3.R;

/** A view binding for the layout act_yuntai_calibration.xml file. */
public final class ActYuntaiCalibrationBinding implements ViewBinding {
  /**
   * The top of the layout; bind casts the view it is given to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView airPic;

  @NonNull
  public final PercentRelativeLayout calibartionContent;

  @NonNull
  public final PercentRelativeLayout calibartionLay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatTextView ctitle;

  @NonNull
  public final LinearLayout llCalibrationParameter;

  @NonNull
  public final ProgressBar pbYTCalibratProcessBar;

  @NonNull
  public final RelativeLayout pbYTCalibratProcessRoot;

  @NonNull
  public final RelativeLayout rlYuntaiCalibraTitle;

  @NonNull
  public final AppCompatTextView startBtn;

  @NonNull
  public final AppCompatTextView tvCPUTemperatrueParameter;

  @NonNull
  public final AppCompatTextView tvHorizontalAdvancedCalibrationTip;

  @NonNull
  public final AppCompatTextView tvXParameter;

  @NonNull
  public final AppCompatTextView tvYParameter;

  @NonNull
  public final AppCompatTextView tvYTTemperatrueParameter;

  @NonNull
  public final AppCompatTextView tvYuntaiCalibrationTip;

  @NonNull
  public final AppCompatTextView tvZParameter;

  private ActYuntaiCalibrationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView airPic,
      @NonNull PercentRelativeLayout calibartionContent,
      @NonNull PercentRelativeLayout calibartionLay, @NonNull ImageView close,
      @NonNull AppCompatTextView ctitle, @NonNull LinearLayout llCalibrationParameter,
      @NonNull ProgressBar pbYTCalibratProcessBar,
      @NonNull RelativeLayout pbYTCalibratProcessRoot, @NonNull RelativeLayout rlYuntaiCalibraTitle,
      @NonNull AppCompatTextView startBtn, @NonNull AppCompatTextView tvCPUTemperatrueParameter,
      @NonNull AppCompatTextView tvHorizontalAdvancedCalibrationTip,
      @NonNull AppCompatTextView tvXParameter, @NonNull AppCompatTextView tvYParameter,
      @NonNull AppCompatTextView tvYTTemperatrueParameter,
      @NonNull AppCompatTextView tvYuntaiCalibrationTip,
      @NonNull AppCompatTextView tvZParameter) {
    this.rootView = rootView;
    this.airPic = airPic;
    this.calibartionContent = calibartionContent;
    this.calibartionLay = calibartionLay;
    this.close = close;
    this.ctitle = ctitle;
    this.llCalibrationParameter = llCalibrationParameter;
    this.pbYTCalibratProcessBar = pbYTCalibratProcessBar;
    this.pbYTCalibratProcessRoot = pbYTCalibratProcessRoot;
    this.rlYuntaiCalibraTitle = rlYuntaiCalibraTitle;
    this.startBtn = startBtn;
    this.tvCPUTemperatrueParameter = tvCPUTemperatrueParameter;
    this.tvHorizontalAdvancedCalibrationTip = tvHorizontalAdvancedCalibrationTip;
    this.tvXParameter = tvXParameter;
    this.tvYParameter = tvYParameter;
    this.tvYTTemperatrueParameter = tvYTTemperatrueParameter;
    this.tvYuntaiCalibrationTip = tvYuntaiCalibrationTip;
    this.tvZParameter = tvZParameter;
  }

  /**
   * Returns the same view object that was passed to bind, typed as RelativeLayout to match the
   * cast made there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attachment; with a null parent, LayoutInflater does not apply
   * the layout parameters declared on the root tag.
   */
  @NonNull
  public static ActYuntaiCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActYuntaiCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout parameters
    // while the call still returns the inflated root; inflating with true would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_yuntai_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id beneath rootView in the order the fields are declared. For example, if airPic
   * is found but calibartionContent is not, id still holds R.id.calibartionContent when the block
   * is left, the remaining fifteen lookups are skipped, and the exception names that id.
   */
  @NonNull
  public static ActYuntaiCalibrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label lets any failed lookup jump past the return, so falling out of this block can only
    // mean a view was missing.
    missingId: {
      // id is assigned before each lookup so that at a break it always names the view that was
      // being sought.
      id = R.id.airPic;
      ImageView airPic = ViewBindings.findChildViewById(rootView, id);
      if (airPic == null) {
        break missingId;
      }

      id = R.id.calibartionContent;
      PercentRelativeLayout calibartionContent = ViewBindings.findChildViewById(rootView, id);
      if (calibartionContent == null) {
        break missingId;
      }

      id = R.id.calibartionLay;
      PercentRelativeLayout calibartionLay = ViewBindings.findChildViewById(rootView, id);
      if (calibartionLay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ctitle;
      AppCompatTextView ctitle = ViewBindings.findChildViewById(rootView, id);
      if (ctitle == null) {
        break missingId;
      }

      id = R.id.llCalibrationParameter;
      LinearLayout llCalibrationParameter = ViewBindings.findChildViewById(rootView, id);
      if (llCalibrationParameter == null) {
        break missingId;
      }

      id = R.id.pbYTCalibratProcessBar;
      ProgressBar pbYTCalibratProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbYTCalibratProcessBar == null) {
        break missingId;
      }

      id = R.id.pbYTCalibratProcessRoot;
      RelativeLayout pbYTCalibratProcessRoot = ViewBindings.findChildViewById(rootView, id);
      if (pbYTCalibratProcessRoot == null) {
        break missingId;
      }

      id = R.id.rlYuntaiCalibraTitle;
      RelativeLayout rlYuntaiCalibraTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlYuntaiCalibraTitle == null) {
        break missingId;
      }

      id = R.id.startBtn;
      AppCompatTextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.tvCPUTemperatrueParameter;
      AppCompatTextView tvCPUTemperatrueParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUTemperatrueParameter == null) {
        break missingId;
      }

      id = R.id.tvHorizontalAdvancedCalibrationTip;
      AppCompatTextView tvHorizontalAdvancedCalibrationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalAdvancedCalibrationTip == null) {
        break missingId;
      }

      id = R.id.tvXParameter;
      AppCompatTextView tvXParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvXParameter == null) {
        break missingId;
      }

      id = R.id.tvYParameter;
      AppCompatTextView tvYParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvYParameter == null) {
        break missingId;
      }

      id = R.id.tvYTTemperatrueParameter;
      AppCompatTextView tvYTTemperatrueParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvYTTemperatrueParameter == null) {
        break missingId;
      }

      id = R.id.tvYuntaiCalibrationTip;
      AppCompatTextView tvYuntaiCalibrationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvYuntaiCalibrationTip == null) {
        break missingId;
      }

      id = R.id.tvZParameter;
      AppCompatTextView tvZParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvZParameter == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActYuntaiCalibrationBinding((RelativeLayout) rootView, airPic, calibartionContent,
          calibartionLay, close, ctitle, llCalibrationParameter, pbYTCalibratProcessBar,
          pbYTCalibratProcessRoot, rlYuntaiCalibraTitle, startBtn, tvCPUTemperatrueParameter,
          tvHorizontalAdvancedCalibrationTip, tvXParameter, tvYParameter, tvYTTemperatrueParameter,
          tvYuntaiCalibrationTip, tvZParameter);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; throwing here means bind never returns null, in line with its @NonNull contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
