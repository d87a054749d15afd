/*
 * Adapts ProcessQueueWorker_Factory to the ProcessQueueWorker_AssistedFactory interface. Callers
 * pass only a Context and WorkerParameters, and the wrapped factory fills in the worker's other
 * dependencies.
 */
package com.lorroza.android.tracker2.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProcessQueueWorker_AssistedFactory_Impl implements ProcessQueueWorker_AssistedFactory {
  private final ProcessQueueWorker_Factory delegateFactory;

  ProcessQueueWorker_AssistedFactory_Impl(ProcessQueueWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProcessQueueWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<ProcessQueueWorker_AssistedFactory> create(
      ProcessQueueWorker_Factory delegateFactory) {
    // InstanceFactory holds this one wrapper, so every get() on the returned provider yields the
    // same object.
    return InstanceFactory.create(new ProcessQueueWorker_AssistedFactory_Impl(delegateFactory));
  }
}
