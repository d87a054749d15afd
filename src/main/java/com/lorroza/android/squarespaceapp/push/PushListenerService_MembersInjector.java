/*
 * Fills the injected fields of a PushListenerService from seven Dagger providers. The providers
 * are captured once, by the constructor or create, and injectMembers then asks each for a value
 * and hands it to the matching static setter, one field per setter. The setters assign the
 * service's fields directly, so those fields must be visible inside this package. Any setter can
 * also be called alone to set a single field.
 */
package com.lorroza.android.squarespaceapp.push;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.push.DeviceIdTokenHolder;
import com.lorroza.android.squarespaceapp.marketing.IterableManager;
import com.lorroza.android.squarespaceapp.repository.FirebaseTokenRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushListenerService_MembersInjector implements MembersInjector<PushListenerService> {
  /**
   * One provider per service field; whether get() yields a fresh object or a shared one depends on
   * how that binding is scoped.
   */
  private final Provider<PushMessageRouter> pushMessageRouterProvider;

  private final Provider<FirebaseTokenRepository> repositoryProvider;

  private final Provider<OpEventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<IterableManager> iterableManagerProvider;

  private final Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider;

  /**
   * Only keeps the providers without calling them, so nothing is created until injectMembers runs.
   */
  public PushListenerService_MembersInjector(Provider<PushMessageRouter> pushMessageRouterProvider,
      Provider<FirebaseTokenRepository> repositoryProvider,
      Provider<OpEventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<IterableManager> iterableManagerProvider,
      Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider) {
    this.pushMessageRouterProvider = pushMessageRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.iterableManagerProvider = iterableManagerProvider;
    this.deviceIdTokenHolderProvider = deviceIdTokenHolderProvider;
  }

  /**
   * Same as calling the constructor; the argument order must match it.
   */
  public static MembersInjector<PushListenerService> create(
      Provider<PushMessageRouter> pushMessageRouterProvider,
      Provider<FirebaseTokenRepository> repositoryProvider,
      Provider<OpEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<IterableManager> iterableManagerProvider,
      Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider) {
    return new PushListenerService_MembersInjector(pushMessageRouterProvider, repositoryProvider, eventLoggerProvider, schedulerProvider, applicationInfoProvider, iterableManagerProvider, deviceIdTokenHolderProvider);
  }

  @Override
  public void injectMembers(PushListenerService instance) {
    injectPushMessageRouter(instance, pushMessageRouterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
    injectIterableManager(instance, iterableManagerProvider.get());
    injectDeviceIdTokenHolder(instance, deviceIdTokenHolderProvider.get());
  }

  /**
   * The annotation names the service field this setter writes; the assignment replaces any earlier
   * value without checks.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.push.PushListenerService.pushMessageRouter")
  public static void injectPushMessageRouter(PushListenerService instance,
      PushMessageRouter pushMessageRouter) {
    instance.pushMessageRouter = pushMessageRouter;
  }

  /**
   * Like the other setters, this writes the field with no null check, so a null from the provider
   * is stored as is.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.push.PushListenerService.repository")
  public static void injectRepository(PushListenerService instance,
      FirebaseTokenRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.push.PushListenerService.eventLogger")
  public static void injectEventLogger(PushListenerService instance, OpEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.push.PushListenerService.schedulerProvider")
  public static void injectSchedulerProvider(PushListenerService instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.push.PushListenerService.applicationInfo")
  public static void injectApplicationInfo(PushListenerService instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.push.PushListenerService.iterableManager")
  public static void injectIterableManager(PushListenerService instance,
      IterableManager iterableManager) {
    instance.iterableManager = iterableManager;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.push.PushListenerService.deviceIdTokenHolder")
  public static void injectDeviceIdTokenHolder(PushListenerService instance,
      DeviceIdTokenHolder deviceIdTokenHolder) {
    instance.deviceIdTokenHolder = deviceIdTokenHolder;
  }
}
