package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.inventory.legacy.product.TagToken

/**
 * Contract between the categories editor and its presenter; categories and suggestions travel as
 * TagToken values.
 */
interface ProductDetailsOrganizationCategoriesContract {

  interface View : MvpView<Presenter> {
    /**
     * Lets the presenter set and read back the categories and suggestions the view currently holds.
     */
    var categories: List<TagToken>

    var suggestions: List<TagToken>

    /**
     * Display a loading indicator.
     */
    fun showLoading()

    /**
     * Hide the loading indicator
     */
    fun hideLoading()

    /**
     * Notify that the categories have been updated.
     */
    fun notifyOfUpdate(categories: List<TagToken>)
  }

  interface Presenter : MvpPresenter {
    /**
     * User deleted a category.
     */
    fun onCategoryDeleted(category: TagToken)

    /**
     * User typed a category in the EditText.
     */
    fun onCategoryTyped(category: TagToken)

    /**
     * User is typing a category.
     */
    fun onCategoryTypingInProgress(partiallyTyped: String)

    /**
     * User chose one of the suggested categories.
     */
    fun onSuggestionClicked(suggestion: TagToken)
  }
}
