/*
 * Supplies GoogleSearchCardConverter instances to Dagger. The factory holds providers for
 * MetricHelper and GoogleSearchConversionsUtils. Each get() takes one value from each provider and
 * builds a new converter, keeping none.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchCardConverter_Factory implements Factory<GoogleSearchCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  /**
   * Despite the field name, this provider yields a GoogleSearchConversionsUtils, which becomes the
   * converter's second constructor argument.
   */
  private final Provider<GoogleSearchConversionsUtils> sharedConverterProvider;

  public GoogleSearchCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<GoogleSearchConversionsUtils> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public GoogleSearchCardConverter get() {
    // Order matters: metric helper first, then the conversions utils.
    return newInstance(metricHelperProvider.get(), sharedConverterProvider.get());
  }

  public static GoogleSearchCardConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<GoogleSearchConversionsUtils> sharedConverterProvider) {
    // Stores both providers without resolving them.
    return new GoogleSearchCardConverter_Factory(metricHelperProvider, sharedConverterProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static GoogleSearchCardConverter newInstance(MetricHelper metricHelper,
      GoogleSearchConversionsUtils sharedConverter) {
    return new GoogleSearchCardConverter(metricHelper, sharedConverter);
  }
}
