/*
 * Yields a PrintManager for order printing by calling providePrintManager on a held
 * OrderPrintFragmentModule instance, with a Context taken from the provider. Unlike the
 * companion-based factories, this one keeps the module object itself, so create() must be given
 * it.
 */
package com.lorroza.android.commerce.di.module.ui.order;

import android.content.Context;
import android.print.PrintManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderPrintFragmentModule_ProvidePrintManagerFactory implements Factory<PrintManager> {
  /**
   * The same module instance serves every get() call, and only the Context is fetched fresh each
   * time.
   */
  private final OrderPrintFragmentModule module;

  private final Provider<Context> contextProvider;

  public OrderPrintFragmentModule_ProvidePrintManagerFactory(OrderPrintFragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrintManager get() {
    return providePrintManager(module, contextProvider.get());
  }

  public static OrderPrintFragmentModule_ProvidePrintManagerFactory create(
      OrderPrintFragmentModule module, Provider<Context> contextProvider) {
    return new OrderPrintFragmentModule_ProvidePrintManagerFactory(module, contextProvider);
  }

  public static PrintManager providePrintManager(OrderPrintFragmentModule instance,
      Context context) {
    // A null PrintManager from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePrintManager(context));
  }
}
