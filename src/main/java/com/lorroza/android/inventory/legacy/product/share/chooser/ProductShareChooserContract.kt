/*
 * Defines the contract between the share chooser screen and its presenter: the view receives
 * option models, shows messages and closes itself, while the presenter has only the generic start
 * and stop lifecycle.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView

private const val PACKAGE_NAME = "com.lorroza.android.inventory.legacy.product.share.chooser"

interface ProductShareChooserContract {

    object Keys {

        /**
         * Key for mapping to the ID of the product being shared.
         */
        const val PRODUCT_ID = "${PACKAGE_NAME}_productId"

    }

    interface View : MvpView<Presenter> {

        var shareOptions: List<ProductShareOptionViewModel>

        fun notify(text: String)

        fun close()

    }

    interface Presenter : MvpPresenter {

    }

}
