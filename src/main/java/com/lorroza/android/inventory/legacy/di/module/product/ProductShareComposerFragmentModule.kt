/*
 * Exposes the share composer fragment as its contract View and its productId and optionName as
 * Strings, with each provider casting the graph's Fragment to ProductShareComposerFragment.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareComposerContract
import com.lorroza.android.inventory.legacy.product.share.composer.ui.ProductShareComposerFragment

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ProductShareComposerFragmentModule {
    @Provides
    fun bindsProductShareComposerView(
        frag: Fragment
    ): ProductShareComposerContract.View {
        return frag as ProductShareComposerFragment
    }

    @Provides
    @Named("com.lorroza.android.inventory.legacy.product.share.composer_productId")
    fun provideProductId(fragment: Fragment): String {
        return (fragment as ProductShareComposerFragment).productId
    }

    @Provides
    @Named("com.lorroza.android.inventory.legacy.product.share.composer_optionName")
    fun provideOptionName(fragment: Fragment): String {
        return (fragment as ProductShareComposerFragment).optionName
    }
}
