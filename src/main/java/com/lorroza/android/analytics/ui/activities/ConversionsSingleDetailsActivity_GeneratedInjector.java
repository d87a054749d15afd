/*
 * Declares the single method through which Dagger injects a ConversionsSingleDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface ConversionsSingleDetailsActivity_GeneratedInjector {
  public void injectConversionsSingleDetailsActivity(ConversionsSingleDetailsActivity conversionsSingleDetailsActivity);
}
