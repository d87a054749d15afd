/*
 * Declares the method Hilt calls to inject a PopularContentCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface PopularContentCardView_GeneratedInjector {
  void injectPopularContentCardView(PopularContentCardView popularContentCardView);
}
