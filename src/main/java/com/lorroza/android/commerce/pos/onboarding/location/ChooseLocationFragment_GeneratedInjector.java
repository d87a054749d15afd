/*
 * Declares the method that Hilt's component implements to fill ChooseLocationFragment's injected
 * members.
 */
package com.lorroza.android.commerce.pos.onboarding.location;

public interface ChooseLocationFragment_GeneratedInjector {
  void injectChooseLocationFragment(ChooseLocationFragment chooseLocationFragment);
}
