/*
 * Binds the fragment_pos_onboarding_connect_to_square layout, holding its CoordinatorLayout root
 * and six required children, among them a button, a detail text and an account status line.
 * Callers reach bind through inflate, or call it directly with an already inflated root. bind
 * checks the children by id one at a time and returns a binding only when all six exist. A missing
 * child ends the checks and raises a NullPointerException that names its id.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;

/**
 * ViewBinding for the fragment_pos_onboarding_connect_to_square layout
 */
public final class FragmentPosOnboardingConnectToSquareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MaterialButton connectToSquareButton;

  @NonNull
  public final TextView connectToSquareDetail;

  /**
   * If the view with this id is not a SingleLineView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SingleLineView squareAccountStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, once every view is known to be non-null.
   */
  private FragmentPosOnboardingConnectToSquareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull MaterialButton connectToSquareButton, @NonNull TextView connectToSquareDetail,
      @NonNull SingleLineView squareAccountStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.connectToSquareButton = connectToSquareButton;
    this.connectToSquareDetail = connectToSquareDetail;
    this.squareAccountStatus = squareAccountStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosOnboardingConnectToSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosOnboardingConnectToSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns root, not parent; attaching is done
    // manually so that bind still receives root. Requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pos_onboarding_connect_to_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosOnboardingConnectToSquareBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The checks follow this order and break at the first null, so if connectToSquareButton and
    // squareAccountStatus are both missing, the button's id is the one reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      ThemedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.connectToSquareButton;
      MaterialButton connectToSquareButton = ViewBindings.findChildViewById(rootView, id);
      if (connectToSquareButton == null) {
        break missingId;
      }

      // The only id in this block spelled with underscores; the layout's id must match this
      // spelling.
      id = R.id.connect_to_square_detail;
      TextView connectToSquareDetail = ViewBindings.findChildViewById(rootView, id);
      if (connectToSquareDetail == null) {
        break missingId;
      }

      id = R.id.squareAccountStatus;
      SingleLineView squareAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (squareAccountStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new FragmentPosOnboardingConnectToSquareBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, connectToSquareButton, connectToSquareDetail, squareAccountStatus,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
