/*
 * Sealed visibility: hidden, visible, or scheduled to become visible at a DateTime; `when`
 * expressions over it can be exhaustive.
 */
package com.lorroza.android.products.model

import java.io.Serializable

import org.joda.time.DateTime

sealed class ProductVisibility: Serializable {
    object Hidden: ProductVisibility()
    object Visible: ProductVisibility()
    data class Scheduled(val visibleOn: DateTime): ProductVisibility()
}
