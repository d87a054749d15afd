/*
 * Sets a BaseMoneyInputView's moneyFormatter field from a MoneyNewFormatter provider.
 * injectMembers asks the provider for a formatter on each call and hands it to
 * injectMoneyFormatter. That method assigns the field directly and can also be called on its own.
 */
package com.lorroza.android.commerce.ui.view;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.business.MoneyNewFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMoneyInputView_MembersInjector implements MembersInjector<BaseMoneyInputView> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public BaseMoneyInputView_MembersInjector(Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<BaseMoneyInputView> create(
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new BaseMoneyInputView_MembersInjector(moneyFormatterProvider);
  }

  @Override
  public void injectMembers(BaseMoneyInputView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.view.BaseMoneyInputView.moneyFormatter")
  public static void injectMoneyFormatter(BaseMoneyInputView instance,
      MoneyNewFormatter moneyFormatter) {
    // Direct assignment means the field must be accessible from this package; a null formatter is
    // stored as given.
    instance.moneyFormatter = moneyFormatter;
  }
}
