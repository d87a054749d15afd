/*
 * Binds the tags sub-screen from the graph's Fragment. The fragment is cast to
 * ProductDetailsOrganizationTagsFragment to serve as the contract View, the presenter class is
 * bound to the contract Presenter, and the fragment's current tags are exposed as a named list.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag.ProductDetailsOrganizationTagsContract
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag.ProductDetailsOrganizationTagsFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag.ProductDetailsOrganizationTagsPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
abstract class ProductDetailsOrganizationTagsFragmentModule {

    @Binds
    abstract fun bindPresenter(
        presenter: ProductDetailsOrganizationTagsPresenter
    ): ProductDetailsOrganizationTagsContract.Presenter

    companion object {
        @Provides
        fun bindsView(frag: Fragment): ProductDetailsOrganizationTagsContract.View {
            // Fails with ClassCastException if the graph's Fragment is of another type.
            return frag as ProductDetailsOrganizationTagsFragment
        }

        @Provides
        @Named("ProductDetailsOrganizationTagsFragment_tags")
        fun provideTagsFromProductDetailsOrgFragment(fragment: Fragment): List<String> {
            // The tags are read at provision time, and the qualifier keeps this list apart from
            // other List<String> bindings.
            return (fragment as ProductDetailsOrganizationTagsFragment).currentTags
        }
    }
}
