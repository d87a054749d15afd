/*
 * Declares the one method that injects an OrderNoteListFragment's fields.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderNoteListFragment_GeneratedInjector {
  void injectOrderNoteListFragment(OrderNoteListFragment orderNoteListFragment);
}
