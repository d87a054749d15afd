/*
 * Supplies ButtonConversionsCardConverter instances to Dagger. The factory holds one provider for
 * MetricHelper and one for the shared button-conversions converter. On each get() it takes one
 * value from each provider and passes both to a new card converter, keeping no instance between
 * calls.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsCardConverter_Factory implements Factory<ButtonConversionsCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<ButtonConversionsSharedConverter> sharedConverterProvider;

  public ButtonConversionsCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<ButtonConversionsSharedConverter> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public ButtonConversionsCardConverter get() {
    // Values are passed in constructor order: metric helper first, shared converter second.
    // Reordering them would not compile, since their types differ.
    return newInstance(metricHelperProvider.get(), sharedConverterProvider.get());
  }

  public static ButtonConversionsCardConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<ButtonConversionsSharedConverter> sharedConverterProvider) {
    // Stores the providers without calling them, so nothing is resolved until get().
    return new ButtonConversionsCardConverter_Factory(metricHelperProvider, sharedConverterProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the converter without providers.
   */
  public static ButtonConversionsCardConverter newInstance(MetricHelper metricHelper,
      ButtonConversionsSharedConverter sharedConverter) {
    return new ButtonConversionsCardConverter(metricHelper, sharedConverter);
  }
}
