/*
 * Binds the event list layout, whose root is a SwipeRefreshLayout also exposed as swipeLayout.
 * Below it are a RecyclerView, an empty-state LinearLayout, a description TextView, a loading view
 * and a failure view bound through ViewGenericErrorBinding. bind resolves the children in order,
 * nests the failure binding, and throws a NullPointerException naming the first missing id. The
 * inflate overloads end in bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;

public final class ViewEventListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyDescriptionView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView eventList;

  /**
   * Holds the binding that ViewGenericErrorBinding.bind built from the view found under
   * R.id.failedView, not the raw view.
   */
  @NonNull
  public final ViewGenericErrorBinding failedView;

  @NonNull
  public final View loadingView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ViewEventListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyDescriptionView, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView eventList, @NonNull ViewGenericErrorBinding failedView,
      @NonNull View loadingView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptyDescriptionView = emptyDescriptionView;
    this.emptyView = emptyView;
    this.eventList = eventList;
    this.failedView = failedView;
    this.loadingView = loadingView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the SwipeRefreshLayout as the returned view while the parent
    // supplies layout parameters. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.emptyDescriptionView;
      TextView emptyDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescriptionView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.eventList;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.failedView;
      View failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }
      // The failure view is bound as its own layout as soon as it is found. Any exception from
      // that bind propagates from here, before loadingView is checked.
      ViewGenericErrorBinding binding_failedView = ViewGenericErrorBinding.bind(failedView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself is the swipe layout, and findChildViewById looks only below the root, so
      // it is taken by cast. A root of another type throws ClassCastException.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new ViewEventListBinding((SwipeRefreshLayout) rootView, emptyDescriptionView,
          emptyView, eventList, binding_failedView, loadingView, swipeLayout);
    }
    // If the first four children resolve but loadingView is missing, id equals R.id.loadingView
    // and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
