/*
 * Holds direct references to the seven required child views of the fragment_payment_settings
 * layout, whose root is a CoordinatorLayout. inflate builds the view tree and hands its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up each child by id
 * in a fixed order. It builds the binding only if every lookup succeeds; otherwise it throws,
 * naming the first id it could not find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;

/**
 * ViewBinding for the fragment_payment_settings layout.
 */
public final class FragmentPaymentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final TextView paymentHelperText;

  @NonNull
  public final SingleLineView squareAccountStatus;

  @NonNull
  public final ProgressBar squareProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked each view for null; that
   * is what lets every public field be marked NonNull.
   */
  private FragmentPaymentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull DividerView divider, @NonNull TextView paymentHelperText,
      @NonNull SingleLineView squareAccountStatus, @NonNull ProgressBar squareProgressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divider = divider;
    this.paymentHelperText = paymentHelperText;
    this.squareAccountStatus = squareAccountStatus;
    this.squareProgressBar = squareProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns root itself rather than the parent;
    // parent still supplies layout params, and attaching is done by hand below. With
    // attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSettingsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the constructor with
    // id left at the failed lookup. Order matters for the message: if divider and toolbar are both
    // absent, the lookups stop at divider and its id is reported.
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

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.paymentHelperText;
      TextView paymentHelperText = ViewBindings.findChildViewById(rootView, id);
      if (paymentHelperText == null) {
        break missingId;
      }

      id = R.id.squareAccountStatus;
      SingleLineView squareAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (squareAccountStatus == null) {
        break missingId;
      }

      id = R.id.squareProgressBar;
      ProgressBar squareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (squareProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentPaymentSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, divider, paymentHelperText, squareAccountStatus,
          squareProgressBar, toolbar);
    }
    // Turns the int id into its resource name, so the message shows a readable name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
