/*
 * Wires the legacy product details, variant details and share screens to their presenters through
 * their contract interfaces. It also derives the root screen's view and product from the injected
 * Fragment. Each @Binds method maps a presenter class onto its Presenter interface, so each
 * implementation must itself be injectable. Both companion providers cast the Fragment binding to
 * ProductDetailsRootFragment. The module therefore works only in a graph whose Fragment is that
 * class: with any other Fragment, requesting either value throws ClassCastException.
 */
package com.lorroza.android.inventory.di.module

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootContract
import com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootPresenter
import com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListContract
import com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListPresenter
import com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityContract
import com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityPresenter
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootContract
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootPresenter
import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareChooserContract
import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareChooserPresenter
import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareComposerContract
import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareComposerPresenter
import com.lorroza.android.products.model.Product

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
abstract class FragmentPresenterModule {

    /**
     * No instance of this module is needed: requesting ProductDetailsRootContract.Presenter
     * returns whatever Dagger builds for ProductDetailsRootPresenter.
     */
    @Binds
    abstract fun bindsProductDetailsRootPresenter(
        impl: ProductDetailsRootPresenter
    ): ProductDetailsRootContract.Presenter

    @Binds
    abstract fun bindsProductDetailsVariantPresenter(
        impl: ProductDetailsVariantListPresenter
    ): ProductDetailsVariantListContract.Presenter

    @Binds
    abstract fun bindsVariantDetailsRootPresenter(
        impl: VariantDetailsRootPresenter
    ): VariantDetailsRootContract.Presenter

    @Binds
    abstract fun bindsProductShareChoosePresenter(
        impl: ProductShareChooserPresenter
    ): ProductShareChooserContract.Presenter

    @Binds
    abstract fun bindsProductDetailsVisibilityPresenter(
        impl: ProductDetailsVisibilityPresenter
    ): ProductDetailsVisibilityContract.Presenter

    @Binds
    abstract fun bindsProductSharePresenter(
        impl: ProductShareComposerPresenter
    ): ProductShareComposerContract.Presenter

    @Module
    companion object {

        @Provides
        fun bindsProductDetailsRootContractView(frag: Fragment): ProductDetailsRootContract.View =
            frag as ProductDetailsRootFragment

        /**
         * The qualifier keeps this Product binding apart from any other Product in the graph; the
         * value is read from the fragment's product property when it is injected.
         */
        @Provides
        @Named("ProductDetailsRootFragment_product")
        fun productProductDetailsRootProduct(frag: Fragment): Product =
            (frag as ProductDetailsRootFragment).product
    }
}
