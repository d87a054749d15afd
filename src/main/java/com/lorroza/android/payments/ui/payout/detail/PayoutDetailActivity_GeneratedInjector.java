/*
 * Declares the method the component calls to inject a PayoutDetailActivity.
 */
package com.lorroza.android.payments.ui.payout.detail;

public interface PayoutDetailActivity_GeneratedInjector {
  void injectPayoutDetailActivity(PayoutDetailActivity activity);
}
