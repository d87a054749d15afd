/*
 * Binds a layout whose root is a LinearLayout holding a TabLayout and a WrapContentViewPager. The
 * inflate methods create the root, optionally add it to a parent, and hand it to bind. bind finds
 * both children by ID and then casts the root. A missing child ends in a NullPointerException that
 * names its ID.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.components.WrapContentViewPager;

public final class ViewTabbedDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final WrapContentViewPager viewPager;

  private ViewTabbedDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbedDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabbedDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tabbed_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabbedDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing ID; if tabLayout is absent, viewPager is never searched
    // and the message names tabLayout.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and that can only
      // happen after both children were found.
      return new ViewTabbedDatePickerBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
