package com.lorroza.android.commerce.pos.settings.square;

/**
 * Generated entry point to inject the members of {@link SquareSettingsFragment}.
 */
public interface SquareSettingsFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members. Call it before those members are read.
   */
  void injectSquareSettingsFragment(SquareSettingsFragment squareSettingsFragment);
}
