/*
 * Declares one method that injects an AbstractFormFragment's dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface AbstractFormFragment_GeneratedInjector {
  void injectAbstractFormFragment(AbstractFormFragment abstractFormFragment);
}
