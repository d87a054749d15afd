/*
 * Wires the variant details screen into Dagger: the activity is bound as the contract's view,
 * VariantDetailsPresenter as its presenter, and the activity's variant and owning product are
 * exposed under named qualifiers for injection. Every provider downcasts the AppCompatActivity
 * from the graph, so a graph built for any other activity fails with ClassCastException.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.inventory.legacy.product.details.variant.VariantDetailsActivity
import com.lorroza.android.inventory.legacy.product.details.variant.VariantDetailsContract
import com.lorroza.android.inventory.legacy.product.details.variant.VariantDetailsPresenter
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class VariantDetailsActivityModule {

    @Binds
    abstract fun bindView(activity: VariantDetailsActivity): VariantDetailsContract.View

    @Binds
    abstract fun bindPresenter(presenter: VariantDetailsPresenter): VariantDetailsContract.Presenter

    companion object {

        @Provides
        fun provideVariantDetailsActivity(activity: AppCompatActivity): VariantDetailsActivity =
            activity as VariantDetailsActivity

        /**
         * Reads the property when the binding is requested, so it reflects the activity's value at
         * injection time.
         */
        @Provides
        @Named("VariantDetailsActivity_variant")
        fun provideVariant(activity: AppCompatActivity): ProductVariant {
            return (activity as VariantDetailsActivity).variant
        }

        @Provides
        @Named("VariantDetailsActivity_owning_product")
        fun provideOwningProduct(activity: AppCompatActivity): ProductWithVariants {
            return (activity as VariantDetailsActivity).owningProduct
        }
    }

}
