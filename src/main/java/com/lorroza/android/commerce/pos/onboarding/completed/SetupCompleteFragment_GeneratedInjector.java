/*
 * Declares the hook that injects dependencies into a SetupCompleteFragment instance passed to it.
 */
package com.lorroza.android.commerce.pos.onboarding.completed;

/**
 * @see com.lorroza.android.commerce.pos.onboarding.completed.SetupCompleteFragment
 */
public interface SetupCompleteFragment_GeneratedInjector {
  void injectSetupCompleteFragment(SetupCompleteFragment fragment);
}
