/*
 * Gathers the views of a line chart card: a LinearLayout content area, a title, three
 * OverviewSubCardView sub-cards, and four nested bindings for the empty, error, footer and loading
 * layouts. inflate requires a parent, attaches the views to it and binds the parent as root. bind
 * checks ids in alphabetical order of their names, so subcard_three is looked up before
 * subcard_two. Each nested binding is built right after its view is found.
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
import com.lorroza.android.analytics.ui.views.OverviewSubCardView;

import java.util.Objects;

public final class ViewLineChartCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final TextView cardTitle;

  /**
   * Nested binding built from the view with id empty; its children are reached through it, as with
   * the error, footer and loading bindings below.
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
  public final OverviewSubCardView subcardOne;

  @NonNull
  public final OverviewSubCardView subcardThree;

  @NonNull
  public final OverviewSubCardView subcardTwo;

  /**
   * The three OverviewSubCardView parameters share a type and come in the order One, Three, Two;
   * bind passes them in that order, and a swap would compile without error.
   */
  private ViewLineChartCardBinding(@NonNull View rootView, @NonNull LinearLayout cardContent,
      @NonNull TextView cardTitle, @NonNull LayoutCardEmptyBinding empty,
      @NonNull LayoutCardErrorBinding error, @NonNull LayoutCardFooterBinding footer,
      @NonNull LayoutCardLoadingBinding loading, @NonNull OverviewSubCardView subcardOne,
      @NonNull OverviewSubCardView subcardThree, @NonNull OverviewSubCardView subcardTwo) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardTitle = cardTitle;
    this.empty = empty;
    this.error = error;
    this.footer = footer;
    this.loading = loading;
    this.subcardOne = subcardOne;
    this.subcardThree = subcardThree;
    this.subcardTwo = subcardTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent because the views are attached to parent and parent becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_line_chart_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLineChartCardBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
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
      // Building the nested binding here means an id missing inside the empty layout is reported
      // before error, footer or any sub-card is checked.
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

      id = R.id.subcard_one;
      OverviewSubCardView subcardOne = ViewBindings.findChildViewById(rootView, id);
      if (subcardOne == null) {
        break missingId;
      }

      id = R.id.subcard_three;
      OverviewSubCardView subcardThree = ViewBindings.findChildViewById(rootView, id);
      if (subcardThree == null) {
        break missingId;
      }

      id = R.id.subcard_two;
      OverviewSubCardView subcardTwo = ViewBindings.findChildViewById(rootView, id);
      if (subcardTwo == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ViewLineChartCardBinding(rootView, cardContent, cardTitle, binding_empty,
          binding_error, binding_footer, binding_loading, subcardOne, subcardThree, subcardTwo);
    }
    // For example, if only subcard_two is absent, every earlier lookup succeeds, id holds
    // R.id.subcard_two, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
