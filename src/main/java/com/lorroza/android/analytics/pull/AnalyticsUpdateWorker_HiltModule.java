/*
 * Registers the worker's assisted factory in Hilt's string-keyed map of worker factories, so the
 * worker factory can find it by the worker's class name.
 */
package com.lorroza.android.analytics.pull;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface AnalyticsUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.lorroza.android.analytics.pull.AnalyticsUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      AnalyticsUpdateWorker_AssistedFactory factory);
}
