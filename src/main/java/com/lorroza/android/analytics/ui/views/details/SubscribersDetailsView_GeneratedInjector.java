/*
 * Declares the single method through which a SubscribersDetailsView receives its injected fields.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface SubscribersDetailsView_GeneratedInjector {
  void injectSubscribersDetailsView(SubscribersDetailsView subscribersDetailsView);
}
