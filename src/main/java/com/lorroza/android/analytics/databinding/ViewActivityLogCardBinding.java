/*
 * Binds the activity-log card. inflate attaches the layout's views to a given parent, and bind
 * gathers the body frame, title and subtitle text, log list and four state layouts from under that
 * parent. The empty, error, footer and loading layouts are wrapped in their own bindings as they
 * are found, so their required children are checked in the same pass. The parent becomes the root,
 * and the first missing id ends binding with a NullPointerException carrying its resource name.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.components.NoTouchRecyclerView;

import java.util.Objects;

public final class ViewActivityLogCardBinding implements ViewBinding {
  /**
   * The parent passed to inflate or bind, holding the card's views as descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LayoutCardEmptyBinding empty;

  @NonNull
  public final LayoutCardErrorBinding error;

  @NonNull
  public final LayoutCardFooterBinding footer;

  @NonNull
  public final LayoutCardLoadingBinding loading;

  /**
   * The lookup assigns to NoTouchRecyclerView, so a view of another type under log_list fails with
   * ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView logList;

  private ViewActivityLogCardBinding(@NonNull View rootView, @NonNull FrameLayout body,
      @NonNull TextView cardSubtitle, @NonNull TextView cardTitle,
      @NonNull LayoutCardEmptyBinding empty, @NonNull LayoutCardErrorBinding error,
      @NonNull LayoutCardFooterBinding footer, @NonNull LayoutCardLoadingBinding loading,
      @NonNull NoTouchRecyclerView logList) {
    this.rootView = rootView;
    this.body = body;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.empty = empty;
    this.error = error;
    this.footer = footer;
    this.loading = loading;
    this.logList = logList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected before inflating; the layout's views are then attached to parent,
   * and parent is bound.
   */
  @NonNull
  public static ViewActivityLogCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_activity_log_card, parent);
    return bind(parent);
  }

  /**
   * Lookups follow a fixed order, body first and log_list last, each setting id beforehand; if
   * both card_title and footer were absent, the message would name card_title because it is
   * checked first.
   */
  @NonNull
  public static ViewActivityLogCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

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

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any failure in LayoutCardEmptyBinding.bind surfaces
      // before the error, footer, loading and log_list lookups run.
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

      id = R.id.log_list;
      NoTouchRecyclerView logList = ViewBindings.findChildViewById(rootView, id);
      if (logList == null) {
        break missingId;
      }

      return new ViewActivityLogCardBinding(rootView, body, cardSubtitle, cardTitle, binding_empty,
          binding_error, binding_footer, binding_loading, logList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
