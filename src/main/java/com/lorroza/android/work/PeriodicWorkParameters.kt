/*
 * Pairs a periodic repeat time with a WorkManager network type.
 */
package com.lorroza.android.work

import androidx.work.NetworkType

data class PeriodicWorkParameters constructor(val time: PeriodicWorkTime, val networkType: NetworkType)
