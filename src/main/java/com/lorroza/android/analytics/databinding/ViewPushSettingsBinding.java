/*
 * Binds the view_push_settings layout, whose views are inflated straight into a container the
 * caller supplies, so that container becomes the binding root. bind finds the back button, the
 * list, the refresh layout and two included sub-layouts, empty and failed, wrapping each include
 * in its own binding. The root is kept as a plain View and never cast.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewPushSettingsBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the parent the layout was inflated into,
   * not a view taken from the layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresherLayout;

  private ViewPushSettingsBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull LayoutDetailEmptyBinding empty, @NonNull LayoutDetailFailedBinding failed,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresherLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.empty = empty;
    this.failed = failed;
    this.recyclerView = recyclerView;
    this.refresherLayout = refresherLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, because the layout must be inflated into an existing
   * container. A null parent is rejected with a NullPointerException before inflation starts.
   */
  @NonNull
  public static ViewPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind can then search
    // parent for them.
    inflater.inflate(R.layout.view_push_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPushSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to its own binding's bind, which runs
      // before the lookups that follow.
      LayoutDetailEmptyBinding binding_empty = LayoutDetailEmptyBinding.bind(empty);

      id = R.id.failed;
      View failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }
      LayoutDetailFailedBinding binding_failed = LayoutDetailFailedBinding.bind(failed);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresherLayout;
      SwipeRefreshLayout refresherLayout = ViewBindings.findChildViewById(rootView, id);
      if (refresherLayout == null) {
        break missingId;
      }

      // rootView is passed uncast, so a root of any View type is accepted.
      return new ViewPushSettingsBinding(rootView, backButton, binding_empty, binding_failed,
          recyclerView, refresherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
