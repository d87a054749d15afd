/*
 * Declares the one method through which a CartReviewFragment receives its injected fields.
 */
package com.lorroza.android.commerce.pos.cart;

public interface CartReviewFragment_GeneratedInjector {
  void injectCartReviewFragment(CartReviewFragment cartReviewFragment);
}
