package com.lorroza.android.tracker2.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted factory of {@link ProcessQueueWorker}; WorkManager supplies the Context and
 * WorkerParameters.
 */
@AssistedFactory
public interface ProcessQueueWorker_AssistedFactory extends WorkerAssistedFactory<ProcessQueueWorker> {
}
