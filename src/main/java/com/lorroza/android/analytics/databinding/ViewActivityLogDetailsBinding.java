/*
 * Binds the activity-log details screen. inflate attaches the layout's views directly to a given
 * parent, and bind looks up the recycler list, empty and failed layouts, swipe layout and toolbar
 * beneath that parent. The empty and failed layouts are found as plain views and wrapped in their
 * own bindings, while the other three are kept as their concrete view types. The parent is the
 * root, and a missing id ends binding with a NullPointerException naming it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.RefresherLayout;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView;

import java.util.Objects;

public final class ViewActivityLogDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView activityLogRecyclerView;

  /**
   * Uses LayoutActivityLogDetailEmptyBinding, a different type from the LayoutDetailEmptyBinding
   * used by ViewAbandonedCartDetailsBinding.
   */
  @NonNull
  public final LayoutActivityLogDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final ActivityLogToolbarView toolbar;

  private ViewActivityLogDetailsBinding(@NonNull View rootView,
      @NonNull RecyclerView activityLogRecyclerView, @NonNull LayoutActivityLogDetailEmptyBinding empty,
      @NonNull LayoutDetailFailedBinding failed, @NonNull RefresherLayout swipeLayout,
      @NonNull ActivityLogToolbarView toolbar) {
    this.rootView = rootView;
    this.activityLogRecyclerView = activityLogRecyclerView;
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
   * A null parent is rejected first; inflation then attaches the views to parent, which is why
   * bind is called on parent rather than on the inflater's result.
   */
  @NonNull
  public static ViewActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_activity_log_details, parent);
    return bind(parent);
  }

  /**
   * Each step stores the id before searching so the error after the labeled block can name it; the
   * recycler view is checked first, so its absence is reported even if later views are also
   * missing.
   */
  @NonNull
  public static ViewActivityLogDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityLogRecyclerView;
      RecyclerView activityLogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityLogRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutActivityLogDetailEmptyBinding binding_empty = LayoutActivityLogDetailEmptyBinding.bind(empty);

      id = R.id.failed;
      View failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }
      LayoutDetailFailedBinding binding_failed = LayoutDetailFailedBinding.bind(failed);

      id = R.id.swipe_layout;
      RefresherLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActivityLogToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewActivityLogDetailsBinding(rootView, activityLogRecyclerView, binding_empty,
          binding_failed, swipeLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
