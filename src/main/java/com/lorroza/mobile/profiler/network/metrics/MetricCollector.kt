/*
 * Defines a source that recorders call to get a metric snapshot on demand.
 */
package com.lorroza.mobile.profiler.network.metrics

interface MetricCollector<T : MetricSnapshot> {
  fun collect(): T
}
