package com.lorroza.android.commerce.business.discount

import com.lorroza.android.commerce.external.api.discount.DiscountStatusFilter
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import javax.inject.Inject

/**
 * Maps the app's discount visibility state to the status filter used by the API.
 */
internal class DiscountStateMapper @Inject constructor() {

    /**
     * The when has no else branch, so every visibility state must be listed here; INACTIVE is sent
     * to the API as EXPIRED.
     */
    fun mapToStatus(visibilityState: DiscountVisibilityState) = when (visibilityState) {
        DiscountVisibilityState.ACTIVE -> DiscountStatusFilter.ACTIVE
        DiscountVisibilityState.SCHEDULED -> DiscountStatusFilter.SCHEDULED
        DiscountVisibilityState.INACTIVE -> DiscountStatusFilter.EXPIRED
    }
}
