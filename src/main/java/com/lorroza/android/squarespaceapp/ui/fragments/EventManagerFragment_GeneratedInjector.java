/*
 * Declares one injection method taking an EventManagerFragment to fill.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

public interface EventManagerFragment_GeneratedInjector {
  void injectEventManagerFragment(EventManagerFragment eventManagerFragment);
}
