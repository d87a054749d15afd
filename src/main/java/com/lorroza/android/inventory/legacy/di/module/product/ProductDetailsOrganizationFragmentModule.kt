/*
 * The graph supplies a plain Fragment, and both providers cast it to
 * ProductDetailsOrganizationFragment. One provider exposes the fragment as the contract View and
 * the other reads its organization, while the presenter implementation is bound to the contract.
 * The qualifier string must match the one used at the injection site.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.ProductDetailsOrganizationContract
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.ProductDetailsOrganizationFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.ProductDetailsOrganizationPresenter
import com.lorroza.android.products.model.ProductOrganization

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Dagger [Module] for [ProductDetailsOrganizationFragment],
 * namely the View, Presenter and organization to be available to use within the Fragment
 */
@Module
abstract class ProductDetailsOrganizationFragmentModule {

    @Binds
    abstract fun bindPresenter(
        presenter: ProductDetailsOrganizationPresenter
    ): ProductDetailsOrganizationContract.Presenter

    companion object {
        @Provides
        fun bindView(fragment: Fragment): ProductDetailsOrganizationContract.View {
            // A different Fragment in the graph makes this cast throw ClassCastException.
            return fragment as ProductDetailsOrganizationFragment
        }

        @Provides
        @Named("ProductDetailsOrganizationFragment_organization")
        fun provideOrganization(fragment: Fragment): ProductOrganization {
            // The organization is read from the fragment each time this dependency is provided,
            // because the provider has no scope.
            return (fragment as ProductDetailsOrganizationFragment).organization
        }
    }
}
