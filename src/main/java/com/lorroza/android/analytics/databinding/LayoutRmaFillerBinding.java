/*
 * Holds typed references to seven child views of layout_rma_filler, five Space views and two
 * TextViews, under a FrameLayout root. Either inflate overload ends in bind, which looks each
 * child up by ID in a fixed order and builds the holder only when all seven are found, so a
 * constructed instance has every field set.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class LayoutRmaFillerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space cardEmpty;

  @NonNull
  public final TextView cardEmptyMessage;

  @NonNull
  public final Space cardFailed;

  @NonNull
  public final Space cardLoading;

  @NonNull
  public final Space errorView;

  @NonNull
  public final Space footerContainer;

  @NonNull
  public final TextView footerText;

  private LayoutRmaFillerBinding(@NonNull FrameLayout rootView, @NonNull Space cardEmpty,
      @NonNull TextView cardEmptyMessage, @NonNull Space cardFailed, @NonNull Space cardLoading,
      @NonNull Space errorView, @NonNull Space footerContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.cardEmpty = cardEmpty;
    this.cardEmptyMessage = cardEmptyMessage;
    this.cardFailed = cardFailed;
    this.cardLoading = cardLoading;
    this.errorView = errorView;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRmaFillerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRmaFillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_rma_filler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRmaFillerBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found.
    int id;
    // Any lookup returning null breaks out of this labeled block to the error path below; reaching
    // the return inside it means every lookup succeeded.
    missingId: {
      id = R.id.card_empty;
      // The generic result is cast to Space on assignment, so a view that has this ID but another
      // type throws ClassCastException instead of taking the missing-ID path.
      Space cardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cardEmpty == null) {
        break missingId;
      }

      id = R.id.card_empty_message;
      TextView cardEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardEmptyMessage == null) {
        break missingId;
      }

      id = R.id.card_failed;
      Space cardFailed = ViewBindings.findChildViewById(rootView, id);
      if (cardFailed == null) {
        break missingId;
      }

      id = R.id.card_loading;
      Space cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }

      id = R.id.error_view;
      Space errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.footer_container;
      Space footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a wrong root type
      // surfaces after the lookups.
      return new LayoutRmaFillerBinding((FrameLayout) rootView, cardEmpty, cardEmptyMessage,
          cardFailed, cardLoading, errorView, footerContainer, footerText);
    }
    // The numeric ID is turned into its resource name for the message; for example, a layout
    // lacking footer_text fails after the first six lookups succeed, and the message carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
