/*
 * Holds typed references to the views of the activity_recycle_bin layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds each required child
 * by id in a fixed order and calls the private constructor only when all of them are present. A
 * child that cannot be found ends the search and surfaces as a NullPointerException naming that
 * id's resource.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

/**
 * Binding class for the activity_recycle_bin layout.
 */
public final class ActivityRecycleBinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View loadingView;

  /**
   * Holds a nested binding rather than a bare View; bind makes it by calling
   * ViewGenericErrorBinding.bind on the child found under the noConnectionView id.
   */
  @NonNull
  public final ViewGenericErrorBinding noConnectionView;

  @NonNull
  public final RecyclerView recycleBinRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ThemedToolbar toolbar;

  private ActivityRecycleBinBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull View loadingView,
      @NonNull ViewGenericErrorBinding noConnectionView,
      @NonNull RecyclerView recycleBinRecycler,
      @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ThemedToolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.noConnectionView = noConnectionView;
    this.recycleBinRecycler = recycleBinRecycler;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent, while the attach itself happens in the step below.
    View root = inflater.inflate(R.layout.activity_recycle_bin, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleBinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noConnectionView;
      View noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }
      // Any exception this nested bind throws propagates unchanged, before the remaining ids are
      // checked.
      ViewGenericErrorBinding binding_noConnectionView = ViewGenericErrorBinding.bind(noConnectionView);

      id = R.id.recycleBinRecycler;
      RecyclerView recycleBinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recycleBinRecycler == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThemedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, after all the children were found.
      return new ActivityRecycleBinBinding((CoordinatorLayout) rootView, loadingView,
          binding_noConnectionView, recycleBinRecycler, swipeLayout, toolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in the order above; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
