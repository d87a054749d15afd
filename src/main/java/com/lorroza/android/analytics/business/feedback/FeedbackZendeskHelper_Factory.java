/*
 * Builds FeedbackZendeskHelper objects for Dagger. Five Providers are stored when the factory is
 * constructed, and each get() call pulls one value from every Provider and passes them, in a fixed
 * order, to the helper's constructor through newInstance. The static create method is the usual
 * way to obtain the factory, while newInstance lets a caller that already holds the five
 * dependencies skip the Providers.
 */
package com.lorroza.android.analytics.business.feedback;

import com.lorroza.android.analytics.business.TestDeviceChecker;
import com.lorroza.android.analytics.business.ZendeskFactory;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no cached helper: every get() call constructs a fresh FeedbackZendeskHelper.
 */
public final class FeedbackZendeskHelper_Factory implements Factory<FeedbackZendeskHelper> {
  private final Provider<ZendeskFactory> zendeskFactoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<TestDeviceChecker> testDeviceCheckerProvider;

  public FeedbackZendeskHelper_Factory(Provider<ZendeskFactory> zendeskFactoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<TestDeviceChecker> testDeviceCheckerProvider) {
    this.zendeskFactoryProvider = zendeskFactoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.testDeviceCheckerProvider = testDeviceCheckerProvider;
  }

  @Override
  public FeedbackZendeskHelper get() {
    // Each Provider is queried on every call, so whether dependencies are shared across helpers is
    // decided by those Providers, not by this factory.
    return newInstance(zendeskFactoryProvider.get(), authStoreProvider.get(), generalDataStoreProvider.get(), userStoreProvider.get(), testDeviceCheckerProvider.get());
  }

  public static FeedbackZendeskHelper_Factory create(
      Provider<ZendeskFactory> zendeskFactoryProvider, Provider<AuthStore> authStoreProvider,
      Provider<GeneralDataStore> generalDataStoreProvider, Provider<UserStore> userStoreProvider,
      Provider<TestDeviceChecker> testDeviceCheckerProvider) {
    return new FeedbackZendeskHelper_Factory(zendeskFactoryProvider, authStoreProvider, generalDataStoreProvider, userStoreProvider, testDeviceCheckerProvider);
  }

  /**
   * Passes its arguments straight to the constructor, in the same order that get() reads the
   * Providers.
   */
  public static FeedbackZendeskHelper newInstance(ZendeskFactory zendeskFactory,
      AuthStore authStore, GeneralDataStore generalDataStore, UserStore userStore,
      TestDeviceChecker testDeviceChecker) {
    return new FeedbackZendeskHelper(zendeskFactory, authStore, generalDataStore, userStore, testDeviceChecker);
  }
}
