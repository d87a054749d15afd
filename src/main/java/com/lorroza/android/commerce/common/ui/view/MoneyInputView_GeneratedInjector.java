/*
 * Declares the single method through which a MoneyInputView receives its injected dependencies.
 */
package com.lorroza.android.commerce.common.ui.view;

public interface MoneyInputView_GeneratedInjector {
  void injectMoneyInputView(MoneyInputView moneyInputView);
}
