/*
 * Describes one discount as a list item: display strings, use count and trigger as text, an
 * overall isValid flag and five separate problem flags.
 */
package com.lorroza.android.commerce.ui.viewmodel.discount

import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel

/**
 * As a data class, equals and hashCode compare all twelve constructor values.
 */
data class DiscountViewModel(
    val id: String,
    val name: String,
    val description: String,
    val validity: String,
    val isValid: Boolean,
    val isMissingShippingOptions: Boolean,
    val isMissingProduct: Boolean,
    val isMissingCategories: Boolean,
    val isAutoTriggeredDiscountInvalid: Boolean,
    val isLimitedDiscountInvalid: Boolean,
    val numberOfUses: String,
    val trigger: String
) : ListItemViewModel
