/*
 * Builds UnsavedChangesNotificationManager instances for Dagger from five providers: AuthStore,
 * WorkManager, NotificationSettingsRepository, SchedulerProvider and MobileWebPagesChecker. The
 * constructor and the static create method only store the providers. get() resolves all five in
 * sequence and hands them to newInstance, which calls the manager's constructor. The providers are
 * consulted again on every get(), so whether a dependency is shared depends on its own binding.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges;

import androidx.work.WorkManager;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker;
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsavedChangesNotificationManager_Factory implements Factory<UnsavedChangesNotificationManager> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  /**
   * Despite its name, this field wraps a SchedulerProvider. get() therefore calls
   * schedulerProvider.get() to obtain the SchedulerProvider object itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider;

  public UnsavedChangesNotificationManager_Factory(Provider<AuthStore> authStoreProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider) {
    this.authStoreProvider = authStoreProvider;
    this.workManagerProvider = workManagerProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.mobileWebPagesCheckerProvider = mobileWebPagesCheckerProvider;
  }

  @Override
  public UnsavedChangesNotificationManager get() {
    // The values are resolved in constructor parameter order: auth store, work manager, settings
    // repository, scheduler provider, then pages checker. If any provider throws, construction
    // stops before the later providers are asked.
    return newInstance(authStoreProvider.get(), workManagerProvider.get(), notificationSettingsRepositoryProvider.get(), schedulerProvider.get(), mobileWebPagesCheckerProvider.get());
  }

  public static UnsavedChangesNotificationManager_Factory create(
      Provider<AuthStore> authStoreProvider, Provider<WorkManager> workManagerProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider) {
    return new UnsavedChangesNotificationManager_Factory(authStoreProvider, workManagerProvider, notificationSettingsRepositoryProvider, schedulerProvider, mobileWebPagesCheckerProvider);
  }

  /**
   * Builds the manager from values that are already resolved, skipping the providers.
   */
  public static UnsavedChangesNotificationManager newInstance(AuthStore authStore,
      WorkManager workManager, NotificationSettingsRepository notificationSettingsRepository,
      SchedulerProvider schedulerProvider, MobileWebPagesChecker mobileWebPagesChecker) {
    return new UnsavedChangesNotificationManager(authStore, workManager, notificationSettingsRepository, schedulerProvider, mobileWebPagesChecker);
  }
}
