/*
 * Connects the abandoned-cart card's layout to typed fields. inflate adds the layout's views
 * directly into a caller-supplied parent, and bind then looks up each required child under that
 * parent by id. The empty, error, footer and loading layouts are found as plain views and wrapped
 * in their own bindings, so one bind call builds the whole tree of references. The parent itself
 * becomes the root, and binding stops at the first missing id with a NullPointerException.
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

public final class ViewAbandonedCartCardBinding implements ViewBinding {
  /**
   * The parent passed to inflate or bind; the card's views sit beneath it rather than under a
   * separately inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardTitle;

  /**
   * Wraps the view with id empty and is built by LayoutCardEmptyBinding.bind, so that layout's own
   * required children must exist as well.
   */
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

  private ViewAbandonedCartCardBinding(@NonNull View rootView, @NonNull TextView cardTitle,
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

  /**
   * Because inflate gets a non-null parent, the layout's views are attached to parent at once, and
   * binding the parent afterwards works only because those views now sit beneath it.
   */
  @NonNull
  public static ViewAbandonedCartCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_abandoned_cart_card, parent);
    return bind(parent);
  }

  /**
   * Each lookup stores its id in id before searching, so breaking out of the labeled block leaves
   * id naming the missing view; a view found under an id but of the wrong type fails with
   * ClassCastException instead.
   */
  @NonNull
  public static ViewAbandonedCartCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ViewAbandonedCartCardBinding(rootView, cardTitle, binding_empty, binding_error,
          binding_footer, funnelView, binding_loading);
    }
    // Turns the numeric id into its resource name, of the form package:id/name, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
