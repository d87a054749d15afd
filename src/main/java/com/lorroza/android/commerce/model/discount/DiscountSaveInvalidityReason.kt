/*
 * Lists the checks that can block saving a discount.
 */
package com.lorroza.android.commerce.model.discount

enum class DiscountSaveInvalidityReason {
    INVALID_NAME,
    INVALID_TRIGGER,
    INVALID_PROMOTION,
    INVALID_CRITERIA,
    INVALID_TOTAL_USES
}
