/*
 * Binds and clears the single RecyclerView of an OrderActivityFragment. The constructor writes the
 * view found by id into activityRecyclerView, which the fragment's onViewCreated then configures.
 * unbind nulls that field and throws if it is called a second time.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;

public class OrderActivityFragment_ViewBinding implements Unbinder {
  private OrderActivityFragment target;

  public OrderActivityFragment_ViewBinding(OrderActivityFragment target, View source) {
    this.target = target;

    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'activityRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRecyclerView = null;
  }
}
