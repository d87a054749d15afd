/*
 * Binds the fragment_pos_onboarding_choose_location layout, keeping its CoordinatorLayout root and
 * six required children: app bar parts, a detail text, a next button and a RecyclerView. Either
 * inflate overload builds the tree and passes the root to bind. bind finds each child by id and
 * returns a binding only when none is missing. The first missing id ends the lookups and is
 * reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;

/**
 * ViewBinding for the fragment_pos_onboarding_choose_location layout
 */
public final class FragmentPosOnboardingChooseLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView chooseLocationDetail;

  @NonNull
  public final MaterialButton chooseLocationNextButton;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after null-checking each argument, so the public fields never hold null.
   */
  private FragmentPosOnboardingChooseLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView chooseLocationDetail,
      @NonNull MaterialButton chooseLocationNextButton,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chooseLocationDetail = chooseLocationDetail;
    this.chooseLocationNextButton = chooseLocationNextButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosOnboardingChooseLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosOnboardingChooseLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields root itself with parent layout
    // params; the manual addView keeps bind working on root. A true attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_pos_onboarding_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosOnboardingChooseLocationBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in this order and stop at the first null, so with recyclerView and toolbar both
    // absent the error names recyclerView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This id is spelled with underscores, unlike the other ids looked up here, so references to
      // it must use R.id.choose_location_detail.
      id = R.id.choose_location_detail;
      TextView chooseLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (chooseLocationDetail == null) {
        break missingId;
      }

      id = R.id.chooseLocationNextButton;
      MaterialButton chooseLocationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseLocationNextButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      ThemedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six children were found; the cast requires the root passed to bind to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentPosOnboardingChooseLocationBinding((CoordinatorLayout) rootView,
          appBarLayout, chooseLocationDetail, chooseLocationNextButton, collapsingToolbarLayout,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
