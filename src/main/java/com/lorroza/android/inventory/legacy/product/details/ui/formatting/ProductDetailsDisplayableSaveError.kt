package com.lorroza.android.inventory.legacy.product.details.ui.formatting

/**
 * Class representing the errors for display: the error type
 * transformed into strings appropriate for display in the UI.
 */
data class ProductDetailsDisplayableSaveError(
        val errorTitle: String,
        val errorMessage: String
)
