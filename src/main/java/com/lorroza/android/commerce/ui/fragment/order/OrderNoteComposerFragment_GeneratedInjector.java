/*
 * Declares the single injection entry point for OrderNoteComposerFragment instances.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderNoteComposerFragment_GeneratedInjector {
  void injectOrderNoteComposerFragment(OrderNoteComposerFragment orderNoteComposerFragment);
}
