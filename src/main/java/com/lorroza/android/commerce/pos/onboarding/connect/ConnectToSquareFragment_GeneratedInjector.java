/*
 * Declares the hook that injects fields into a ConnectToSquareFragment handed to it.
 */
package com.lorroza.android.commerce.pos.onboarding.connect;

/**
 * @see com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareFragment
 */
public interface ConnectToSquareFragment_GeneratedInjector {
  void injectConnectToSquareFragment(ConnectToSquareFragment fragment);
}
