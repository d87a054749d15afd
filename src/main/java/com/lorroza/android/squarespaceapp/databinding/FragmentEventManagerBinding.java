/*
 * Gives typed access to R.layout.fragment_event_manager: a CoordinatorLayout root with an
 * AppBarLayout, a TabLayout, a ViewPager and a ThemedToolbar. Either inflate overload or a direct
 * bind call produces the object, and bind refuses to build it unless all four children exist.
 * Wiring the tabs to the pager is left to whoever holds the binding; nothing here connects them.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

public final class FragmentEventManagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout eventTabsView;

  @NonNull
  public final ViewPager eventsViewPager;

  /**
   * Typed as this app's ThemedToolbar, so the layout must declare that class at R.id.toolbar; a
   * different view class there fails at the assignment in bind, not at the null check.
   */
  @NonNull
  public final ThemedToolbar toolbar;

  private FragmentEventManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout eventTabsView,
      @NonNull ViewPager eventsViewPager, @NonNull ThemedToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.eventTabsView = eventTabsView;
    this.eventsViewPager = eventsViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentEventManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentEventManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_manager, parent, false);
    // addView happens only after inflating unattached, so root remains the CoordinatorLayout; a
    // null parent must not be paired with attachToParent true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentEventManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks go appBarLayout, eventTabsView, eventsViewPager, toolbar. If eventTabsView is absent,
    // id is left at R.id.eventTabsView and the pager and toolbar are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.eventTabsView;
      TabLayout eventTabsView = ViewBindings.findChildViewById(rootView, id);
      if (eventTabsView == null) {
        break missingId;
      }

      id = R.id.eventsViewPager;
      ViewPager eventsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (eventsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThemedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEventManagerBinding((CoordinatorLayout) rootView, appBarLayout,
          eventTabsView, eventsViewPager, toolbar);
    }
    // Turns the last assigned id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
