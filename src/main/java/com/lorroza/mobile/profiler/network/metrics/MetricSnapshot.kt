package com.lorroza.mobile.profiler.network.metrics

/**
 *  A metric snapshot represent a point in time for a performance metric.
 */
interface MetricSnapshot
