/*
 * Dagger factory for PrintHub: get() takes a PrintManager from the provider on each call and
 * builds a new PrintHub. create wraps a provider, and newInstance builds one directly from a given
 * PrintManager.
 */
package com.lorroza.android.commerce.internal;

import android.print.PrintManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintHub_Factory implements Factory<PrintHub> {
  private final Provider<PrintManager> printManagerProvider;

  public PrintHub_Factory(Provider<PrintManager> printManagerProvider) {
    this.printManagerProvider = printManagerProvider;
  }

  @Override
  public PrintHub get() {
    return newInstance(printManagerProvider.get());
  }

  public static PrintHub_Factory create(Provider<PrintManager> printManagerProvider) {
    return new PrintHub_Factory(printManagerProvider);
  }

  /** Proxies {@link PrintHub#PrintHub(PrintManager)}. */
  public static PrintHub newInstance(PrintManager printManager) {
    return new PrintHub(printManager);
  }
}
