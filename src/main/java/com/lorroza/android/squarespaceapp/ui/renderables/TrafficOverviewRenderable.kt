/*
 * Groups traffic metrics for visitors, visits and pages into one renderable overview item.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.renderables.Renderable

data class TrafficOverviewRenderable(
        val visitorsMetrics: TrafficMetrics,
        val visitsMetrics: TrafficMetrics,
        val pagesMetrics: TrafficMetrics
): Renderable
