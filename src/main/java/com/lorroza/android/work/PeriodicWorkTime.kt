/*
 * The interval is read in the paired unit, e.g. 15 with MINUTES.
 */
package com.lorroza.android.work

import java.util.concurrent.TimeUnit

data class PeriodicWorkTime constructor(val repeatInterval: Long, val timeUnit: TimeUnit)
