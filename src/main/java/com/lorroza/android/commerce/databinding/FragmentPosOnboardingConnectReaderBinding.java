/*
 * Binds the fragment_pos_onboarding_connect_reader layout to its CoordinatorLayout root and five
 * required children: app bar parts, a detail text and a next button. inflate builds the tree, and
 * bind resolves each child by id, one after another. bind returns the binding only when every
 * child is present; otherwise it throws with the resource name of the first missing id.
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
 * ViewBinding for the fragment_pos_onboarding_connect_reader layout
 */
public final class FragmentPosOnboardingConnectReaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so callers reach the root only through that method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView connectReaderDetail;

  @NonNull
  public final MaterialButton connectReaderNextButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only through bind, which passes views already checked for null.
   */
  private FragmentPosOnboardingConnectReaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView connectReaderDetail, @NonNull MaterialButton connectReaderNextButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.connectReaderDetail = connectReaderDetail;
    this.connectReaderNextButton = connectReaderNextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosOnboardingConnectReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosOnboardingConnectReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attachToRoot gets parent layout params while keeping root as
    // the returned view. attachToParent then decides whether root is added, and addView fails if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_pos_onboarding_connect_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosOnboardingConnectReaderBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the view that was not found;
    // with only toolbar missing, the first four lookups succeed and toolbar's id is reported.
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

      // Unlike the neighbouring ids, this one uses underscores; the field name is camelCase, but
      // the constant keeps the layout's spelling.
      id = R.id.connect_reader_detail;
      TextView connectReaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (connectReaderDetail == null) {
        break missingId;
      }

      id = R.id.connectReaderNextButton;
      MaterialButton connectReaderNextButton = ViewBindings.findChildViewById(rootView, id);
      if (connectReaderNextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPosOnboardingConnectReaderBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, connectReaderDetail, connectReaderNextButton, toolbar);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
