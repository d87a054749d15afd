/*
 * Sets the money formatter field of a MoneyInputView from a Dagger provider. The constructor and
 * create only store the provider. injectMembers resolves it once per call and hands the value to
 * injectMoneyFormatter, which writes the field directly.
 */
package com.lorroza.android.commerce.common.ui.view;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyInputView_MembersInjector implements MembersInjector<MoneyInputView> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public MoneyInputView_MembersInjector(Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<MoneyInputView> create(
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new MoneyInputView_MembersInjector(moneyFormatterProvider);
  }

  @Override
  public void injectMembers(MoneyInputView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.view.MoneyInputView.moneyFormatter")
  public static void injectMoneyFormatter(MoneyInputView instance,
      MoneyNewFormatter moneyFormatter) {
    // A direct field assignment, so the field must be visible from this package, and a later call
    // replaces the earlier formatter.
    instance.moneyFormatter = moneyFormatter;
  }
}
