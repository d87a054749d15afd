/*
 * Builds FragmentRoute values for the product and collection screens. Each route pairs a screen
 * tag with a lambda that creates the fragment, so no fragment is made until navigate or replace
 * calls the provider. The router holds no state, so one injected instance can serve any number of
 * calls.
 */
package com.lorroza.android.commerce.ui.router

import com.lorroza.android.commerce.business.CollectionId
import com.lorroza.android.commerce.ui.fragments.EditOrganizationFragment
import com.lorroza.android.commerce.ui.fragments.EditTagsAndCategoriesFragment
import com.lorroza.android.commerce.ui.fragments.ProductDetailsFragment
import com.lorroza.android.commerce.ui.fragments.ProductDetailsVisibilityFragment
import com.lorroza.android.commerce.ui.fragments.ProductPage
import com.lorroza.android.commerce.ui.fragments.ProductTypeSelectionFragment
import com.lorroza.android.commerce.ui.fragments.ProductVariantsListFragment
import com.lorroza.android.commerce.ui.fragments.ProductsListFragment
import com.lorroza.android.commerce.viewmodel.OrganizationItemType
import com.lorroza.android.products.model.ProductId
import javax.inject.Inject

class FragmentRouter @Inject constructor() {

    /**
     * Wraps the id and name in a ProductPage before handing them to the list fragment.
     */
    fun startProductsListFragment(collectionId: String, collectionName: String) =
        FragmentRoute(ProductsListFragment.TAG) {
            ProductsListFragment.create(
                ProductPage(collectionId, collectionName)
            )
        }

    fun startProductTypeSelectionFragment(id: CollectionId) =
        FragmentRoute(ProductTypeSelectionFragment.TAG) {
            ProductTypeSelectionFragment.create(id)
        }

    fun startProductDetailsFragment(id: ProductId) =
        FragmentRoute(ProductDetailsFragment.TAG) {
            ProductDetailsFragment.create(id)
        }

    fun startProductVariantsListFragment(id: ProductId) =
        FragmentRoute(ProductVariantsListFragment.TAG) {
            ProductVariantsListFragment.create(id)
        }

    fun startEditOrganizationFragment(id: ProductId) =
        FragmentRoute(EditOrganizationFragment.TAG) {
            EditOrganizationFragment.create(id)
        }

    /**
     * Categories and tags use one fragment class and one tag and differ only in the
     * OrganizationItemType passed. A lookup or back-stack pop by that tag therefore matches
     * whichever of the two was opened.
     */
    fun startEditCategoriesFragment(id: ProductId) =
        FragmentRoute(EditTagsAndCategoriesFragment.TAG) {
            EditTagsAndCategoriesFragment.create(id, OrganizationItemType.CATEGORIES)
        }

    fun startEditTagsFragment(id: ProductId) =
        FragmentRoute(EditTagsAndCategoriesFragment.TAG) {
            EditTagsAndCategoriesFragment.create(id, OrganizationItemType.TAGS)
        }

    fun startProductVisibilityFragment(id: ProductId) =
        FragmentRoute(ProductDetailsVisibilityFragment.TAG) {
            ProductDetailsVisibilityFragment.create(id)
        }
}
