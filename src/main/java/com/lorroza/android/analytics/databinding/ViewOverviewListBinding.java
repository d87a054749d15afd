/*
 * Binds the overview list layout: an error FrameLayout, the overview RecyclerView and a
 * RefresherLayout. inflate adds the layout's views into a required parent and binds that parent,
 * so the parent serves as root. bind checks each child id in turn and throws, naming the first one
 * absent, instead of returning a partial binding.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.RefresherLayout;

import java.util.Objects;

public final class ViewOverviewListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final RecyclerView overviewRecycler;

  @NonNull
  public final RefresherLayout refresher;

  private ViewOverviewListBinding(@NonNull View rootView, @NonNull FrameLayout errorView,
      @NonNull RecyclerView overviewRecycler, @NonNull RefresherLayout refresher) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.overviewRecycler = overviewRecycler;
    this.refresher = refresher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the layout is inflated into it and it becomes the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_overview_list, parent);
    // Binding parent rather than a freshly inflated view means the three children are found
    // wherever the inflater placed them under parent.
    return bind(parent);
  }

  @NonNull
  public static ViewOverviewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order is errorView, overviewRecycler, refresher. If only refresher is absent, the
      // first two succeed and the message names refresher.
      id = R.id.errorView;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.overviewRecycler;
      RecyclerView overviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (overviewRecycler == null) {
        break missingId;
      }

      id = R.id.refresher;
      RefresherLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      return new ViewOverviewListBinding(rootView, errorView, overviewRecycler, refresher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
