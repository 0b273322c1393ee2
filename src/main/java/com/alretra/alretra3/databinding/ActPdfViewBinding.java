/*
 * Wraps the act_pdf_view layout in typed fields: a title bar from an external widget library, a
 * container view and a page text view. inflate builds the tree and delegates to bind. bind
 * resolves each child by ID in order and either returns the holder or throws naming the first
 * missing ID.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.alretra3.R;

public final class ActPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbPdfView;

  @NonNull
  public final RelativeLayout remotePdfRoot;

  @NonNull
  public final TextView tvPageView;

  private ActPdfViewBinding(@NonNull RelativeLayout rootView, @NonNull NormalTitleBar ntbPdfView,
      @NonNull RelativeLayout remotePdfRoot, @NonNull TextView tvPageView) {
    this.rootView = rootView;
    this.ntbPdfView = ntbPdfView;
    this.remotePdfRoot = remotePdfRoot;
    this.tvPageView = tvPageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params and not attached here; addView next attaches
    // it when requested.
    View root = inflater.inflate(R.layout.act_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping construction and jumping to the throw
    // below.
    missingId: {
      id = R.id.ntbPdfView;
      // The result is cast to NormalTitleBar on assignment, so a view of another type under this
      // ID throws ClassCastException.
      NormalTitleBar ntbPdfView = ViewBindings.findChildViewById(rootView, id);
      if (ntbPdfView == null) {
        break missingId;
      }

      id = R.id.remotePdfRoot;
      RelativeLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.tvPageView;
      TextView tvPageView = ViewBindings.findChildViewById(rootView, id);
      if (tvPageView == null) {
        break missingId;
      }

      return new ActPdfViewBinding((RelativeLayout) rootView, ntbPdfView, remotePdfRoot,
          tvPageView);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
