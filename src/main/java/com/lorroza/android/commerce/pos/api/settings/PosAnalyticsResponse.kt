/*
 * Reports point-of-sale totals: the order count and the gross merchandising volume as a Money
 * amount.
 */
package com.lorroza.android.commerce.pos.api.settings

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class PosAnalyticsResponse(
        val totalOrderCount: Int,
        val totalGrossMerchandisingVolume: Money)
