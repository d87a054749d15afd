/*
 * Binds the categories sub-screen from the Fragment in the graph. The fragment is cast to
 * ProductDetailsOrganizationCategoriesFragment to act as the contract View, the presenter class is
 * bound to the contract Presenter, and the fragment's current categories are exposed as a named
 * list.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category.ProductDetailsOrganizationCategoriesContract
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category.ProductDetailsOrganizationCategoriesFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category.ProductDetailsOrganizationCategoriesPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
abstract class ProductDetailsOrganizationCategoriesFragmentModule {

    @Binds
    abstract fun bindPresenter(
        presenter: ProductDetailsOrganizationCategoriesPresenter
    ): ProductDetailsOrganizationCategoriesContract.Presenter

    companion object {
        @Provides
        fun bindsView(frag: Fragment): ProductDetailsOrganizationCategoriesContract.View {
            // Fails with ClassCastException if the graph's Fragment is of another type.
            return frag as ProductDetailsOrganizationCategoriesFragment
        }

        @Provides
        @Named("ProductDetailsOrganizationCategoriesFragment_categories")
        fun provideCategories(fragment: Fragment): List<String> {
            // The list is read each time this is provided, so the injected presenter gets what the
            // fragment holds at that moment.
            return (fragment as ProductDetailsOrganizationCategoriesFragment).currentCategories
        }
    }
}
