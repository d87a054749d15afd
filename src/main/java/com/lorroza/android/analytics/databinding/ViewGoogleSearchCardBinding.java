/*
 * Binds a card layout merged into a caller's parent, exposing title and subtitle text plus seven
 * sub-layouts for the card's states: connect, content, empty, error, footer, loading and
 * verification. inflate adds the layout's views to the parent and passes it to bind as the root.
 * bind looks up nine IDs in a fixed order, wraps each of the seven sub-layout children in its own
 * binding, and builds the card binding only when all nine are present.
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

import java.util.Objects;

public final class ViewGoogleSearchCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LayoutCardGoogleSearchConnectBinding connect;

  @NonNull
  public final LayoutCardBarChartBinding content;

  @NonNull
  public final LayoutCardEmptyBinding empty;

  @NonNull
  public final LayoutCardErrorBinding error;

  @NonNull
  public final LayoutCardFooterBinding footer;

  @NonNull
  public final LayoutCardLoadingBinding loading;

  @NonNull
  public final LayoutCardGoogleSearchAwaitingVerificationBinding verification;

  private ViewGoogleSearchCardBinding(@NonNull View rootView, @NonNull TextView cardSubtitle,
      @NonNull TextView cardTitle, @NonNull LayoutCardGoogleSearchConnectBinding connect,
      @NonNull LayoutCardBarChartBinding content, @NonNull LayoutCardEmptyBinding empty,
      @NonNull LayoutCardErrorBinding error, @NonNull LayoutCardFooterBinding footer,
      @NonNull LayoutCardLoadingBinding loading,
      @NonNull LayoutCardGoogleSearchAwaitingVerificationBinding verification) {
    this.rootView = rootView;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.connect = connect;
    this.content = content;
    this.empty = empty;
    this.error = error;
    this.footer = footer;
    this.loading = loading;
    this.verification = verification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null since inflation attaches the views to it and bind searches it as
    // the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_google_search_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGoogleSearchCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its ID.
    int id;
    // id tracks the current lookup, so the error names the first missing ID in order; if loading
    // is missing, the seven children before it have been found, five of them already wrapped in
    // bindings, and the verification lookup is skipped.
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

      id = R.id.connect;
      View connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }
      // Each sub-layout's binding is created right after its child is found, before the next ID is
      // looked up.
      LayoutCardGoogleSearchConnectBinding binding_connect = LayoutCardGoogleSearchConnectBinding.bind(connect);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content slot takes a bar-chart layout binding rather than a content binding of its
      // own.
      LayoutCardBarChartBinding binding_content = LayoutCardBarChartBinding.bind(content);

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

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutCardLoadingBinding binding_loading = LayoutCardLoadingBinding.bind(loading);

      id = R.id.verification;
      View verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }
      // verification is the last ID checked; reaching the next line means all nine lookups
      // succeeded.
      LayoutCardGoogleSearchAwaitingVerificationBinding binding_verification = LayoutCardGoogleSearchAwaitingVerificationBinding.bind(verification);

      // The two TextViews go in as found views and the seven sub-layouts as their bindings,
      // matching the public fields.
      return new ViewGoogleSearchCardBinding((View) rootView, cardSubtitle, cardTitle,
          binding_connect, binding_content, binding_empty, binding_error, binding_footer,
          binding_loading, binding_verification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
