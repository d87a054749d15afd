/*
 * Declares the single method through which a RefresherLayout receives its injected dependencies.
 */
package com.lorroza.android.analytics.ui.views;

public interface RefresherLayout_GeneratedInjector {
  void injectRefresherLayout(RefresherLayout refresherLayout);
}
