/*
 * Declares the method Hilt calls to inject a SubscribersCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface SubscribersCardView_GeneratedInjector {
  void injectSubscribersCardView(SubscribersCardView subscribersCardView);
}
