/*
 * Carries one customer's name, last-order text and account flag as a list item, plus a no-argument
 * click callback.
 */
package com.lorroza.android.commerce.ui.viewmodel.crm

import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel

class CustomerViewModel(
    val customerFullName: String,
    val customerLastOrder: String,
    val customerHasAccount: Boolean,
    val onClick: () -> Unit
) : ListItemViewModel
