/*
 * Wraps the recycler_view_layout_new layout, whose root is itself the RecyclerView, so there are
 * no child lookups. inflate creates the view detached, adds it to the parent when asked, and
 * passes it to bind, which only checks for null and casts.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.inventory.R;

public final class RecyclerViewLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerViewLayoutNewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the RecyclerView itself; attaching is done by hand below, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewLayoutNewBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named after the argument even though the
    // parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    // The same object fills both rootView and recyclerView; a root that is not a RecyclerView
    // throws ClassCastException at the cast.
    return new RecyclerViewLayoutNewBinding((RecyclerView) rootView, recyclerView);
  }
}
