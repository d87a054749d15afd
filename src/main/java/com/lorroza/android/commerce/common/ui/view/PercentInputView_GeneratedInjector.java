/*
 * Declares the single method through which a PercentInputView receives its injected dependencies.
 */
package com.lorroza.android.commerce.common.ui.view;

public interface PercentInputView_GeneratedInjector {
  void injectPercentInputView(PercentInputView percentInputView);
}
