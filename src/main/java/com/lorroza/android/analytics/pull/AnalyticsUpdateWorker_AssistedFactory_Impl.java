/*
 * Implements the assisted factory by forwarding each create call to AnalyticsUpdateWorker_Factory.
 * The caller supplies the context and worker parameters, and the delegate supplies the injected
 * dependencies.
 */
package com.lorroza.android.analytics.pull;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AnalyticsUpdateWorker_AssistedFactory_Impl implements AnalyticsUpdateWorker_AssistedFactory {
  private final AnalyticsUpdateWorker_Factory delegateFactory;

  AnalyticsUpdateWorker_AssistedFactory_Impl(AnalyticsUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AnalyticsUpdateWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call builds a new worker, and the delegate resolves its providers at this moment rather
    // than when the factory was built.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<AnalyticsUpdateWorker_AssistedFactory> create(
      AnalyticsUpdateWorker_Factory delegateFactory) {
    // Wraps the single instance, so every get on the returned provider hands back that same
    // object.
    return InstanceFactory.create(new AnalyticsUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
