/*
 * Registers the UnsavedChangesWorker assisted factory in Dagger's worker-factory map. Its string
 * key equals the worker's fully qualified class name and must stay in sync with that class.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UnsavedChangesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.lorroza.android.squarespaceapp.notifications.unsavedchanges.UnsavedChangesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UnsavedChangesWorker_AssistedFactory factory);
}
