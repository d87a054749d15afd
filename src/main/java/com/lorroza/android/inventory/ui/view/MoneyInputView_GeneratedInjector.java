/*
 * Declares the hook through which a MoneyInputView receives its injected members.
 */
package com.lorroza.android.inventory.ui.view;

public interface MoneyInputView_GeneratedInjector {
  void injectMoneyInputView(MoneyInputView moneyInputView);
}
