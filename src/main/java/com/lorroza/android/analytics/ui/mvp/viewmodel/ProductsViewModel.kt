/*
 * Holds the product entries, each with its id, name, description, optional image URL and selection
 * flag.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class ProductsViewModel(val viewModels: List<ProductViewModel>) : ViewModel {

    /**
     * Reports empty only when the list has no entries, whatever is selected.
     */
    override fun isEmpty(): Boolean = viewModels.isEmpty()

    data class ProductViewModel(
            val productId: String,
            val productName: String,
            val productDescription: CharSequence,
            val productImageUrl: String?,
            val isSelected: Boolean
    )
}
