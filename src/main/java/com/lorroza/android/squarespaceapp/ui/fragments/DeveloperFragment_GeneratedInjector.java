/*
 * Declares the one method that injects dependencies into a DeveloperFragment.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface DeveloperFragment_GeneratedInjector {
  void injectDeveloperFragment(DeveloperFragment developerFragment);
}
