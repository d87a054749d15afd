/*
 * Connects the activity_features_messaging layout to typed references for the empty-list text, the
 * messages RecyclerView and the themed toolbar. inflate builds the view tree and passes it to
 * bind, which resolves each id in order and fails on the first one it cannot find. The root
 * LinearLayout stays private behind getRoot, while the children are public final fields.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import androidx.recyclerview.widget.RecyclerView;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

/**
 * Binding class for the activity_features_messaging layout.
 */
public final class ActivityFeaturesMessagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyListDescription;

  @NonNull
  public final RecyclerView messagesRecycler;

  @NonNull
  public final ThemedToolbar themedToolbar;

  /**
   * Only bind creates instances, and only after all three views were found.
   */
  private ActivityFeaturesMessagingBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyListDescription, @NonNull RecyclerView messagesRecycler, @NonNull ThemedToolbar themedToolbar) {
    this.rootView = rootView;
    this.emptyListDescription = emptyListDescription;
    this.messagesRecycler = messagesRecycler;
    this.themedToolbar = themedToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturesMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturesMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only and adding to it happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_features_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturesMessagingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is overwritten before each one. So when the text view is
    // present and the RecyclerView is missing, the message reports R.id.messagesRecycler even if
    // the toolbar is missing too.
    missingId: {
      id = R.id.emptyListDescription;
      TextView emptyListDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyListDescription == null) {
        break missingId;
      }

      id = R.id.messagesRecycler;
      RecyclerView messagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecycler == null) {
        break missingId;
      }

      id = R.id.themedToolbar;
      ThemedToolbar themedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (themedToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the top element of the layout must be one.
      return new ActivityFeaturesMessagingBinding((LinearLayout) rootView, emptyListDescription, messagesRecycler, themedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
