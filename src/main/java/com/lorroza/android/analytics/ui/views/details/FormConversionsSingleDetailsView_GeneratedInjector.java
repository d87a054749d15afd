/*
 * Declares a single method that injects dependencies into a FormConversionsSingleDetailsView
 * instance.
 */
package com.lorroza.android.analytics.ui.views.details;

public interface FormConversionsSingleDetailsView_GeneratedInjector {
  void injectFormConversionsSingleDetailsView(
      FormConversionsSingleDetailsView formConversionsSingleDetailsView);
}
