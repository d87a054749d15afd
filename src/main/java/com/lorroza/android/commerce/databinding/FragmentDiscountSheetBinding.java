/*
 * Binds the discount sheet layout, a LinearLayout root with an action button, a tab strip and a
 * pager, to typed fields. Both inflate overloads pass the inflated root to bind. bind resolves
 * actionButton, tabLayout and viewPager in that order and builds the binding only if all three
 * exist.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ChildWrappingViewPager;
import com.lorroza.android.commerce.common.ui.view.PosActionButton;

public final class FragmentDiscountSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosActionButton actionButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ChildWrappingViewPager viewPager;

  private FragmentDiscountSheetBinding(@NonNull LinearLayout rootView,
      @NonNull PosActionButton actionButton, @NonNull TabLayout tabLayout,
      @NonNull ChildWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the result is the layout root. Attaching is done by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discount_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the root's descendants, so an id set on the root view itself
      // would not be found here.
      PosActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ChildWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise, even when all three children
      // were found.
      return new FragmentDiscountSheetBinding((LinearLayout) rootView, actionButton, tabLayout,
          viewPager);
    }
    // With tabLayout absent, actionButton passes and id is set to R.id.tabLayout before the break
    // lands here, so the message names that id. viewPager is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
