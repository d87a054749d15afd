/*
 * Attach profiling to an OkHttp builder: the recorder overload wraps the recorder in a
 * NetworkProfiler, and the profiler overload installs that profiler's event listener factory.
 */
package com.lorroza.mobile.profiler.network.ktx.okhttp

import com.lorroza.mobile.profiler.network.NetworkProfiler
import com.lorroza.mobile.profiler.network.metrics.MetricRecorder
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.profile(recorder: MetricRecorder): OkHttpClient.Builder {
  return profile(NetworkProfiler(recorder))
}

fun OkHttpClient.Builder.profile(profiler: NetworkProfiler): OkHttpClient.Builder {
  return eventListenerFactory(profiler.eventListenerFactory)
}
