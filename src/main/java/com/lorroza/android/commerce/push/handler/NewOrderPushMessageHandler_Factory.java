/*
 * Dagger factory for NewOrderPushMessageHandler. It holds one Provider per constructor argument,
 * and on each get() it pulls a value from every provider and calls the constructor through
 * newInstance. It does no caching, so each get() returns a new handler, and any singleton scoping
 * has to be applied by whatever wraps this factory. create wraps the four providers into a
 * factory, and newInstance builds a handler straight from ready values.
 */
package com.lorroza.android.commerce.push.handler;

import android.app.NotificationManager;
import android.content.Context;

import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.push.RequestCodeCounter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOrderPushMessageHandler_Factory implements Factory<NewOrderPushMessageHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<RequestCodeCounter> requestCodeCounterProvider;

  public NewOrderPushMessageHandler_Factory(Provider<Context> contextProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RequestCodeCounter> requestCodeCounterProvider) {
    this.contextProvider = contextProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.requestCodeCounterProvider = requestCodeCounterProvider;
  }

  @Override
  public NewOrderPushMessageHandler get() {
    // Providers are read in the handler's constructor-parameter order. If that constructor's
    // parameters are reordered, this call and newInstance must follow.
    return newInstance(contextProvider.get(), preferenceAccessorProvider.get(), notificationManagerProvider.get(), requestCodeCounterProvider.get());
  }

  public static NewOrderPushMessageHandler_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RequestCodeCounter> requestCodeCounterProvider) {
    return new NewOrderPushMessageHandler_Factory(contextProvider, preferenceAccessorProvider, notificationManagerProvider, requestCodeCounterProvider);
  }

  /**
   * Skips the providers, for callers that already hold all four dependencies.
   */
  public static NewOrderPushMessageHandler newInstance(Context context,
      PreferenceAccessor preferenceAccessor, NotificationManager notificationManager,
      RequestCodeCounter requestCodeCounter) {
    return new NewOrderPushMessageHandler(context, preferenceAccessor, notificationManager, requestCodeCounter);
  }
}
