/*
 * Fills the moneyFormatter field of a BaseMoneyInputView. injectMembers takes one
 * MoneyNewFormatter from the provider and passes it to injectMoneyFormatter, which writes the
 * field directly.
 */
package com.lorroza.android.commerce.common.ui.view;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMoneyInputView_MembersInjector implements MembersInjector<BaseMoneyInputView> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public BaseMoneyInputView_MembersInjector(
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<BaseMoneyInputView> create(
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new BaseMoneyInputView_MembersInjector(moneyFormatterProvider);
  }

  @Override
  public void injectMembers(BaseMoneyInputView instance) {
    // The provider is asked on every injection, and the view gets whatever that call returns.
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.view.BaseMoneyInputView.moneyFormatter")
  public static void injectMoneyFormatter(BaseMoneyInputView instance,
      MoneyNewFormatter moneyFormatter) {
    // Overwrites any earlier value, so injecting twice keeps the second formatter.
    instance.moneyFormatter = moneyFormatter;
  }
}
