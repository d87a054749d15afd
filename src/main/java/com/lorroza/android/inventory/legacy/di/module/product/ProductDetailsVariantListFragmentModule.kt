/*
 * A concrete module with no @Binds. It provides the variant list fragment as its contract View and
 * its product as a named ProductWithVariants, both by casting the graph's Fragment.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListContract
import com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListFragment
import com.lorroza.android.products.model.ProductWithVariants

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ProductDetailsVariantListFragmentModule {
    @Provides
    fun bindsProductDetailsVariantListView(
        frag: Fragment
    ): ProductDetailsVariantListContract.View {
        return frag as ProductDetailsVariantListFragment
    }

    @Provides
    @Named("ProductDetailsVariantListFragment_product")
    fun provideProductDetailsVariantListArguments(frag: Fragment): ProductWithVariants {
        // Reads the fragment's product when provided, and a non-matching Fragment throws
        // ClassCastException.
        return (frag as ProductDetailsVariantListFragment).product
    }

}
