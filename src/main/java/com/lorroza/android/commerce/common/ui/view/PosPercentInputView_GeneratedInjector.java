/*
 * Declares the single method through which a PosPercentInputView receives its injected
 * dependencies.
 */
package com.lorroza.android.commerce.common.ui.view;

public interface PosPercentInputView_GeneratedInjector {
  void injectPosPercentInputView(PosPercentInputView posPercentInputView);
}
