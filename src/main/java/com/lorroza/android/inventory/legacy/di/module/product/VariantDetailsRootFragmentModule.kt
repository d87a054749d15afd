/*
 * Provides the variant details root fragment as its contract view, along with its variant and
 * owning product, by downcasting the Fragment supplied to the graph; any other fragment type
 * throws ClassCastException.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.fragment.app.Fragment
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootContract
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootFragment
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class VariantDetailsRootFragmentModule {

    @Provides
    fun providesVariantDetailsRootView(frag: Fragment): VariantDetailsRootContract.View =
        frag as VariantDetailsRootFragment

    /**
     * The qualifier names carry the fragment's prefix so they stay distinct from the activity
     * module's variant and owning product bindings.
     */
    @Provides
    @Named("VariantDetailsRootFragment_variant")
    fun provideVariant(frag: Fragment): ProductVariant =
        (frag as VariantDetailsRootFragment).variant

    @Provides
    @Named("VariantDetailsRootFragment_owning_product")
    fun provideOwningProduct(frag: Fragment): ProductWithVariants =
        (frag as VariantDetailsRootFragment).owningProduct
}
