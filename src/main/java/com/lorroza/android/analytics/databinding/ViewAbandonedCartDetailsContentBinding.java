/*
 * Binds the abandoned-cart details content layout, whose root is a RelativeLayout that also fills
 * the wrapper field. Either inflate method creates the layout as a standalone root and adds it to
 * a parent only on request. bind then finds the divider, funnel detail view, learn-more container
 * and legend title beneath that root. A missing required child stops binding with a
 * NullPointerException naming its id.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelDetailView;

public final class ViewAbandonedCartDetailsContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, so no lookup is needed for it.
   */
  @NonNull
  public final RelativeLayout abandonedCartDetailWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final FunnelDetailView funnelView;

  @NonNull
  public final LinearLayout learnMoreIcon;

  @NonNull
  public final TextView legendTitle;

  private ViewAbandonedCartDetailsContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout abandonedCartDetailWrapper, @NonNull View divider,
      @NonNull FunnelDetailView funnelView, @NonNull LinearLayout learnMoreIcon,
      @NonNull TextView legendTitle) {
    this.rootView = rootView;
    this.abandonedCartDetailWrapper = abandonedCartDetailWrapper;
    this.divider = divider;
    this.funnelView = funnelView;
    this.learnMoreIcon = learnMoreIcon;
    this.legendTitle = legendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAbandonedCartDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and calls addView itself, so a present parent only provides
   * layout parameters unless attachToParent is true; true with a null parent fails.
   */
  @NonNull
  public static ViewAbandonedCartDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_abandoned_cart_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAbandonedCartDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout abandonedCartDetailWrapper = (RelativeLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.funnel_view;
      FunnelDetailView funnelView = ViewBindings.findChildViewById(rootView, id);
      if (funnelView == null) {
        break missingId;
      }

      id = R.id.learn_more_icon;
      LinearLayout learnMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreIcon == null) {
        break missingId;
      }

      // The id is legendTitle in camel case, unlike the snake-case ids above, and must match
      // exactly for the lookup to succeed.
      id = R.id.legendTitle;
      TextView legendTitle = ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      return new ViewAbandonedCartDetailsContentBinding((RelativeLayout) rootView,
          abandonedCartDetailWrapper, divider, funnelView, learnMoreIcon, legendTitle);
    }
    // Reached only through a break, where id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
