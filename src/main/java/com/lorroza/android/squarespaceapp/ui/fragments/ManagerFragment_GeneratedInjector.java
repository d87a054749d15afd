/*
 * Declares one injection method taking a ManagerFragment to fill.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface ManagerFragment_GeneratedInjector {
  void injectManagerFragment(ManagerFragment managerFragment);
}
