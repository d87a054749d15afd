/*
 * Declares the hook used to inject dependencies into a GiftCardSucceededFragment.
 */
package com.lorroza.android.commerce.business.giftcard;

public interface GiftCardSucceededFragment_GeneratedInjector {
  void injectGiftCardSucceededFragment(GiftCardSucceededFragment giftCardSucceededFragment);
}
