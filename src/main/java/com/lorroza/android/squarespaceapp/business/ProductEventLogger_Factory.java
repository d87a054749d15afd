/*
 * Builds ProductEventLogger objects for Dagger from eight per-area logger providers. The
 * constructor or the static create stores one Provider per logger. get() then pulls one instance
 * from each provider and hands all eight, in a fixed order, to newInstance, which calls the
 * ProductEventLogger constructor. Nothing is cached here, so each get() builds a new
 * ProductEventLogger. Whether the eight loggers inside it are fresh or shared depends on the
 * providers passed in.
 */
package com.lorroza.android.squarespaceapp.business;

import com.lorroza.android.squarespaceapp.tracking.ExperimentProductEventLogger;
import com.lorroza.android.squarespaceapp.tracking.FeaturesMessagingProductEventLogger;
import com.lorroza.android.squarespaceapp.tracking.HomeProductEventLogger;
import com.lorroza.android.squarespaceapp.tracking.MemberAccountProductEventLogger;
import com.lorroza.android.squarespaceapp.tracking.NotificationProductEventLogger;
import com.lorroza.android.squarespaceapp.tracking.PageEditorProductEventLogger;
import com.lorroza.android.squarespaceapp.tracking.PagesProductEventLogger;
import com.lorroza.android.squarespaceapp.tracking.SettingsAccountProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductEventLogger_Factory implements Factory<ProductEventLogger> {
  // Each of the eight provider fields is set once in the constructor and read only in get().
  private final Provider<HomeProductEventLogger> homeLoggerProvider;

  private final Provider<PagesProductEventLogger> pagesLoggerProvider;

  private final Provider<PageEditorProductEventLogger> pageEditorLoggerProvider;

  private final Provider<SettingsAccountProductEventLogger> settingsAccountLoggerProvider;

  private final Provider<ExperimentProductEventLogger> experimentProductEventLoggerProvider;

  private final Provider<MemberAccountProductEventLogger> memberAccountProductEventLoggerProvider;

  private final Provider<FeaturesMessagingProductEventLogger> featuresMessagingProductEventLoggerProvider;

  private final Provider<NotificationProductEventLogger> notificationProductEventLoggerProvider;

  // Stores the providers as given, with no null checks, so a null provider fails only later, when
  // get() calls it.
  public ProductEventLogger_Factory(Provider<HomeProductEventLogger> homeLoggerProvider,
      Provider<PagesProductEventLogger> pagesLoggerProvider,
      Provider<PageEditorProductEventLogger> pageEditorLoggerProvider,
      Provider<SettingsAccountProductEventLogger> settingsAccountLoggerProvider,
      Provider<ExperimentProductEventLogger> experimentProductEventLoggerProvider,
      Provider<MemberAccountProductEventLogger> memberAccountProductEventLoggerProvider,
      Provider<FeaturesMessagingProductEventLogger> featuresMessagingProductEventLoggerProvider,
      Provider<NotificationProductEventLogger> notificationProductEventLoggerProvider) {
    this.homeLoggerProvider = homeLoggerProvider;
    this.pagesLoggerProvider = pagesLoggerProvider;
    this.pageEditorLoggerProvider = pageEditorLoggerProvider;
    this.settingsAccountLoggerProvider = settingsAccountLoggerProvider;
    this.experimentProductEventLoggerProvider = experimentProductEventLoggerProvider;
    this.memberAccountProductEventLoggerProvider = memberAccountProductEventLoggerProvider;
    this.featuresMessagingProductEventLoggerProvider = featuresMessagingProductEventLoggerProvider;
    this.notificationProductEventLoggerProvider = notificationProductEventLoggerProvider;
  }

  @Override
  public ProductEventLogger get() {
    // Java evaluates these eight get() calls left to right. Any provider that builds its logger
    // lazily therefore does so in this order: home, pages, page editor, settings account,
    // experiment, member account, features messaging, notification.
    return newInstance(homeLoggerProvider.get(), pagesLoggerProvider.get(), pageEditorLoggerProvider.get(), settingsAccountLoggerProvider.get(), experimentProductEventLoggerProvider.get(), memberAccountProductEventLoggerProvider.get(), featuresMessagingProductEventLoggerProvider.get(), notificationProductEventLoggerProvider.get());
  }

  // Static entry point equivalent to the constructor. It takes the same eight providers in the
  // same order and returns a new factory on each call.
  public static ProductEventLogger_Factory create(
      Provider<HomeProductEventLogger> homeLoggerProvider,
      Provider<PagesProductEventLogger> pagesLoggerProvider,
      Provider<PageEditorProductEventLogger> pageEditorLoggerProvider,
      Provider<SettingsAccountProductEventLogger> settingsAccountLoggerProvider,
      Provider<ExperimentProductEventLogger> experimentProductEventLoggerProvider,
      Provider<MemberAccountProductEventLogger> memberAccountProductEventLoggerProvider,
      Provider<FeaturesMessagingProductEventLogger> featuresMessagingProductEventLoggerProvider,
      Provider<NotificationProductEventLogger> notificationProductEventLoggerProvider) {
    return new ProductEventLogger_Factory(homeLoggerProvider, pagesLoggerProvider, pageEditorLoggerProvider, settingsAccountLoggerProvider, experimentProductEventLoggerProvider, memberAccountProductEventLoggerProvider, featuresMessagingProductEventLoggerProvider, notificationProductEventLoggerProvider);
  }

  // Usable directly when the eight loggers are already built, and get() routes through it so both
  // paths construct the logger the same way. Adding a logger to ProductEventLogger means adding a
  // field, a constructor and create parameter, a get() call and a parameter here, all in matching
  // order.
  public static ProductEventLogger newInstance(HomeProductEventLogger homeLogger,
      PagesProductEventLogger pagesLogger, PageEditorProductEventLogger pageEditorLogger,
      SettingsAccountProductEventLogger settingsAccountLogger,
      ExperimentProductEventLogger experimentProductEventLogger,
      MemberAccountProductEventLogger memberAccountProductEventLogger,
      FeaturesMessagingProductEventLogger featuresMessagingProductEventLogger,
      NotificationProductEventLogger notificationProductEventLogger) {
    return new ProductEventLogger(homeLogger, pagesLogger, pageEditorLogger, settingsAccountLogger, experimentProductEventLogger, memberAccountProductEventLogger, featuresMessagingProductEventLogger, notificationProductEventLogger);
  }
}
