/*
 * Factory that builds a FeedbackZendeskHelper from an Android Context and a ZendeskFactory. Each
 * dependency is read from its Provider on every get call. Nothing is cached, so each get yields a
 * new helper.
 */
package com.lorroza.android.commerce.business.feedback;

import android.content.Context;

import com.lorroza.android.commerce.business.ZendeskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackZendeskHelper_Factory implements Factory<FeedbackZendeskHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ZendeskFactory> zendeskFactoryProvider;

  public FeedbackZendeskHelper_Factory(Provider<Context> contextProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider) {
    this.contextProvider = contextProvider;
    this.zendeskFactoryProvider = zendeskFactoryProvider;
  }

  @Override
  public FeedbackZendeskHelper get() {
    // The Context is read before the ZendeskFactory, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), zendeskFactoryProvider.get());
  }

  /**
   * create only wraps the Providers; nothing is resolved until get runs.
   */
  public static FeedbackZendeskHelper_Factory create(Provider<Context> contextProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider) {
    return new FeedbackZendeskHelper_Factory(contextProvider, zendeskFactoryProvider);
  }

  public static FeedbackZendeskHelper newInstance(Context context,
      ZendeskFactory zendeskFactory) {
    return new FeedbackZendeskHelper(context, zendeskFactory);
  }
}
