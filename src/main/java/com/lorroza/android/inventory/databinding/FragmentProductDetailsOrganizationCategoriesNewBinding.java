/*
 * Binds the six required child views of the fragment_product_details_organization_categories_new
 * layout under a ConstraintLayout root. These are an app bar layout, a TokenRenderableTextView for
 * category entry, a RecyclerView of suggestions, a loading layout, a progress bar and a toolbar.
 * Both inflate overloads end in bind. bind resolves each child by ID in declaration order and
 * either returns a binding with every field set or throws naming the first missing ID. The private
 * constructor means no instance skips that check.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.TokenRenderableTextView;

public final class FragmentProductDetailsOrganizationCategoriesNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as the app's TokenRenderableTextView, so the view with this ID must be that class.
   * Otherwise the typed lookup in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final TokenRenderableTextView categoryEntryView;

  /**
   * Suggestions here come from a RecyclerView found by categorySuggestionsRecyclerView. The
   * categories binding with the LinearLayout root uses a ListView and a different ID.
   */
  @NonNull
  public final RecyclerView categorySuggestionsRecyclerView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after all six views have been found non-null.
   */
  private FragmentProductDetailsOrganizationCategoriesNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TokenRenderableTextView categoryEntryView,
      @NonNull RecyclerView categorySuggestionsRecyclerView, @NonNull FrameLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoryEntryView = categoryEntryView;
    this.categorySuggestionsRecyclerView = categorySuggestionsRecyclerView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsOrganizationCategoriesNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsOrganizationCategoriesNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. An attaching inflate would return the parent, while
    // bind must receive the layout's own root. Attaching afterwards through addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_details_organization_categories_new,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsOrganizationCategoriesNewBinding bind(
      @NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The reported ID depends on this order. For example, if both loadingLayout and toolbar are
      // missing, the first three lookups succeed, loadingLayout fails, and only loadingLayout is
      // named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.categoryEntryView;
      TokenRenderableTextView categoryEntryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryEntryView == null) {
        break missingId;
      }

      // This ID differs from categorySuggestionsListView in the ListView-based binding. A layout
      // that still uses that older ID fails here.
      id = R.id.categorySuggestionsRecyclerView;
      RecyclerView categorySuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six children are non-null at this point. The root itself must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentProductDetailsOrganizationCategoriesNewBinding(
          (ConstraintLayout) rootView, appBarLayout, categoryEntryView,
          categorySuggestionsRecyclerView, loadingLayout, progressBar, toolbar);
    }
    // id keeps the value from the lookup that broke out of the labeled block, so the message names
    // exactly one missing view, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
