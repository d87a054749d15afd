/*
 * Declares one method, injectSquarespaceApplication, taking a SquarespaceApplication instance.
 */
package com.lorroza.android.squarespaceapp;

public interface SquarespaceApplication_GeneratedInjector {
  void injectSquarespaceApplication(SquarespaceApplication squarespaceApplication);
}
