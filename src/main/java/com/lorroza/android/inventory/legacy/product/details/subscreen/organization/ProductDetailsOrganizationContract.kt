package com.lorroza.android.inventory.legacy.product.details.subscreen.organization

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.products.model.ProductOrganization

interface ProductDetailsOrganizationContract {
    /**
     * The Presenter sets these properties, and the notify methods pass clicks on to the fragment's
     * host callback.
     */
    interface View : MvpView<Presenter> {
        var categoriesSummary: String?
        var isCategoriesEnabled: Boolean
        var categoriesDescription: String?
        var tagsSummary: String?

        fun notifyOfCategoriesClick()
        fun notifyOfTagsClick()
    }

    interface Presenter : MvpPresenter {
        /**
         * Notifies the Presenter that the categories section has been clicked.
         */
        fun onCategoriesClicked()

        /**
         * Notifies the Presenter that the tags section has been clicked.
         */
        fun onTagsClicked()

        /**
         * Called from the fragment's update when a newer organization arrives after the fragment
         * was created.
         */
        fun onOrganizationUpdated(organization: ProductOrganization)
    }
}
