/*
 * Declares the method a component implements to inject dependencies into a StatsigConsoleActivity.
 */
package com.lorroza.android.statsig.ui;

public interface StatsigConsoleActivity_GeneratedInjector {
  void injectStatsigConsoleActivity(StatsigConsoleActivity statsigConsoleActivity);
}
