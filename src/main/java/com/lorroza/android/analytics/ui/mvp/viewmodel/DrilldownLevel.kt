/*
 * Drill-down stages from world to region, with a loading stage placed before country and before
 * region.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

enum class DrilldownLevel {
    WORLD,
    LOADING_COUNTRY,
    COUNTRY,
    LOADING_REGION,
    REGION
}
