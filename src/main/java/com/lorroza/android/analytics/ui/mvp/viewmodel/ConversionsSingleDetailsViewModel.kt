/*
 * Conversion item details under one label, with an optional timestamp; the view model counts as
 * empty exactly when the item list is empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class ConversionsSingleDetailsViewModel(
        val label: String,
        val items: List<ConversionsSingleItemDetail>,
        val timestamp: String?
) : ViewModel {
    override fun isEmpty(): Boolean = items.isEmpty()
}
