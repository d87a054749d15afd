/*
 * Builds app feedback presenters for Dagger from three providers: params, router and a feedback
 * helper. get() reads each provider once, in that order, and forwards the values to newInstance,
 * which calls the presenter constructor. create and the constructor only store the providers.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.feedback.FeedbackZendeskHelper;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeedbackPresenter_Factory implements Factory<AppFeedbackPresenter> {
  private final Provider<Params> paramsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FeedbackZendeskHelper> feedbackHelperProvider;

  public AppFeedbackPresenter_Factory(Provider<Params> paramsProvider,
      Provider<Router> routerProvider, Provider<FeedbackZendeskHelper> feedbackHelperProvider) {
    this.paramsProvider = paramsProvider;
    this.routerProvider = routerProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
  }

  @Override
  public AppFeedbackPresenter get() {
    // Each call yields a new presenter. A provider that throws fails this call before any
    // presenter is created, because Java evaluates all three arguments before newInstance runs.
    return newInstance(paramsProvider.get(), routerProvider.get(), feedbackHelperProvider.get());
  }

  public static AppFeedbackPresenter_Factory create(Provider<Params> paramsProvider,
      Provider<Router> routerProvider, Provider<FeedbackZendeskHelper> feedbackHelperProvider) {
    return new AppFeedbackPresenter_Factory(paramsProvider, routerProvider, feedbackHelperProvider);
  }

  public static AppFeedbackPresenter newInstance(Params params, Router router,
      FeedbackZendeskHelper feedbackHelper) {
    return new AppFeedbackPresenter(params, router, feedbackHelper);
  }
}
