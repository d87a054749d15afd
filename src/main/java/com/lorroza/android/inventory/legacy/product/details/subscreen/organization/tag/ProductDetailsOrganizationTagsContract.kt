package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.inventory.legacy.product.TagToken

/**
 * This contract defines methods that the view and
 * presenter must conform and respond to.
 */
interface ProductDetailsOrganizationTagsContract {

    interface View : MvpView<Presenter> {

        /**
         * Each assignment replaces the whole suggestion list.
         */
        var suggestions: List<TagToken>

        var tags: List<TagToken>

        /**
         * Receives the full current tag list after a change, not just the token that changed.
         */
        fun notifyOfUpdate(tags: List<TagToken>)
    }

    interface Presenter : MvpPresenter {

        /**
         * As user is typing, this method is called with
         * the text he has partially typed into the tag
         * search/edit box.
         *
         * @param partiallyTyped Partially typed tag
         */
        fun onTagTypingInProgress(partiallyTyped: String)

        /** User has finished typing a tag in the edit text. */
        fun onTagTyped(tag: TagToken)

        /** A tag token was deleted. */
        fun onTagDeleted(tag: TagToken)

        /** Tag from the suggestions list was clicked. */
        fun onSuggestionClicked(suggestion: TagToken)
    }
}
