/*
 * Binds the purchase funnel card: a title, a FunnelCardView, and nested bindings for empty, error,
 * footer and loading sections. inflate adds the layout into a required parent and binds the
 * parent, which becomes the root. bind walks the ids in a fixed order and wraps each section view
 * in its own binding as soon as it is found. It throws naming the first absent id, so a caller
 * gets either every view or an exception.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelCardView;

import java.util.Objects;

public final class ViewPurchaseFunnelCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LayoutCardEmptyBinding empty;

  @NonNull
  public final LayoutCardErrorBinding error;

  @NonNull
  public final LayoutCardFooterBinding footer;

  @NonNull
  public final FunnelCardView funnelView;

  @NonNull
  public final LayoutCardLoadingBinding loading;

  private ViewPurchaseFunnelCardBinding(@NonNull View rootView, @NonNull TextView cardTitle,
      @NonNull LayoutCardEmptyBinding empty, @NonNull LayoutCardErrorBinding error,
      @NonNull LayoutCardFooterBinding footer, @NonNull FunnelCardView funnelView,
      @NonNull LayoutCardLoadingBinding loading) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.empty = empty;
    this.error = error;
    this.footer = footer;
    this.funnelView = funnelView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseFunnelCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is refused up front because the layout's views are attached to parent and parent is
    // then bound as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_purchase_funnel_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPurchaseFunnelCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The checks run in the order card_title, empty, error, footer, funnel_view, loading. With
      // both footer and loading missing, the message names footer.
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Any view that LayoutCardEmptyBinding requires inside the empty section is checked in this
      // call. An exception from it can therefore name an id from the section's own layout before
      // error, footer or loading are looked at.
      LayoutCardEmptyBinding binding_empty = LayoutCardEmptyBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      LayoutCardErrorBinding binding_error = LayoutCardErrorBinding.bind(error);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      LayoutCardFooterBinding binding_footer = LayoutCardFooterBinding.bind(footer);

      // funnel_view is kept as the custom view itself, unlike the section views around it, which
      // are wrapped in bindings.
      id = R.id.funnel_view;
      FunnelCardView funnelView = ViewBindings.findChildViewById(rootView, id);
      if (funnelView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutCardLoadingBinding binding_loading = LayoutCardLoadingBinding.bind(loading);

      return new ViewPurchaseFunnelCardBinding(rootView, cardTitle, binding_empty, binding_error,
          binding_footer, funnelView, binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
