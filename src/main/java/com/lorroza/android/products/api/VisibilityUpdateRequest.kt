/*
 * Request body that pairs a visibility state with an optional visibleOn string.
 */
package com.lorroza.android.products.api

data class VisibilityUpdateRequest(
    val state: State,
    val visibleOn: String?
)
