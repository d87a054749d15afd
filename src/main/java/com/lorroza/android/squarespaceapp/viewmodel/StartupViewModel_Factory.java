/*
 * Supplies StartupViewModel instances to Dagger from ten providers: auth, site configuration,
 * schedulers, notification settings and enablement, file caching, the payouts feature, the
 * payments client and two loggers. The constructor or create stores the providers. get resolves
 * each provider once per call and passes the results to newInstance, which invokes the view model
 * constructor with the same ten arguments in the same order. No dependency is resolved before get,
 * so the factory can be built before any of them exist.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.media.storage.FileCacher;
import com.lorroza.android.payments.api.PaymentsClient;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.business.PaymentsPayoutsFeature;
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository;
import com.lorroza.android.squarespaceapp.util.NotificationsEnabledProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  /**
   * Each field matches one constructor parameter and is read only inside get.
   */
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<NotificationsEnabledProvider> notificationsEnabledProvider;

  private final Provider<FileCacher> fileCacherProvider;

  private final Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  /**
   * Assigns the ten providers as given with no null check, so a missing provider is only detected
   * when get dereferences it.
   */
  public StartupViewModel_Factory(Provider<AuthStore> authStoreProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<NotificationsEnabledProvider> notificationsEnabledProvider,
      Provider<FileCacher> fileCacherProvider,
      Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider,
      Provider<PaymentsClient> paymentsClientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.notificationsEnabledProvider = notificationsEnabledProvider;
    this.fileCacherProvider = fileCacherProvider;
    this.paymentsPayoutsFeatureProvider = paymentsPayoutsFeatureProvider;
    this.paymentsClientProvider = paymentsClientProvider;
  }

  @Override
  public StartupViewModel get() {
    // Left-to-right evaluation means the auth store is requested first and the payments client
    // last. An exception from any provider stops construction before the later providers are
    // asked. get caches nothing, so every call constructs a new StartupViewModel.
    return newInstance(authStoreProvider.get(), siteConfigRepositoryProvider.get(), schedulerProvider.get(), opEventLoggerProvider.get(), notificationSettingsRepositoryProvider.get(), productEventLoggerProvider.get(), notificationsEnabledProvider.get(), fileCacherProvider.get(), paymentsPayoutsFeatureProvider.get(), paymentsClientProvider.get());
  }

  /**
   * Static counterpart to the constructor that returns a fresh factory on every call.
   */
  public static StartupViewModel_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<NotificationsEnabledProvider> notificationsEnabledProvider,
      Provider<FileCacher> fileCacherProvider,
      Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider,
      Provider<PaymentsClient> paymentsClientProvider) {
    return new StartupViewModel_Factory(authStoreProvider, siteConfigRepositoryProvider, schedulerProvider, opEventLoggerProvider, notificationSettingsRepositoryProvider, productEventLoggerProvider, notificationsEnabledProvider, fileCacherProvider, paymentsPayoutsFeatureProvider, paymentsClientProvider);
  }

  /**
   * Arguments pass by position only, so this call must track any change to the StartupViewModel
   * constructor's parameter order.
   */
  public static StartupViewModel newInstance(AuthStore authStore,
      SiteConfigRepository siteConfigRepository, SchedulerProvider schedulerProvider,
      OpEventLogger opEventLogger,
      NotificationSettingsRepository notificationSettingsRepository,
      ProductEventLogger productEventLogger,
      NotificationsEnabledProvider notificationsEnabledProvider, FileCacher fileCacher,
      PaymentsPayoutsFeature paymentsPayoutsFeature, PaymentsClient paymentsClient) {
    return new StartupViewModel(authStore, siteConfigRepository, schedulerProvider, opEventLogger, notificationSettingsRepository, productEventLogger, notificationsEnabledProvider, fileCacher, paymentsPayoutsFeature, paymentsClient);
  }
}
