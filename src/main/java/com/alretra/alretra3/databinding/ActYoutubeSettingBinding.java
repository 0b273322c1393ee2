/*
 * Binds the children of the act_youtube_setting layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the tree and passes it to bind. bind finds ten required children by
 * id in a fixed order and only then constructs the object, and the first missing child makes it
 * throw a NullPointerException naming that resource.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;

public final class ActYoutubeSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each check image pairs with a RelativeLayout field whose name adds Real. The two are separate
   * lookups, and both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView checkConnect;

  @NonNull
  public final RelativeLayout checkConnectReal;

  @NonNull
  public final ImageView checkPrivacy;

  @NonNull
  public final RelativeLayout checkPrivacyReal;

  @NonNull
  public final ImageView checkUser;

  @NonNull
  public final RelativeLayout checkUserReal;

  /**
   * These fields hold the live EditText widgets, so reading their text gives what is typed at that
   * moment, not a copy taken at bind time.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textStart;

  private ActYoutubeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkConnect,
      @NonNull RelativeLayout checkConnectReal, @NonNull ImageView checkPrivacy,
      @NonNull RelativeLayout checkPrivacyReal, @NonNull ImageView checkUser,
      @NonNull RelativeLayout checkUserReal, @NonNull EditText editContent,
      @NonNull EditText editTitle, @NonNull TextView textAccount, @NonNull TextView textStart) {
    this.rootView = rootView;
    this.checkConnect = checkConnect;
    this.checkConnectReal = checkConnectReal;
    this.checkPrivacy = checkPrivacy;
    this.checkPrivacyReal = checkPrivacyReal;
    this.checkUser = checkUser;
    this.checkUserReal = checkUserReal;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.textAccount = textAccount;
    this.textStart = textStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYoutubeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYoutubeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because true would make the inflater return the parent.
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.act_youtube_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYoutubeSettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break the message names the first missing
    // view in the order below. For example, if only edit_title is absent, the first seven checks
    // pass and the error names edit_title.
    int id;
    missingId: {
      id = R.id.check_connect;
      ImageView checkConnect = ViewBindings.findChildViewById(rootView, id);
      if (checkConnect == null) {
        break missingId;
      }

      id = R.id.check_connect_real;
      RelativeLayout checkConnectReal = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectReal == null) {
        break missingId;
      }

      id = R.id.check_privacy;
      ImageView checkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacy == null) {
        break missingId;
      }

      id = R.id.check_privacy_real;
      RelativeLayout checkPrivacyReal = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyReal == null) {
        break missingId;
      }

      id = R.id.check_user;
      ImageView checkUser = ViewBindings.findChildViewById(rootView, id);
      if (checkUser == null) {
        break missingId;
      }

      id = R.id.check_user_real;
      RelativeLayout checkUserReal = ViewBindings.findChildViewById(rootView, id);
      if (checkUserReal == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.text_account;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root of any other type fails this cast with
      // ClassCastException.
      return new ActYoutubeSettingBinding((LinearLayout) rootView, checkConnect, checkConnectReal,
          checkPrivacy, checkPrivacyReal, checkUser, checkUserReal, editContent, editTitle,
          textAccount, textStart);
    }
    // Builds the message from the resource's full name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
