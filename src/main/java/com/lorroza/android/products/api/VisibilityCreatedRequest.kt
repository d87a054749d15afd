package com.lorroza.android.products.api

/**
 * Visibility of a product being added; unlike [VisibilityUpdateRequest] it carries no visibleOn date.
 */
data class VisibilityCreatedRequest(
    val state: State
)
