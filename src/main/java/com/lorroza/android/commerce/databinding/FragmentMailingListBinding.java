/*
 * Inflates or wraps the fragment_mailing_list layout and resolves eight child views into final
 * public fields, with the CoordinatorLayout root kept privately for getRoot. The children include
 * an app bar and collapsing toolbar, two DividerViews, an info TextView, a TwoLineView, a
 * SwitchInputView and a Toolbar. Both inflate paths call bind, which looks up each id in a fixed
 * order and stops at the first miss with a NullPointerException naming that id. A binding
 * therefore exists only when all eight views were found, and its references never change
 * afterwards.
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
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.common.ui.view.SwitchInputView;
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class FragmentMailingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final DividerView dividerOne;

  @NonNull
  public final DividerView dividerTwo;

  @NonNull
  public final TextView mailingListInfo;

  @NonNull
  public final TwoLineView mailingListSelection;

  @NonNull
  public final SwitchInputView mailingListSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * missing view.
   */
  private FragmentMailingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull DividerView dividerOne, @NonNull DividerView dividerTwo,
      @NonNull TextView mailingListInfo, @NonNull TwoLineView mailingListSelection,
      @NonNull SwitchInputView mailingListSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.mailingListInfo = mailingListInfo;
    this.mailingListSelection = mailingListSelection;
    this.mailingListSwitch = mailingListSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CoordinatorLayout itself; passing true
    // would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_mailing_list, parent, false);
    // When attachToParent is true the nullable parent must be supplied, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailingListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id always names the view that
      // was not found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      ThemedCollapsingToolbarLayout collapsingToolbarLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The two dividers use separate ids and are checked separately; if only dividerTwo is
      // missing, the earlier four lookups succeed and the error names R.id.dividerTwo.
      id = R.id.dividerOne;
      DividerView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      DividerView dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.mailingListInfo;
      TextView mailingListInfo = ViewBindings.findChildViewById(rootView, id);
      if (mailingListInfo == null) {
        break missingId;
      }

      id = R.id.mailingListSelection;
      TwoLineView mailingListSelection = ViewBindings.findChildViewById(rootView, id);
      if (mailingListSelection == null) {
        break missingId;
      }

      id = R.id.mailingListSwitch;
      // The lookup is cast to the custom SwitchInputView on assignment, so a view of another type
      // under this id fails with ClassCastException instead of the missing-view error.
      SwitchInputView mailingListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mailingListSwitch == null) {
        break missingId;
      }

      // The Toolbar comes last in the order, so it is only reported when the seven views before it
      // all exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's CoordinatorLayout root, not a parent or
      // ancestor that merely contains these ids.
      return new FragmentMailingListBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, dividerOne, dividerTwo, mailingListInfo, mailingListSelection,
          mailingListSwitch, toolbar);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
