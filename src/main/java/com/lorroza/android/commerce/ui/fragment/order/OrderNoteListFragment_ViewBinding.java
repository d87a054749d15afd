/*
 * Binds an OrderNoteListFragment's note ListView and its empty-list view, then clears both on
 * unbind. The empty view is fetched as a plain View, so any layout type works there, and a second
 * unbind throws IllegalStateException.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;

public class OrderNoteListFragment_ViewBinding implements Unbinder {
  private OrderNoteListFragment target;

  public OrderNoteListFragment_ViewBinding(OrderNoteListFragment target, View source) {
    this.target = target;

    target.notes = Utils.findRequiredViewAsType(source, R.id.order_note_list, "field 'notes'", ListView.class);
    target.emptyList = Utils.findRequiredView(source, R.id.order_note_list_empty, "field 'emptyList'");
  }

  @Override
  public void unbind() {
    OrderNoteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notes = null;
    target.emptyList = null;
  }
}
