/*
 * Turns a ProductUpdateException into a displayable title and message for a failed save. The
 * exception's error type selects a pair of string resource ids, and both ids are resolved through
 * the StringResolver only after the pair is chosen. Error types without a dedicated case get the
 * generic fallback text. A separate method returns that same fallback without needing an
 * exception.
 */
package com.lorroza.android.inventory.legacy.product.details.ui.formatting

import com.lorroza.android.inventory.R
import com.lorroza.android.products.api.exception.ProductUpdateErrorType
import com.lorroza.android.products.api.exception.ProductUpdateException
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject

/**
 * Responsible for returning a [ProductDetailsDisplayableSaveError] for a given
 * [error][ProductUpdateException].
 */
class ProductDetailsSaveErrorFormatter @Inject constructor(
        private val stringResolver: StringResolver
) {

    fun displayableErrorForUpdateException(exception: ProductUpdateException): ProductDetailsDisplayableSaveError {
        // Destructuring the Pair keeps each case's ids together, and order matters: the first id
        // is always the title and the second is always the message.
        val (titleResId, messageResId) = when (exception.errorType) {
            ProductUpdateErrorType.NEGATIVE_STOCK_LEVEL ->
                Pair(
                        R.string.product_details_save_failure_negative_stock_title,
                        R.string.product_details_save_failure_negative_stock_message
                )
            ProductUpdateErrorType.PRODUCT_NOT_FOUND ->
                Pair(
                        R.string.product_details_save_failure_product_not_found_title,
                        R.string.product_details_save_failure_product_not_found_message
                )
            ProductUpdateErrorType.INVALID_SKU_FOR_PRODUCT_TYPE ->
                Pair(
                        R.string.product_details_save_failure_duplicate_sku_title,
                        R.string.product_details_save_failure_duplicate_sku_message
                )
            else -> {
                // The when is used as an expression, and this else makes it exhaustive by catching
                // every ProductUpdateErrorType not listed above.
                Pair(
                        R.string.product_details_save_failure_fallback_title,
                        R.string.product_details_save_failure_fallback_message
                )
            }
        }

        return ProductDetailsDisplayableSaveError(errorTitle = stringResolver.getString(titleResId),
                errorMessage = stringResolver.getString(messageResId))
    }

    /**
     * Returns the same text as the else branch, for callers that have no exception to classify.
     */
    fun displayableErrorForUpdateExceptionFallback(): ProductDetailsDisplayableSaveError {
        return ProductDetailsDisplayableSaveError(
                errorTitle = stringResolver.getString(R.string.product_details_save_failure_fallback_title),
                errorMessage = stringResolver.getString(R.string.product_details_save_failure_fallback_message))
    }
}
