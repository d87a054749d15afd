/*
 * Looks up the customer note ListView and its empty-state view in the inflated layout and stores
 * both on the fragment; unbind nulls them so the fragment stops holding those views, and a second
 * unbind throws IllegalStateException.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;

public class CustomerNoteListFragment_ViewBinding implements Unbinder {
  private CustomerNoteListFragment target;

  public CustomerNoteListFragment_ViewBinding(CustomerNoteListFragment target, View source) {
    this.target = target;

    target.notes = Utils.findRequiredViewAsType(source, R.id.customer_note_list, "field 'notes'", ListView.class);
    // Kept as a plain View with no type check, so only the id has to exist in the layout.
    target.emptyList = Utils.findRequiredView(source, R.id.customer_note_list_empty, "field 'emptyList'");
  }

  @Override
  public void unbind() {
    CustomerNoteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notes = null;
    target.emptyList = null;
  }
}
