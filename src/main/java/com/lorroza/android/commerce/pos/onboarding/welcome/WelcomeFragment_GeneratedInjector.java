/*
 * Declares the single method a component calls to supply a WelcomeFragment's dependencies.
 */
package com.lorroza.android.commerce.pos.onboarding.welcome;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
