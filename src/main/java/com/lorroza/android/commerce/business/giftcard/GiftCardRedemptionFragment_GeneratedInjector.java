/*
 * Declares the hook used to inject dependencies into a GiftCardRedemptionFragment.
 */
package com.lorroza.android.commerce.business.giftcard;

public interface GiftCardRedemptionFragment_GeneratedInjector {
  void injectGiftCardRedemptionFragment(GiftCardRedemptionFragment giftCardRedemptionFragment);
}
