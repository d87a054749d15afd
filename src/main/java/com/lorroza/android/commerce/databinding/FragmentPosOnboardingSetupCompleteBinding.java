/*
 * Binds the fragment_pos_onboarding_setup_complete layout: a CoordinatorLayout root with app bar
 * parts, a detail text and a start selling button, five required children in all. inflate creates
 * the tree, and bind turns it into a binding after confirming each child by id. If any child is
 * absent, bind throws instead of returning, so a returned binding always has every field set.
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
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;

/**
 * ViewBinding for the fragment_pos_onboarding_setup_complete layout
 */
public final class FragmentPosOnboardingSetupCompleteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView setupCompleteDetail;

  @NonNull
  public final MaterialButton startSellingButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only called from bind, with views it has confirmed are non-null, which backs the NonNull
   * fields.
   */
  private FragmentPosOnboardingSetupCompleteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView setupCompleteDetail, @NonNull MaterialButton startSellingButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.setupCompleteDetail = setupCompleteDetail;
    this.startSellingButton = startSellingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosOnboardingSetupCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosOnboardingSetupCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params because attachToRoot is false; a true
    // attachToParent then adds root by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pos_onboarding_setup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosOnboardingSetupCompleteBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each miss breaks out of this block with id holding the lookup that failed; because toolbar
    // is checked last, a missing toolbar is reported only if the other four views are present.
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

      // Spelled with underscores, unlike the other ids this binding looks up.
      id = R.id.setup_complete_detail;
      TextView setupCompleteDetail = ViewBindings.findChildViewById(rootView, id);
      if (setupCompleteDetail == null) {
        break missingId;
      }

      id = R.id.startSellingButton;
      MaterialButton startSellingButton = ViewBindings.findChildViewById(rootView, id);
      if (startSellingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views exist at this point; the cast to CoordinatorLayout throws
      // ClassCastException if the root is another type.
      return new FragmentPosOnboardingSetupCompleteBinding((CoordinatorLayout) rootView,
          appBarLayout, collapsingToolbarLayout, setupCompleteDetail, startSellingButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
