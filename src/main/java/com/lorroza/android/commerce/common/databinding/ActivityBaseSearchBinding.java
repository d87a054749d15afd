/*
 * Wraps the activity_base_search layout, a LinearLayout root with a FrameLayout container, a
 * Toolbar and a SearchView, in one object with typed fields. Both inflate methods inflate the
 * layout and pass the root to bind. bind looks up each child by id and builds the object. If any
 * child is absent, bind throws a NullPointerException that names the missing id instead of
 * returning a partial binding.
 */
package com.lorroza.android.commerce.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.common.R;

public final class ActivityBaseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchContainerView;

  @NonNull
  public final Toolbar searchToolbarView;

  @NonNull
  public final SearchView searchView;

  private ActivityBaseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchContainerView, @NonNull Toolbar searchToolbarView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchContainerView = searchContainerView;
    this.searchToolbarView = searchToolbarView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is left unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root and not the
    // parent, and bind receives the right view. If attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message names the missing view.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the id that failed. Only
    // a full success returns from inside the block.
    missingId: {
      id = R.id.searchContainerView;
      FrameLayout searchContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerView == null) {
        break missingId;
      }

      id = R.id.searchToolbarView;
      Toolbar searchToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Casts the root, so bind fails with a ClassCastException if the root view is not a
      // LinearLayout.
      return new ActivityBaseSearchBinding((LinearLayout) rootView, searchContainerView,
          searchToolbarView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
