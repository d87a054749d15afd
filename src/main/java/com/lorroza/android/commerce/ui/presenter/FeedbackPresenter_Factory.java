/*
 * Dagger factory that builds FeedbackPresenter instances from six injected providers. The
 * constructor and create() only store the providers, and no dependency is resolved until get()
 * runs. get() pulls one value from each provider in constructor order and hands them to
 * newInstance(), which is the single place that calls the presenter constructor. A change to that
 * constructor's parameter list must therefore be mirrored in newInstance(), in get() and in the
 * fields. Whether repeated get() calls share dependencies depends on each provider's own scoping.
 */
package com.lorroza.android.commerce.ui.presenter;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.AccountFetcher;
import com.lorroza.android.commerce.business.feedback.FeedbackZendeskHelper;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Providers are held rather than values so that resolution waits until get(). Each field feeds
   * the matching constructor argument by position.
   */
  private final Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider;

  private final Provider<FeedbackZendeskHelper> feedbackEmailSenderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AccountFetcher> accountFetcherProvider;

  private final Provider<AuthStore> authStoreProvider;

  public FeedbackPresenter_Factory(
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider,
      Provider<FeedbackZendeskHelper> feedbackEmailSenderProvider,
      Provider<Router> routerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccountFetcher> accountFetcherProvider,
      Provider<AuthStore> authStoreProvider) {
    this.applicationPermissionErrorBridgeProvider = applicationPermissionErrorBridgeProvider;
    this.feedbackEmailSenderProvider = feedbackEmailSenderProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.accountFetcherProvider = accountFetcherProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(
        applicationPermissionErrorBridgeProvider.get(),
        feedbackEmailSenderProvider.get(),
        routerProvider.get(),
        schedulerProvider.get(),
        accountFetcherProvider.get(),
        authStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor that resolves nothing.
   */
  public static FeedbackPresenter_Factory create(
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider,
      Provider<FeedbackZendeskHelper> feedbackEmailSenderProvider,
      Provider<Router> routerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccountFetcher> accountFetcherProvider,
      Provider<AuthStore> authStoreProvider) {
    return new FeedbackPresenter_Factory(applicationPermissionErrorBridgeProvider, feedbackEmailSenderProvider, routerProvider, schedulerProvider, accountFetcherProvider, authStoreProvider);
  }

  /**
   * Skips the providers, so a caller holding concrete dependencies can build a presenter directly.
   */
  public static FeedbackPresenter newInstance(
      ApplicationPermissionErrorBridge applicationPermissionErrorBridge,
      FeedbackZendeskHelper feedbackEmailSender,
      Router router,
      SchedulerProvider schedulerProvider,
      AccountFetcher accountFetcher,
      AuthStore authStore) {
    return new FeedbackPresenter(applicationPermissionErrorBridge, feedbackEmailSender, router, schedulerProvider, accountFetcher, authStore);
  }
}
