/*
 * Implements the UnsavedChangesWorker assisted factory. It forwards the runtime Context and
 * WorkerParameters to an UnsavedChangesWorker_Factory, which adds the injected dependencies.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UnsavedChangesWorker_AssistedFactory_Impl implements UnsavedChangesWorker_AssistedFactory {
  private final UnsavedChangesWorker_Factory delegateFactory;

  UnsavedChangesWorker_AssistedFactory_Impl(UnsavedChangesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnsavedChangesWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<UnsavedChangesWorker_AssistedFactory> create(
      UnsavedChangesWorker_Factory delegateFactory) {
    // Wraps one shared instance in a Provider, so every lookup returns the same assisted factory
    // object.
    return InstanceFactory.create(new UnsavedChangesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
