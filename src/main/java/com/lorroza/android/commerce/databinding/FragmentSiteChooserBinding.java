/*
 * Holds typed references to the two views of the fragment_site_chooser layout, a
 * SwipeRefreshLayout and a RecyclerView under a FrameLayout root. inflate builds the layout and
 * passes its root to bind. bind looks up both views by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentSiteChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout siteChooserPullToRefresh;

  @NonNull
  public final RecyclerView siteList;

  private FragmentSiteChooserBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout siteChooserPullToRefresh, @NonNull RecyclerView siteList) {
    this.rootView = rootView;
    this.siteChooserPullToRefresh = siteChooserPullToRefresh;
    this.siteList = siteList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_site_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteChooserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The lookups run in order, so if both views are missing, the error names
    // site_chooser_pull_to_refresh, because the block breaks at the first failure.
    missingId: {
      id = R.id.site_chooser_pull_to_refresh;
      SwipeRefreshLayout siteChooserPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (siteChooserPullToRefresh == null) {
        break missingId;
      }

      id = R.id.site_list;
      RecyclerView siteList = ViewBindings.findChildViewById(rootView, id);
      if (siteList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a root of another type throws ClassCastException after
      // both lookups have succeeded.
      return new FragmentSiteChooserBinding((FrameLayout) rootView, siteChooserPullToRefresh,
          siteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
