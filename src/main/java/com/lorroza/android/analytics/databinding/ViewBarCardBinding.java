/*
 * Exposes the views of view_bar_card: title and subtitle text views plus five nested sections (the
 * bar chart content and the empty, error, footer and loading layouts), each wrapped in its own
 * binding. inflate puts the layout's views directly into the given parent and binds that parent as
 * the root. bind checks seven IDs in a fixed order and builds each nested binding as soon as its
 * view is found, so a failure inside a nested bind surfaces before later IDs are checked.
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

public final class ViewBarCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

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

  private ViewBarCardBinding(@NonNull View rootView, @NonNull TextView cardSubtitle,
      @NonNull TextView cardTitle, @NonNull LayoutCardBarChartBinding content,
      @NonNull LayoutCardEmptyBinding empty, @NonNull LayoutCardErrorBinding error,
      @NonNull LayoutCardFooterBinding footer, @NonNull LayoutCardLoadingBinding loading) {
    this.rootView = rootView;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.content = content;
    this.empty = empty;
    this.error = error;
    this.footer = footer;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_bar_card, parent);
    // The parent is bound rather than a returned view because the attach above made the parent the
    // root that holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static ViewBarCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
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

      // LayoutCardBarChartBinding.bind runs on this child, so that binding's own ID checks apply
      // to it as well.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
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

      // Reached only when all seven lookups succeeded; the two text views are stored directly and
      // the other five as their bindings.
      return new ViewBarCardBinding(rootView, cardSubtitle, cardTitle, binding_content,
          binding_empty, binding_error, binding_footer, binding_loading);
    }
    // getResourceName turns the failing ID into its resource name, e.g. R.id.footer gives a name
    // ending in id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
