/*
 * Declares the method through which Hilt injects dependencies into DisplaySettingsFragment.
 */
package com.lorroza.android.commerce.pos.settings.display;

public interface DisplaySettingsFragment_GeneratedInjector {
  void injectDisplaySettingsFragment(DisplaySettingsFragment displaySettingsFragment);
}
