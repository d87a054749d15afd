/*
 * Declares the call a component uses to inject a BaseMoneyInputView's fields.
 */
package com.lorroza.android.commerce.common.ui.view;

public interface BaseMoneyInputView_GeneratedInjector {
  void injectBaseMoneyInputView(BaseMoneyInputView baseMoneyInputView);
}
