/*
 * Connects the activity_notification_settings layout to typed references for the notifications
 * list, a scrim view, the swipe-refresh container and the themed toolbar. inflate builds the view
 * tree and passes its root to bind, which resolves the four ids in order. The binding is
 * constructed only when every one is found. The scrim is held as a plain View, so a view of any
 * type with that id satisfies the lookup.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

/**
 * Binding class for the activity_notification_settings layout.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final View scrimView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ThemedToolbar themedToolbar;

  /**
   * Only bind calls this, after all four views were found, so the fields are never null.
   */
  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView notificationsRecycler, @NonNull View scrimView, @NonNull SwipeRefreshLayout swipeLayout, @NonNull ThemedToolbar themedToolbar) {
    this.rootView = rootView;
    this.notificationsRecycler = notificationsRecycler;
    this.scrimView = scrimView;
    this.swipeLayout = swipeLayout;
    this.themedToolbar = themedToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and addView below does so when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. So if the list and scrim are found but swipeLayout is
    // missing, R.id.swipeLayout goes into the exception message and the toolbar is never checked.
    missingId: {
      id = R.id.notificationsRecycler;
      RecyclerView notificationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.themedToolbar;
      ThemedToolbar themedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (themedToolbar == null) {
        break missingId;
      }

      return new ActivityNotificationSettingsBinding((LinearLayout) rootView, notificationsRecycler, scrimView, swipeLayout, themedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
