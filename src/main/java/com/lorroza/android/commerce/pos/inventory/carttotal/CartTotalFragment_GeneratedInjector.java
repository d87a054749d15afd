/*
 * Declares a members-injection method taking a CartTotalFragment, for a Dagger component to
 * implement.
 */
package com.lorroza.android.commerce.pos.inventory.carttotal;

public interface CartTotalFragment_GeneratedInjector {
  void injectCartTotalFragment(CartTotalFragment cartTotalFragment);
}
