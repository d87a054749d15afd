/*
 * Binds the display settings layout, a CoordinatorLayout root, to typed fields: a collapsing app
 * bar and toolbar, grid and list toggle buttons, a divider and two switch inputs. Both inflate
 * overloads hand the inflated root to bind, which resolves eight children in a fixed order. It
 * throws on the first absent child and names its id. A binding exists only once every view was
 * found, so callers may use any field without null checks.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.common.ui.view.SwitchInputView;
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;

public final class FragmentDisplaySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final DividerView dividerOne;

  /**
   * gridButton and listButton are independent ToggleButtons here; nothing in this class links
   * their checked states.
   */
  @NonNull
  public final ToggleButton gridButton;

  @NonNull
  public final ToggleButton listButton;

  /**
   * Both switches share the SwitchInputView type, so only the field tells them apart, not the
   * type.
   */
  @NonNull
  public final SwitchInputView showSoldOutProductsSwitch;

  @NonNull
  public final SwitchInputView showStockCountsSwitch;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDisplaySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull DividerView dividerOne, @NonNull ToggleButton gridButton,
      @NonNull ToggleButton listButton, @NonNull SwitchInputView showSoldOutProductsSwitch,
      @NonNull SwitchInputView showStockCountsSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dividerOne = dividerOne;
    this.gridButton = gridButton;
    this.listButton = listButton;
    this.showSoldOutProductsSwitch = showSoldOutProductsSwitch;
    this.showStockCountsSwitch = showStockCountsSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_display_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplaySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup searches the root's whole subtree, so a view nested inside another bound view
      // is still found. Only the check order decides which id an error names.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      ThemedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      DividerView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.gridButton;
      ToggleButton gridButton = ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.listButton;
      ToggleButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.showSoldOutProductsSwitch;
      SwitchInputView showSoldOutProductsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showSoldOutProductsSwitch == null) {
        break missingId;
      }

      id = R.id.showStockCountsSwitch;
      SwitchInputView showStockCountsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showStockCountsSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is the last of eight checks. A layout missing both gridButton and toolbar
      // reports gridButton, since the scan stops there.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Swapping the two ToggleButtons or the two
      // SwitchInputViews would still compile but bind the wrong views, since each pair shares a
      // type.
      return new FragmentDisplaySettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, dividerOne, gridButton, listButton, showSoldOutProductsSwitch,
          showStockCountsSwitch, toolbar);
    }
    // id is the last value assigned before the break, which is the first of the eight ids whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
