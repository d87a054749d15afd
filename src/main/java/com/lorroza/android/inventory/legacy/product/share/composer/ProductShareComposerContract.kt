/*
 * Defines the two sides of a screen that shows one product's images, lets the user pick one and
 * shares it, plus the keys used to inject the product id and share option name. The presenter
 * drives the view through progress, image list, message and close calls, and the view reports back
 * and continue requests to it.
 */
package com.lorroza.android.inventory.legacy.product.share.composer

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView

private const val PACKAGE_NAME = "com.lorroza.android.inventory.legacy.product.share.composer"

interface ProductShareComposerContract {

    interface View : MvpView<Presenter> {

        fun showProgress()

        fun hideProgress()

        fun setImages(images: List<ProductShareImageViewModel>)

        fun notify(message: String)

        fun close()
    }

    interface Presenter : MvpPresenter {

        fun onBackNavigationRequested()

        fun onContinueRequested()
    }

    object Keys {

        const val PRODUCT_ID = "${PACKAGE_NAME}_productId"
        /**
         * The value must be the name of a ProductShareOption constant, because the presenter
         * passes it to valueOf.
         */
        const val OPTION_NAME = "${PACKAGE_NAME}_optionName"
    }
}
