/*
 * Marks a Dagger assisted factory that Hilt's worker support uses to create UnsavedChangesWorker.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UnsavedChangesWorker_AssistedFactory extends WorkerAssistedFactory<UnsavedChangesWorker> {
}
