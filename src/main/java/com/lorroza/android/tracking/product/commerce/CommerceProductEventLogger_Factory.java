/*
 * Builds a CommerceProductEventLogger on demand from three injected providers: each get() pulls
 * one discounts, one inventory and one universal-search logger and hands them, in that order, to
 * the constructor through newInstance.
 */
package com.lorroza.android.tracking.product.commerce;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceProductEventLogger_Factory implements Factory<CommerceProductEventLogger> {
  /**
   * The providers are kept rather than their values, so building this factory creates no loggers.
   */
  private final Provider<DiscountsProductEventLogger> discountsLoggerProvider;

  private final Provider<InventoryProductEventLogger> inventoryLoggerProvider;

  private final Provider<UniversalSearchProductEventLogger> universalSearchLoggerProvider;

  public CommerceProductEventLogger_Factory(
      Provider<DiscountsProductEventLogger> discountsLoggerProvider,
      Provider<InventoryProductEventLogger> inventoryLoggerProvider,
      Provider<UniversalSearchProductEventLogger> universalSearchLoggerProvider) {
    this.discountsLoggerProvider = discountsLoggerProvider;
    this.inventoryLoggerProvider = inventoryLoggerProvider;
    this.universalSearchLoggerProvider = universalSearchLoggerProvider;
  }

  @Override
  public CommerceProductEventLogger get() {
    // Every call queries all three providers afresh, so whether results share loggers depends on
    // how those providers are scoped.
    return newInstance(discountsLoggerProvider.get(), inventoryLoggerProvider.get(), universalSearchLoggerProvider.get());
  }

  /**
   * Only stores the providers; none is queried until get() runs.
   */
  public static CommerceProductEventLogger_Factory create(
      Provider<DiscountsProductEventLogger> discountsLoggerProvider,
      Provider<InventoryProductEventLogger> inventoryLoggerProvider,
      Provider<UniversalSearchProductEventLogger> universalSearchLoggerProvider) {
    return new CommerceProductEventLogger_Factory(discountsLoggerProvider, inventoryLoggerProvider, universalSearchLoggerProvider);
  }

  /**
   * Builds straight from ready instances, skipping the providers.
   */
  public static CommerceProductEventLogger newInstance(
      DiscountsProductEventLogger discountsLogger, InventoryProductEventLogger inventoryLogger,
      UniversalSearchProductEventLogger universalSearchLogger) {
    return new CommerceProductEventLogger(discountsLogger, inventoryLogger, universalSearchLogger);
  }
}
