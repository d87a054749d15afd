/*
 * Fills the percentFormatter field of a BasePercentInputView with a PercentFormatter from its
 * provider. create builds the injector, injectMembers fetches the value, and
 * injectPercentFormatter assigns it.
 */
package com.lorroza.android.commerce.common.ui.view;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.ui.supplementary.PercentFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePercentInputView_MembersInjector implements MembersInjector<BasePercentInputView> {
  private final Provider<PercentFormatter> percentFormatterProvider;

  public BasePercentInputView_MembersInjector(
      Provider<PercentFormatter> percentFormatterProvider) {
    this.percentFormatterProvider = percentFormatterProvider;
  }

  public static MembersInjector<BasePercentInputView> create(
      Provider<PercentFormatter> percentFormatterProvider) {
    return new BasePercentInputView_MembersInjector(percentFormatterProvider);
  }

  @Override
  public void injectMembers(BasePercentInputView instance) {
    // One provider call per injection; a null from the provider is stored as is, since nothing
    // here checks it.
    injectPercentFormatter(instance, percentFormatterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.view.BasePercentInputView.percentFormatter")
  public static void injectPercentFormatter(BasePercentInputView instance,
      PercentFormatter percentFormatter) {
    // The field must be visible within the package, because this class sets it directly.
    instance.percentFormatter = percentFormatter;
  }
}
