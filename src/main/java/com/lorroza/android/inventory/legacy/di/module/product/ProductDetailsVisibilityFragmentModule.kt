/*
 * A concrete module that provides the visibility fragment as its contract View and its current
 * visibility as a named ProductVisibility, both by casting the graph's Fragment.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityContract
import com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityFragment
import com.lorroza.android.products.model.ProductVisibility

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ProductDetailsVisibilityFragmentModule {

    @Provides
    fun providesProductDetailsVisibilityView(
        frag: Fragment
    ): ProductDetailsVisibilityContract.View {
        return frag as ProductDetailsVisibilityFragment
    }

    @Provides
    @Named("ProductDetailsVisibilityFragment_visibility")
    fun providesProductVisibilityViewArguments(frag: Fragment): ProductVisibility {
        // Reads the visibility at provision time, and a non-matching Fragment throws
        // ClassCastException.
        return (frag as ProductDetailsVisibilityFragment).currentVisibility
    }

}
