/*
 * Declares the method Hilt calls to inject a RmaCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface RmaCardView_GeneratedInjector {
  void injectRmaCardView(RmaCardView rmaCardView);
}
