/*
 * Sets the money formatter field of a PosMoneyInputView from a Dagger provider, with the same
 * provider type and field name as the MoneyInputView injector. injectMembers resolves the stored
 * provider once per call and routes the value through injectMoneyFormatter.
 */
package com.lorroza.android.commerce.common.ui.view;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosMoneyInputView_MembersInjector implements MembersInjector<PosMoneyInputView> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public PosMoneyInputView_MembersInjector(Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<PosMoneyInputView> create(
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new PosMoneyInputView_MembersInjector(moneyFormatterProvider);
  }

  @Override
  public void injectMembers(PosMoneyInputView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.common.ui.view.PosMoneyInputView.moneyFormatter")
  public static void injectMoneyFormatter(PosMoneyInputView instance,
      MoneyNewFormatter moneyFormatter) {
    // The field is written with no check, so a null formatter is stored as given, and repeated
    // injection overwrites it.
    instance.moneyFormatter = moneyFormatter;
  }
}
