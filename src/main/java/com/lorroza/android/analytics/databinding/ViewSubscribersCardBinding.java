/*
 * Binds the subscribers card layout, which is inflated directly into a caller-given parent that
 * then serves as the root. bind finds seven plain views and four included sub-layouts by ID. Each
 * sub-layout's view is handed to its own binding class's bind right away, so the nested bindings
 * are built in the same pass. A missing ID ends the pass with a NullPointerException naming that
 * ID, and no binding is returned.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

import java.util.Objects;

public final class ViewSubscribersCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ChangeIndicatorView changeIndicator;

  /**
   * The empty, error, footer and loading fields are bindings for included sub-layouts; each wraps
   * the view found under its ID and exposes that layout's own children.
   */
  @NonNull
  public final LayoutCardEmptyBinding empty;

  @NonNull
  public final LayoutCardErrorBinding error;

  @NonNull
  public final LayoutCardFooterBinding footer;

  @NonNull
  public final LayoutCardLoadingBinding loading;

  @NonNull
  public final LinearLayout percentageContainer;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView subscriberCount;

  @NonNull
  public final TextView typeText;

  private ViewSubscribersCardBinding(@NonNull View rootView, @NonNull TextView cardSubtitle,
      @NonNull TextView cardTitle, @NonNull ChangeIndicatorView changeIndicator,
      @NonNull LayoutCardEmptyBinding empty, @NonNull LayoutCardErrorBinding error,
      @NonNull LayoutCardFooterBinding footer, @NonNull LayoutCardLoadingBinding loading,
      @NonNull LinearLayout percentageContainer, @NonNull TextView percentageText,
      @NonNull TextView subscriberCount, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.changeIndicator = changeIndicator;
    this.empty = empty;
    this.error = error;
    this.footer = footer;
    this.loading = loading;
    this.percentageContainer = percentageContainer;
    this.percentageText = percentageText;
    this.subscriberCount = subscriberCount;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribersCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, because the card's views go straight into it and it becomes the
    // root passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_subscribers_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSubscribersCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing ID, so when several views are
    // missing, only the earliest in this order is named.
    missingId: {
      id = R.id.card_subtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.change_indicator;
      ChangeIndicatorView changeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (changeIndicator == null) {
        break missingId;
      }

      id = R.id.empty;
      // The included layout is fetched as a plain View, because its own binding class, not this
      // one, resolves its inner views.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Any exception thrown by LayoutCardEmptyBinding.bind propagates from here, before error,
      // footer and the later IDs of this card are checked.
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

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutCardLoadingBinding binding_loading = LayoutCardLoadingBinding.bind(loading);

      id = R.id.percentage_container;
      LinearLayout percentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentageContainer == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.subscriber_count;
      TextView subscriberCount = ViewBindings.findChildViewById(rootView, id);
      if (subscriberCount == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the four nested bindings are stored, not the
      // raw views they were built from.
      return new ViewSubscribersCardBinding(rootView, cardSubtitle, cardTitle, changeIndicator,
          binding_empty, binding_error, binding_footer, binding_loading, percentageContainer,
          percentageText, subscriberCount, typeText);
    }
    // Example: if card_subtitle, card_title and change_indicator are found but the view with ID
    // empty is not, id holds R.id.empty and the message ends with a resource name of the form
    // package:id/empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
