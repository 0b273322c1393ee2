/*
 * Binds an FAQ row layout made of a question container, an arrow image and two text views under a
 * LinearLayout root. The two inflate overloads create the tree and pass it to bind. bind looks up
 * the arrow, the question container, the answer and the question text by their underscore ids and
 * hands them to the private constructor. The object keeps plain references and adds no behaviour
 * of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

/**
 * This class contains references to the views in "item_faqs_fly_school.xml".
 */
public final class ItemFaqsFlySchoolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFaqsFlyArrow;

    @NonNull
    public final RelativeLayout rlFaqsFlyQuestion;

    @NonNull
    public final TextView tvFaqsFlyAnswer;

    @NonNull
    public final TextView tvFaqsFlyQuestion;

    /**
     * Private; instances come only from bind, after every argument has been checked for null.
     */
    private ItemFaqsFlySchoolBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgFaqsFlyArrow, @NonNull RelativeLayout rlFaqsFlyQuestion,
            @NonNull TextView tvFaqsFlyAnswer, @NonNull TextView tvFaqsFlyQuestion) {
      this.rootView = rootView;
      this.imgFaqsFlyArrow = imgFaqsFlyArrow;
      this.rlFaqsFlyQuestion = rlFaqsFlyQuestion;
      this.tvFaqsFlyAnswer = tvFaqsFlyAnswer;
      this.tvFaqsFlyQuestion = tvFaqsFlyQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): there is no parent for layout params and nothing is
     * attached.
     */
    @NonNull
    public static ItemFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; with attachToParent true, the addView below
      // needs parent to be non-null.
      View root = inflater.inflate(R.layout.item_faqs_fly_school, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemFaqsFlySchoolBinding bind(@NonNull View rootView) {
      int id;
      // A break from this labeled block jumps past the return to the error code, with id still set
      // to the view whose lookup failed.
      missingId: {
        id = R.id.img_faqs_fly_arrow;
        ImageView imgFaqsFlyArrow = ViewBindings.findChildViewById(rootView, id);
        if (imgFaqsFlyArrow == null) {
          break missingId;
        }

        id = R.id.rl_faqs_fly_question;
        RelativeLayout rlFaqsFlyQuestion = ViewBindings.findChildViewById(rootView, id);
        if (rlFaqsFlyQuestion == null) {
          break missingId;
        }

        id = R.id.tv_faqs_fly_answer;
        TextView tvFaqsFlyAnswer = ViewBindings.findChildViewById(rootView, id);
        if (tvFaqsFlyAnswer == null) {
          break missingId;
        }

        id = R.id.tv_faqs_fly_question;
        TextView tvFaqsFlyQuestion = ViewBindings.findChildViewById(rootView, id);
        if (tvFaqsFlyQuestion == null) {
          break missingId;
        }

        // Reached once all four lookups have succeeded; the cast assumes the layout's root is a
        // LinearLayout.
        return new ItemFaqsFlySchoolBinding((LinearLayout) rootView, imgFaqsFlyArrow,
            rlFaqsFlyQuestion, tvFaqsFlyAnswer, tvFaqsFlyQuestion);
      }
      // For example, without tv_faqs_fly_answer the message ends in
      // com.alretra.alretra3:id/tv_faqs_fly_answer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
