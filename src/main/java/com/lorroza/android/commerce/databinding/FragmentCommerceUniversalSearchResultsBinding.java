/*
 * Holds typed references to the views of the universal search results layout: a TextView, a
 * ProgressView and a RecyclerView under a FrameLayout root. Both inflate overloads build the tree
 * from R.layout.fragment_commerce_universal_search_results and pass its root to bind. bind looks
 * up each child by id and creates the immutable holder only when all three are found. Otherwise it
 * throws a NullPointerException naming the missing id. Callers then reach the widgets through the
 * public final fields and give getRoot() to the host.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public final class FragmentCommerceUniversalSearchResultsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressView progressContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCommerceUniversalSearchResultsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView message, @NonNull ProgressView progressContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.message = message;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommerceUniversalSearchResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommerceUniversalSearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only supplies layout params.
    // Attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_commerce_universal_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommerceUniversalSearchResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ProgressView progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCommerceUniversalSearchResultsBinding((FrameLayout) rootView, message,
          progressContainer, recyclerView);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // message exists but progress_container does not, id is R.id.progress_container here, and
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
