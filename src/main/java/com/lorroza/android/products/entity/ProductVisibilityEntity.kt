/*
 * Models product visibility as hidden, visible, or scheduled for a given date and time.
 */
package com.lorroza.android.products.entity

import org.joda.time.DateTime

sealed class ProductVisibilityEntity {
    object Hidden : ProductVisibilityEntity()
    object Visible : ProductVisibilityEntity()
    data class Scheduled(val visibleOn: DateTime) : ProductVisibilityEntity()
}
