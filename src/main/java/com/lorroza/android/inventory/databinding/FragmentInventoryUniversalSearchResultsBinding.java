/*
 * Binds the fragment_inventory_universal_search_results layout under a FrameLayout root. It
 * exposes a message TextView, a ProgressView found by the progress_container ID, and a
 * RecyclerView. Callers inflate through one of two overloads or pass an existing root to bind.
 * bind resolves the three children in order and either returns an instance with all of them set or
 * throws with the first missing ID.
 */
package com.lorroza.android.inventory.databinding;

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

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.ProgressView;

public final class FragmentInventoryUniversalSearchResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * The field is camelCase but its XML ID is progress_container. A view with that ID must be the
   * app's ProgressView, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ProgressView progressContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only once all three views have been found.
   */
  private FragmentInventoryUniversalSearchResultsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentInventoryUniversalSearchResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryUniversalSearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is left to the
    // explicit addView below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_inventory_universal_search_results, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryUniversalSearchResultsBinding bind(@NonNull View root) {
    // Holds the ID being looked up. After a break it identifies which view was absent.
    int id;
    missingId: {
      // The order message, progress_container, recyclerView decides which ID is reported. With
      // message missing, the other two are never searched.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ProgressView progressContainer = ViewBindings.findChildViewById(root, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentInventoryUniversalSearchResultsBinding((FrameLayout) root, message,
         progressContainer, recyclerView);
    }
    // Turns the integer ID left by the failed lookup into its resource name, which becomes part of
    // the NullPointerException text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
