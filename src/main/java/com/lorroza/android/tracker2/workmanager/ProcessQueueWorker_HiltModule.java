package com.lorroza.android.tracker2.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the worker's assisted factory into the map HiltWorkerFactory reads, keyed by the worker's
 * class name.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ProcessQueueWorker.class)
public interface ProcessQueueWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.lorroza.android.tracker2.workmanager.ProcessQueueWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ProcessQueueWorker_AssistedFactory factory);
}
