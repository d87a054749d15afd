/*
 * Declares the method the component calls to inject a PayoutListFragment.
 */
package com.lorroza.android.payments.ui.payout.list;

public interface PayoutListFragment_GeneratedInjector {
  void injectPayoutListFragment(PayoutListFragment fragment);
}
