/*
 * Binds the fragment_product_details_organization_categories layout under a LinearLayout root. It
 * exposes three views: a TagTokenCompleteTextView for category entry, a FrameLayout loading view
 * and a ListView of suggestions. Callers inflate through either overload or pass an existing root
 * to bind. bind resolves the three children by ID in a fixed order and returns an instance only
 * when none is missing.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.legacy.TagTokenCompleteTextView;

public final class FragmentProductDetailsOrganizationCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the TagTokenCompleteTextView class from the app's legacy package. The view with this
   * ID in the layout must be that class, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TagTokenCompleteTextView categoryEntryView;

  @NonNull
  public final FrameLayout categoryLoadingView;

  @NonNull
  public final ListView categorySuggestionsListView;

  /**
   * Stores views that bind has already found. The constructor performs no checks itself.
   */
  private FragmentProductDetailsOrganizationCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull TagTokenCompleteTextView categoryEntryView,
      @NonNull FrameLayout categoryLoadingView, @NonNull ListView categorySuggestionsListView) {
    this.rootView = rootView;
    this.categoryEntryView = categoryEntryView;
    this.categoryLoadingView = categoryLoadingView;
    this.categorySuggestionsListView = categorySuggestionsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsOrganizationCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsOrganizationCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs. Passing parent still supplies matching layout params. Attaching then uses addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_details_organization_categories, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsOrganizationCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The entry view is searched first. If it is absent, the loading and suggestion views are
      // never searched and the error names categoryEntryView.
      id = R.id.categoryEntryView;
      TagTokenCompleteTextView categoryEntryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryEntryView == null) {
        break missingId;
      }

      id = R.id.categoryLoadingView;
      FrameLayout categoryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (categoryLoadingView == null) {
        break missingId;
      }

      id = R.id.categorySuggestionsListView;
      ListView categorySuggestionsListView = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionsListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentProductDetailsOrganizationCategoriesBinding((LinearLayout) rootView,
          categoryEntryView, categoryLoadingView, categorySuggestionsListView);
    }
    // Reached only after a break, with id set to the ID whose lookup returned null.
    // getResourceName makes that ID readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
