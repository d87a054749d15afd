/*
 * Binds the note EditText of an OrderNoteComposerFragment by id and clears it on unbind. The
 * lookup fails if the view is missing or is not an EditText, and a second unbind throws.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;

public class OrderNoteComposerFragment_ViewBinding implements Unbinder {
  private OrderNoteComposerFragment target;

  public OrderNoteComposerFragment_ViewBinding(OrderNoteComposerFragment target, View source) {
    this.target = target;

    target.note = Utils.findRequiredViewAsType(source, R.id.order_note, "field 'note'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderNoteComposerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;
  }
}
