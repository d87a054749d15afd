/*
 * Builds ProcessQueueWorker instances by combining two runtime arguments, the app Context and
 * WorkerParameters, with a queue, a processor and an error handler pulled from providers. get()
 * resolves each provider at call time and hands everything to newInstance, which is the only place
 * the worker constructor is called.
 */
package com.lorroza.android.tracker2.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lorroza.android.tracker2.TrackerErrorHandler;
import com.lorroza.android.tracker2.TrackerEventProcessor;
import com.lorroza.android.tracker2.queue.TrackerQueueRepo;

import javax.inject.Provider;

public final class ProcessQueueWorker_Factory {
  /**
   * The three providers are stored, not resolved, so each get() asks them afresh; whether that
   * yields new or shared objects depends on how they are bound.
   */
  private final Provider<TrackerQueueRepo> queueProvider;

  private final Provider<TrackerEventProcessor> processorProvider;

  private final Provider<TrackerErrorHandler> errorHandlerProvider;

  public ProcessQueueWorker_Factory(Provider<TrackerQueueRepo> queueProvider,
      Provider<TrackerEventProcessor> processorProvider,
      Provider<TrackerErrorHandler> errorHandlerProvider) {
    this.queueProvider = queueProvider;
    this.processorProvider = processorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public ProcessQueueWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, queueProvider.get(), processorProvider.get(), errorHandlerProvider.get());
  }

  public static ProcessQueueWorker_Factory create(Provider<TrackerQueueRepo> queueProvider,
      Provider<TrackerEventProcessor> processorProvider,
      Provider<TrackerErrorHandler> errorHandlerProvider) {
    return new ProcessQueueWorker_Factory(queueProvider, processorProvider, errorHandlerProvider);
  }

  /**
   * Lets a caller that already has the resolved dependencies build a worker without going through
   * the providers.
   */
  public static ProcessQueueWorker newInstance(Context appContext, WorkerParameters params,
      TrackerQueueRepo queue, TrackerEventProcessor processor, TrackerErrorHandler errorHandler) {
    return new ProcessQueueWorker(appContext, params, queue, processor, errorHandler);
  }
}
