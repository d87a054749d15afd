/*
 * Declares the assisted factory that Hilt's worker factory uses to build AnalyticsUpdateWorker
 * instances.
 */
package com.lorroza.android.analytics.pull;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AnalyticsUpdateWorker_AssistedFactory extends WorkerAssistedFactory<AnalyticsUpdateWorker> {
}
