package com.lorroza.android.inventory.legacy.ui

import androidx.annotation.StringRes

/**
 * Base interface for views driven by a Presenter in MVP architecture.
 */
interface MvpView {

    /**
     * Indicate that something went wrong, display an error message to the user.
     * @param errorMessageId the resource Id of the message to display
     */
    fun showErrorMessage(@StringRes errorMessageId: Int)
}
