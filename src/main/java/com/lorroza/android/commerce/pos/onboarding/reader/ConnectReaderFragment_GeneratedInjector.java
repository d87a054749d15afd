/*
 * Declares the single method a component calls to supply a ConnectReaderFragment's dependencies.
 */
package com.lorroza.android.commerce.pos.onboarding.reader;

public interface ConnectReaderFragment_GeneratedInjector {
  void injectConnectReaderFragment(ConnectReaderFragment connectReaderFragment);
}
