/*
 * Declares the single method through which a PosMoneyInputView receives its injected dependencies.
 */
package com.lorroza.android.commerce.common.ui.view;

public interface PosMoneyInputView_GeneratedInjector {
  void injectPosMoneyInputView(PosMoneyInputView posMoneyInputView);
}
