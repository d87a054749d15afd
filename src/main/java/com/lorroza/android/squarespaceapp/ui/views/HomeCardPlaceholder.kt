package com.lorroza.android.squarespaceapp.ui.views

import java.util.UUID

/**
 * Placeholder for a dashboard card that has yet to be loaded.
 * @param type Identifies which card this placeholder is standing in for.
 * @param refreshRequestId Optional identifier of the refresh request this placeholder belongs to.
 */
data class HomeCardPlaceholder(val type: HomeCardType, val refreshRequestId: UUID? = null)
