/*
 * Dagger bindings that wire network profiling. NetworkProfiler gets a MetricRecorder, which is a
 * CompositeMetricRecorder wrapping a NetworkMetricTracker. That tracker is built from the
 * application, the operational event logger and a logger factory. None of the methods is scoped,
 * so each injection creates new instances along the whole chain.
 */
package com.lorroza.android.squarespaceapp.performance.module

import android.app.Application

import com.lorroza.android.profiler.network.tracker.NetworkMetricTracker
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.profiler.network.NetworkProfiler
import com.lorroza.mobile.profiler.network.metrics.CompositeMetricRecorder
import com.lorroza.mobile.profiler.network.metrics.MetricRecorder

import dagger.Module
import dagger.Provides

@Module
class PerformanceModule {

    @Provides
    fun providesNetworkProfiler(recorder: MetricRecorder): NetworkProfiler =
        NetworkProfiler(recorder)

    @Provides
    fun providesMetricRecorder(tracker: NetworkMetricTracker): MetricRecorder =
        CompositeMetricRecorder(tracker)

    @Provides
    fun providesNetworkMetricTracker(
        application: Application,
        opEventLogger: OpEventLogger,
        loggerFactory: Logger.Factory
    ): NetworkMetricTracker =
        NetworkMetricTracker(application, opEventLogger, loggerFactory)
}
