/*
 * View contract for inventory search: the presenter pushes the filtered, converted product rows
 * through showSearchedProducts.
 */
package com.lorroza.android.inventory.legacy.product.search

import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.ListItemViewModel
import com.lorroza.android.inventory.legacy.ui.MvpView

interface InventorySearchView : MvpView {
    fun showSearchedProducts(products: List<ListItemViewModel>)
}
