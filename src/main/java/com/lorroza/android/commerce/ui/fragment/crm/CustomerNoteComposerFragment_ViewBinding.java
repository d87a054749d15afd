/*
 * Binds the customer_note EditText from the inflated view into the fragment's note field, and
 * unbind clears it again; a second unbind throws because target is already null.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;

public class CustomerNoteComposerFragment_ViewBinding implements Unbinder {
  private CustomerNoteComposerFragment target;

  public CustomerNoteComposerFragment_ViewBinding(CustomerNoteComposerFragment target, View source) {
    this.target = target;

    target.note = Utils.findRequiredViewAsType(source, R.id.customer_note, "field 'note'", EditText.class);
  }

  @Override
  public void unbind() {
    CustomerNoteComposerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind fail fast instead of repeating the
    // work.
    this.target = null;

    target.note = null;
  }
}
