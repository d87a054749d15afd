/*
 * Declares the single method Hilt calls to inject dependencies into a PosSettingsFragment.
 */
package com.lorroza.android.commerce.pos.settings;

public interface PosSettingsFragment_GeneratedInjector {
  void injectPosSettingsFragment(PosSettingsFragment posSettingsFragment);
}
