/*
 * Binds a traffic-sources details layout merged into a caller-supplied parent, which becomes the
 * root. bind resolves three included sections into nested bindings, then a SwipeRefreshLayout and
 * a TableToolbarView. It stops at the first child that is not found. Because the content section
 * is bound through ViewTrafficSourcesDetailsContentBinding, its own children are checked in the
 * same pass.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView;

public final class ViewTrafficSourcesDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewTrafficSourcesDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TableToolbarView toolbar;

  private ViewTrafficSourcesDetailsBinding(@NonNull View rootView,
      @NonNull ViewTrafficSourcesDetailsContentBinding content,
      @NonNull LayoutDetailEmptyBinding empty, @NonNull LayoutDetailFailedBinding failed,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TableToolbarView toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.empty = empty;
    this.failed = failed;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds to {@code parent}.
   */
  @NonNull
  public static ViewTrafficSourcesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the inflated views to parent, so parent is both the inflation target and the root
    // bind searches.
    inflater.inflate(R.layout.view_traffic_sources_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrafficSourcesDetailsBinding bind(@NonNull View rootView) {
    int id;
    View viewContent;
    ViewTrafficSourcesDetailsContentBinding content;
    View viewEmpty;
    LayoutDetailEmptyBinding empty;
    View viewFailed;
    LayoutDetailFailedBinding failed;
    SwipeRefreshLayout swipeLayout;
    TableToolbarView toolbar;
    // A missing required view leaves the block and reports the ID that was not found.
    missingId: {
      id = R.id.content;
      viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }
      // The content view must be a LinearLayout holding a metric selector and a table, because
      // ViewTrafficSourcesDetailsContentBinding.bind requires them. Otherwise that call throws its
      // own exception.
      content = ViewTrafficSourcesDetailsContentBinding.bind(viewContent);

      id = R.id.empty;
      viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      empty = LayoutDetailEmptyBinding.bind(viewEmpty);

      id = R.id.failed;
      viewFailed = ViewBindings.findChildViewById(rootView, id);
      if (viewFailed == null) {
        break missingId;
      }
      failed = LayoutDetailFailedBinding.bind(viewFailed);

      id = R.id.swipe_layout;
      // The swipe layout here is typed as the library SwipeRefreshLayout, so a child of another
      // class fails at this assignment.
      swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewTrafficSourcesDetailsBinding(rootView, content, empty, failed, swipeLayout,
          toolbar);
    }
    // With content and empty found but failed missing, id equals R.id.failed, and the swipe layout
    // and toolbar are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
