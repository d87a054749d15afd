/*
 * Exposes the share chooser fragment as its contract View and its productId as a qualified String,
 * and both providers cast the graph's Fragment to ProductShareChooserFragment.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareChooserContract
import com.lorroza.android.inventory.legacy.product.share.chooser.ui.ProductShareChooserFragment

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ProductShareChooserFragmentModule {
    @Provides
    fun providesProductShareChooserView(
        frag: Fragment
    ): ProductShareChooserContract.View {
        return frag as ProductShareChooserFragment
    }

    @Provides
    @Named("com.lorroza.android.inventory.legacy.product.share.chooser_productId")
    fun provideProductId(frag: Fragment): String {
        return (frag as ProductShareChooserFragment).productId
    }
}
