/*
 * Wraps the inflated permissions layout, whose root is a CoordinatorLayout, and exposes eight of
 * its descendant views as typed fields so callers need no lookups of their own. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required id in a
 * fixed order, then either builds an instance through the private constructor or throws, naming
 * the first id it could not find. Because the constructor is private, every instance comes from
 * bind, so each field is non-null once an instance exists.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;

public final class FragmentPosPermissionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a CoordinatorLayout rather than
   * a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MaterialButton continueToPosButton;

  @NonNull
  public final Group nextStepButtonsGroup;

  @NonNull
  public final TextView permissionDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton setUpPosNowButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPosPermissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull MaterialButton continueToPosButton, @NonNull Group nextStepButtonsGroup,
      @NonNull TextView permissionDetail, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton setUpPosNowButton, @NonNull Toolbar toolbar) {
    // Each reference is stored once and never reassigned, so a binding always points at the views
    // of one inflated tree.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.continueToPosButton = continueToPosButton;
    this.nextStepButtonsGroup = nextStepButtonsGroup;
    this.permissionDetail = permissionDetail;
    this.recyclerView = recyclerView;
    this.setUpPosNowButton = setUpPosNowButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the call returns the inflated root
    // itself; a non-null parent only supplies layout params. Attaching by hand below keeps bind
    // working on the root rather than on the parent, which the inflater would return if it
    // attached.
    View root = inflater.inflate(R.layout.fragment_pos_permissions, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosPermissionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each id is assigned just before its lookup, so after a break id still holds the id that
    // failed. If several views are missing, only the earliest in this order is reported.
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

      id = R.id.continueToPosButton;
      MaterialButton continueToPosButton = ViewBindings.findChildViewById(rootView, id);
      if (continueToPosButton == null) {
        break missingId;
      }

      id = R.id.nextStepButtonsGroup;
      Group nextStepButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButtonsGroup == null) {
        break missingId;
      }

      // The layout id permission_detail is exposed as the camel-cased field permissionDetail.
      id = R.id.permission_detail;
      TextView permissionDetail = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetail == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setUpPosNowButton;
      MaterialButton setUpPosNowButton = ViewBindings.findChildViewById(rootView, id);
      if (setUpPosNowButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all eight views are found, so a root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentPosPermissionsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, continueToPosButton, nextStepButtonsGroup, permissionDetail,
          recyclerView, setUpPosNowButton, toolbar);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
