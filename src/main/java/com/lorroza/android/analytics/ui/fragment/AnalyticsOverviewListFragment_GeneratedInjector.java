/*
 * Lets a component inject dependencies into an overview list fragment.
 */
package com.lorroza.android.analytics.ui.fragment;

public interface AnalyticsOverviewListFragment_GeneratedInjector {

    void injectAnalyticsOverviewListFragment(AnalyticsOverviewListFragment instance);
}
