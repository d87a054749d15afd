/*
 * Maps each FeatureRefreshLimit value to a newly built FeatureRefreshPolicy. BI_HOURLY and DAILY
 * become time-based policies with a two-hour or one-day time to live. UNLIMITED becomes an
 * UnlimitedFeatureRefreshPolicy, which needs no context.
 */
package com.lorroza.android.features.refresh

import android.content.Context

import com.lorroza.android.features.refresh.timebased.TimeBasedFeatureRefreshPolicy
import com.lorroza.android.features.refresh.unlimited.UnlimitedFeatureRefreshPolicy

import java.util.concurrent.TimeUnit

/**
 * Convenience back-bridge between [FeatureRefreshLimit] and [FeatureRefreshPolicy].
 */
internal fun FeatureRefreshLimit.toPolicy(context: Context): FeatureRefreshPolicy = when (this) {
    FeatureRefreshLimit.BI_HOURLY -> buildBihourlyRefreshPolicy(context)
    FeatureRefreshLimit.DAILY -> buildDailyRefreshPolicy(context)
    FeatureRefreshLimit.UNLIMITED -> buildUnlimitedRefreshPolicy()
}

/**
 * Both time-based policies read the same preferences file and key. So after a refresh at time T,
 * switching from DAILY to BI_HOURLY allows the next refresh after T plus two hours.
 */
private fun buildBihourlyRefreshPolicy(context: Context): FeatureRefreshPolicy = TimeBasedFeatureRefreshPolicy.Builder()
    .withContext(context)
    .withTimeToLive(2, TimeUnit.HOURS)
    .build()

private fun buildDailyRefreshPolicy(context: Context): FeatureRefreshPolicy = TimeBasedFeatureRefreshPolicy.Builder()
    .withContext(context)
    .withTimeToLive(1, TimeUnit.DAYS)
    .build()

private fun buildUnlimitedRefreshPolicy(): FeatureRefreshPolicy = UnlimitedFeatureRefreshPolicy.Builder().build()
