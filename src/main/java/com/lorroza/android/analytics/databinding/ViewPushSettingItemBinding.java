/*
 * Binds the view_push_setting_item layout, a LinearLayout holding two text views, siteTitle and
 * siteUrl. inflate builds the tree and bind finds both by id, throwing a NullPointerException
 * named after the first one that is missing.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewPushSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView siteTitle;

  @NonNull
  public final TextView siteUrl;

  private ViewPushSettingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView siteTitle,
      @NonNull TextView siteUrl) {
    this.rootView = rootView;
    this.siteTitle = siteTitle;
    this.siteUrl = siteUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attachment is left false. When attachToParent
    // is true, the view is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_push_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushSettingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // siteTitle is looked up before siteUrl, so if both are absent the message names siteTitle,
    // the id left in id at the break.
    missingId: {
      id = R.id.siteTitle;
      TextView siteTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteTitle == null) {
        break missingId;
      }

      id = R.id.siteUrl;
      TextView siteUrl = ViewBindings.findChildViewById(rootView, id);
      if (siteUrl == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; a root of any other type throws
      // ClassCastException.
      return new ViewPushSettingItemBinding((LinearLayout) rootView, siteTitle, siteUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
