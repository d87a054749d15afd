/*
 * Wraps the universal search layout: app bar, toolbar, text field, close icon, tab strip, pager
 * and a spacer view. bind looks up seven ids in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. Otherwise it builds a binding whose fields are all
 * non-null. Both inflate overloads inflate the layout detached, attach it only on request, and
 * pass the root to bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroza.android.squarespaceapp.R;

public final class FragmentCommerceUniversalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final Toolbar searchToolbarView;

  /**
   * An EditText rather than a search widget, so callers read and observe the query through
   * EditText methods.
   */
  @NonNull
  public final EditText searchView;

  @NonNull
  public final ViewPager2 searchViewPager;

  /**
   * Plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View spacer;

  private FragmentCommerceUniversalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView closeSearch,
      @NonNull TabLayout searchTabLayout, @NonNull Toolbar searchToolbarView,
      @NonNull EditText searchView, @NonNull ViewPager2 searchViewPager, @NonNull View spacer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeSearch = closeSearch;
    this.searchTabLayout = searchTabLayout;
    this.searchToolbarView = searchToolbarView;
    this.searchView = searchView;
    this.searchViewPager = searchViewPager;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommerceUniversalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommerceUniversalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own top view; when attachToParent is true, parent
    // must not be null because addView is called on it unchecked.
    View root = inflater.inflate(R.layout.fragment_commerce_universal_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommerceUniversalSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This uses R.id.appBarLayout, while FragmentCommerceTabBinding fills a field of the same
      // name from R.id.app_bar_layout; these are two different ids.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.closeSearch;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.searchTabLayout;
      TabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.searchToolbarView;
      Toolbar searchToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // A view of another class under this id throws ClassCastException at this assignment rather
      // than taking the missing-id path.
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewPager;
      ViewPager2 searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout for this cast, which runs only after all seven
      // lookups have passed.
      return new FragmentCommerceUniversalSearchBinding((ConstraintLayout) rootView, appBarLayout,
          closeSearch, searchTabLayout, searchToolbarView, searchView, searchViewPager, spacer);
    }
    // Reached only by a break; id holds the failed lookup, e.g. R.id.spacer if the other six were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
