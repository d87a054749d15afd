/*
 * Inflates or binds an order activity row with a LinearLayout root and two text views,
 * activityDescription and activityInfo. Both inflate overloads end in bind, which resolves the two
 * views by ID and returns them with the root, or throws when either is missing.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityDescription;

  @NonNull
  public final TextView activityInfo;

  /**
   * Fields are final and set once here, so a holder keeps pointing at the same views for its whole
   * life.
   */
  private ItemOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityDescription, @NonNull TextView activityInfo) {
    this.rootView = rootView;
    this.activityDescription = activityDescription;
    this.activityInfo = activityInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses parent for layout params; a true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activityDescription;
      TextView activityDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityDescription == null) {
        break missingId;
      }

      // Reached only when activityDescription was found; if activityInfo is absent, the thrown
      // message names activityInfo.
      id = R.id.activityInfo;
      TextView activityInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type would throw
      // ClassCastException here.
      return new ItemOrderActivityBinding((LinearLayout) rootView, activityDescription,
          activityInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
