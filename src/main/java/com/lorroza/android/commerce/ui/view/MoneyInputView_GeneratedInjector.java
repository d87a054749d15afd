/*
 * Declares one method that a Dagger component implements to inject a MoneyInputView's members.
 */
package com.lorroza.android.commerce.ui.view;

public interface MoneyInputView_GeneratedInjector {
  void injectMoneyInputView(MoneyInputView moneyInputView);
}
