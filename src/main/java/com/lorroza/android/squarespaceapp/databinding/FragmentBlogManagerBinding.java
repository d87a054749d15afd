/*
 * Wraps the blog manager layout, giving typed references to its post list, swipe-refresh
 * container, toolbar, and empty, loading and failed views. Both inflate methods follow the same
 * path: inflate detached, attach only on request, then hand the root to bind. bind resolves each
 * id in turn and throws on the first one that is absent. The failed view is looked up as a plain
 * View and wrapped in its own nested binding before the remaining lookups continue.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

public final class FragmentBlogManagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Holds the nested binding built from the view found under R.id.failedView, not that view
   * itself.
   */
  @NonNull
  public final ViewGenericErrorBinding failedView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ThemedToolbar toolbar;

  private FragmentBlogManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ViewGenericErrorBinding failedView,
      @NonNull View loadingView, @NonNull RecyclerView postList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ThemedToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.failedView = failedView;
    this.loadingView = loadingView;
    this.postList = postList;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own top view and not the parent, then
    // attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blog_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.failedView;
      // Looked up as View because only the nested binding is kept; the null check ensures the
      // nested bind below is never handed null.
      View failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method before loadingView and the later ids
      // are checked.
      ViewGenericErrorBinding binding_failedView = ViewGenericErrorBinding.bind(failedView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.postList;
      RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
      if (postList == null) {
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

      // A layout with a top view other than CoordinatorLayout throws ClassCastException here,
      // after every lookup has succeeded.
      return new FragmentBlogManagerBinding((CoordinatorLayout) rootView, emptyView,
          binding_failedView, loadingView, postList, swipeLayout, toolbar);
    }
    // For example, if postList is absent, id was set to R.id.postList just before its lookup
    // failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
