/*
 * Dagger members injector for ToolbarView's single injected field, the event logger.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.business.ProductEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarView_MembersInjector implements MembersInjector<ToolbarView> {
  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public ToolbarView_MembersInjector(Provider<ProductEventLogger> productEventLoggerProvider) {
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  public static MembersInjector<ToolbarView> create(
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new ToolbarView_MembersInjector(productEventLoggerProvider);
  }

  @Override
  public void injectMembers(ToolbarView instance) {
    // Gets a value from the provider on each call.
    injectProductEventLogger(instance, productEventLoggerProvider.get());
  }

  /**
   * Static so subclass injectors such as the Details, Overview and Table ones can set this
   * inherited field on their own instances before their own fields.
   */
  public static void injectProductEventLogger(ToolbarView instance,
      ProductEventLogger productEventLogger) {
    instance.productEventLogger = productEventLogger;
  }
}
