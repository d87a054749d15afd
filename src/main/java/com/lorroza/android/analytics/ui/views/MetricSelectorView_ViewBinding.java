/*
 * Looks up the tab bar RecyclerView and the tab indicator in a source view and stores them on a
 * MetricSelectorView. unbind() clears both fields, and it may run only once.
 */
package com.lorroza.android.analytics.ui.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class MetricSelectorView_ViewBinding implements Unbinder {
  private MetricSelectorView target;

  public MetricSelectorView_ViewBinding(MetricSelectorView target) {
    // The view is its own source, so the lookups search its own child views.
    this(target, target);
  }

  public MetricSelectorView_ViewBinding(MetricSelectorView target, View source) {
    this.target = target;

    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RecyclerView.class);
    // Stored as a plain View with no type check, unlike tabBar.
    target.tabIndicator = Utils.findRequiredView(source, R.id.tab_indicator, "field 'tabIndicator'");
  }

  @Override
  public void unbind() {
    MetricSelectorView target = this.target;
    // The target is nulled before the fields are cleared, so a second call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.tabIndicator = null;
  }
}
