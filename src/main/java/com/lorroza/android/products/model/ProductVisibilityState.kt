/*
 * Plain enum of the three visibility states, carrying no scheduled date.
 */
package com.lorroza.android.products.model

enum class ProductVisibilityState {
    VISIBLE, SCHEDULED, HIDDEN
}
