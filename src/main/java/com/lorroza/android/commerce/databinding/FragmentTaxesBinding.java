/*
 * Holds typed references to the views of the fragment_taxes layout, whose root is a
 * CoordinatorLayout holding an AppBarLayout, a collapsing toolbar, a map view and several text
 * rows. inflate builds the layout and passes its root to bind, or a caller passes an existing tree
 * to bind directly. bind searches for eleven child views by id, in a fixed order. It returns a
 * binding only when all are found, and otherwise throws a NullPointerException that names the
 * first missing id.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.common.ui.view.NestedScrollMapView;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

/**
 * Every reference is final and set once in bind, so a binding stays tied to the view tree it was
 * built from.
 */
public final class FragmentTaxesBinding implements ViewBinding {
  /**
   * Returned by getRoot with its CoordinatorLayout type, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final DividerView divider1;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView mapMarker;

  /**
   * Held like any other child; bind checks only that a view with this id exists and has this type.
   */
  @NonNull
  public final NestedScrollMapView mapView;

  @NonNull
  public final TextView taxHelperText;

  @NonNull
  public final TextView taxLearnMore;

  @NonNull
  public final SingleLineView taxLocation;

  @NonNull
  public final TwoLineView taxPercentage;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTaxesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull DividerView divider1, @NonNull TextView location, @NonNull ImageView mapMarker,
      @NonNull NestedScrollMapView mapView, @NonNull TextView taxHelperText,
      @NonNull TextView taxLearnMore, @NonNull SingleLineView taxLocation,
      @NonNull TwoLineView taxPercentage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divider1 = divider1;
    this.location = location;
    this.mapMarker = mapMarker;
    this.mapView = mapView;
    this.taxHelperText = taxHelperText;
    this.taxLearnMore = taxLearnMore;
    this.taxLocation = taxLocation;
    this.taxPercentage = taxPercentage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the root gets layout params from it, while
    // attaching is done by the next step.
    View root = inflater.inflate(R.layout.fragment_taxes, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups stop at the first failure and id keeps that value. If appBarLayout and toolbar are
    // both missing, the error names appBarLayout, which is checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The declared type decides what the found view is assigned to; a view under this id with an
      // unrelated type fails the assignment at runtime instead of returning null.
      ThemedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      DividerView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mapMarker;
      ImageView mapMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapMarker == null) {
        break missingId;
      }

      id = R.id.mapView;
      NestedScrollMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.taxHelperText;
      TextView taxHelperText = ViewBindings.findChildViewById(rootView, id);
      if (taxHelperText == null) {
        break missingId;
      }

      id = R.id.taxLearnMore;
      TextView taxLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (taxLearnMore == null) {
        break missingId;
      }

      id = R.id.taxLocation;
      SingleLineView taxLocation = ViewBindings.findChildViewById(rootView, id);
      if (taxLocation == null) {
        break missingId;
      }

      id = R.id.taxPercentage;
      TwoLineView taxPercentage = ViewBindings.findChildViewById(rootView, id);
      if (taxPercentage == null) {
        break missingId;
      }

      // The search covers only the views under this rootView, so a toolbar id that other layouts
      // also use can only match this layout's own view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; the cast is reached only after all eleven lookups
      // have succeeded.
      return new FragmentTaxesBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, divider1, location, mapMarker, mapView, taxHelperText,
          taxLearnMore, taxLocation, taxPercentage, toolbar);
    }
    // getResourceName turns the stored integer into a name of the form package:type/entry, which
    // is then appended to the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
