/*
 * Declares the method Hilt calls to inject an ActivityLogCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface ActivityLogCardView_GeneratedInjector {
  void injectActivityLogCardView(ActivityLogCardView activityLogCardView);
}
