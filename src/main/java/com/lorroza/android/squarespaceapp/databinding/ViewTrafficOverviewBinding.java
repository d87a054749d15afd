/*
 * Binds the views of the traffic overview layout to typed final fields, so callers can reach the
 * three metric cards and their headers, the dividers and barriers, the data group, the loading and
 * error views, the header and the menu without repeated lookups. Both inflate overloads end in
 * bind, which finds every child by id and builds the instance only when all of them are found.
 * Otherwise it throws NullPointerException naming the first missing id. Each field is set once in
 * the private constructor, so a binding stays tied to the root it was built from.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.MenuView;
import com.lorroza.android.squarespaceapp.ui.views.TrafficMetricsView;

public final class ViewTrafficOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TrafficMetricsView card1Data;

  @NonNull
  public final TextView card1Header;

  @NonNull
  public final TrafficMetricsView card2Data;

  @NonNull
  public final TextView card2Header;

  @NonNull
  public final TrafficMetricsView card3Data;

  @NonNull
  public final TextView card3Header;

  @NonNull
  public final Barrier cardDataBarrier;

  @NonNull
  public final View cardDivider12;

  @NonNull
  public final View cardDivider23;

  @NonNull
  public final Barrier cardHeaderBarrier;

  @NonNull
  public final View cardTopDivider;

  /**
   * ConstraintLayout Group: changing its visibility applies to every view it references, so those
   * views can be shown or hidden as one.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView trafficOverviewHeader;

  @NonNull
  public final MenuView trafficOverviewMenu;

  /**
   * Private, so bind is the only way to get an instance. It does no null checks of its own and
   * relies on bind having found every view.
   */
  private ViewTrafficOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TrafficMetricsView card1Data, @NonNull TextView card1Header,
      @NonNull TrafficMetricsView card2Data, @NonNull TextView card2Header,
      @NonNull TrafficMetricsView card3Data, @NonNull TextView card3Header,
      @NonNull Barrier cardDataBarrier, @NonNull View cardDivider12, @NonNull View cardDivider23,
      @NonNull Barrier cardHeaderBarrier, @NonNull View cardTopDivider, @NonNull Group dataGroup,
      @NonNull TextView errorView, @NonNull View loadingView,
      @NonNull TextView trafficOverviewHeader, @NonNull MenuView trafficOverviewMenu) {
    this.rootView = rootView;
    this.card1Data = card1Data;
    this.card1Header = card1Header;
    this.card2Data = card2Data;
    this.card2Header = card2Header;
    this.card3Data = card3Data;
    this.card3Header = card3Header;
    this.cardDataBarrier = cardDataBarrier;
    this.cardDivider12 = cardDivider12;
    this.cardDivider23 = cardDivider23;
    this.cardHeaderBarrier = cardHeaderBarrier;
    this.cardTopDivider = cardTopDivider;
    this.dataGroup = dataGroup;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.trafficOverviewHeader = trafficOverviewHeader;
    this.trafficOverviewMenu = trafficOverviewMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the width and
    // height attributes set on the layout's root are dropped and the caller must attach the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the layout root rather than the parent.
    // The parent, when given, still supplies layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.view_traffic_overview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so
    // later views are never looked up. For example, if card2Data is absent, the lookups stop after
    // card1Data and card1Header succeed, and id is R.id.card2Data.
    missingId: {
      id = R.id.card1Data;
      // findChildViewById returns null when no view under rootView has this id.
      TrafficMetricsView card1Data = ViewBindings.findChildViewById(rootView, id);
      if (card1Data == null) {
        break missingId;
      }

      id = R.id.card1Header;
      TextView card1Header = ViewBindings.findChildViewById(rootView, id);
      if (card1Header == null) {
        break missingId;
      }

      id = R.id.card2Data;
      TrafficMetricsView card2Data = ViewBindings.findChildViewById(rootView, id);
      if (card2Data == null) {
        break missingId;
      }

      id = R.id.card2Header;
      TextView card2Header = ViewBindings.findChildViewById(rootView, id);
      if (card2Header == null) {
        break missingId;
      }

      id = R.id.card3Data;
      TrafficMetricsView card3Data = ViewBindings.findChildViewById(rootView, id);
      if (card3Data == null) {
        break missingId;
      }

      id = R.id.card3Header;
      TextView card3Header = ViewBindings.findChildViewById(rootView, id);
      if (card3Header == null) {
        break missingId;
      }

      id = R.id.cardDataBarrier;
      Barrier cardDataBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardDataBarrier == null) {
        break missingId;
      }

      id = R.id.cardDivider12;
      View cardDivider12 = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider12 == null) {
        break missingId;
      }

      id = R.id.cardDivider23;
      View cardDivider23 = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider23 == null) {
        break missingId;
      }

      id = R.id.cardHeaderBarrier;
      Barrier cardHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.cardTopDivider;
      View cardTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardTopDivider == null) {
        break missingId;
      }

      id = R.id.dataGroup;
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.trafficOverviewHeader;
      TextView trafficOverviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (trafficOverviewHeader == null) {
        break missingId;
      }

      id = R.id.trafficOverviewMenu;
      MenuView trafficOverviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (trafficOverviewMenu == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ViewTrafficOverviewBinding((ConstraintLayout) rootView, card1Data, card1Header,
          card2Data, card2Header, card3Data, card3Header, cardDataBarrier, cardDivider12,
          cardDivider23, cardHeaderBarrier, cardTopDivider, dataGroup, errorView, loadingView,
          trafficOverviewHeader, trafficOverviewMenu);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
