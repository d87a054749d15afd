/*
 * Wraps an inflated layout_feature_message_inbox_icon view whose RelativeLayout root is also
 * exposed as featureMessageInbox, alongside an inboxIcon image and an inboxIconBadge text. inflate
 * builds the view, optionally adds it to a parent and calls bind. bind casts the root and then
 * looks up the two children, throwing with the name of the first absent one.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

/**
 * A view binding class for the layout_feature_message_inbox_icon.xml layout file.
 */
public final class LayoutFeatureMessageInboxIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for this field and again for the
   * constructor's root argument.
   */
  @NonNull
  public final RelativeLayout featureMessageInbox;

  @NonNull
  public final ImageView inboxIcon;

  @NonNull
  public final TextView inboxIconBadge;

  private LayoutFeatureMessageInboxIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout featureMessageInbox, @NonNull ImageView inboxIcon,
      @NonNull TextView inboxIconBadge) {
    this.rootView = rootView;
    this.featureMessageInbox = featureMessageInbox;
    this.inboxIcon = inboxIcon;
    this.inboxIconBadge = inboxIconBadge;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureMessageInboxIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureMessageInboxIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feature_message_inbox_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureMessageInboxIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a RelativeLayout fails with
      // ClassCastException and never reaches the missing-view message.
      RelativeLayout featureMessageInbox = (RelativeLayout) rootView;

      // The resource ids use snake_case names while the fields use camelCase, so searching the
      // layout for inboxIcon finds nothing; look for inbox_icon instead.
      id = R.id.inbox_icon;
      ImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
        break missingId;
      }

      id = R.id.inbox_icon_badge;
      TextView inboxIconBadge = ViewBindings.findChildViewById(rootView, id);
      if (inboxIconBadge == null) {
        break missingId;
      }

      return new LayoutFeatureMessageInboxIconBinding((RelativeLayout) rootView,
          featureMessageInbox, inboxIcon, inboxIconBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
