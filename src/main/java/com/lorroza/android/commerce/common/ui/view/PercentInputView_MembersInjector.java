/*
 * Sets the percent formatter field of a PercentInputView from a Dagger provider of
 * PercentFormatter, the type that PercentFormatter_Factory builds. Construction only stores the
 * provider. injectMembers resolves it once per call and passes the result to
 * injectPercentFormatter, which can also be used directly.
 */
package com.lorroza.android.commerce.common.ui.view;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.ui.supplementary.PercentFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PercentInputView_MembersInjector implements MembersInjector<PercentInputView> {
  private final Provider<PercentFormatter> percentFormatterProvider;

  public PercentInputView_MembersInjector(Provider<PercentFormatter> percentFormatterProvider) {
    this.percentFormatterProvider = percentFormatterProvider;
  }

  public static MembersInjector<PercentInputView> create(
      Provider<PercentFormatter> percentFormatterProvider) {
    return new PercentInputView_MembersInjector(percentFormatterProvider);
  }

  @Override
  public void injectMembers(PercentInputView instance) {
    // Each call asks the provider anew, so whether two views share one formatter depends on how
    // that provider is bound.
    injectPercentFormatter(instance, percentFormatterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.view.PercentInputView.percentFormatter")
  public static void injectPercentFormatter(PercentInputView instance,
      PercentFormatter percentFormatter) {
    instance.percentFormatter = percentFormatter;
  }
}
