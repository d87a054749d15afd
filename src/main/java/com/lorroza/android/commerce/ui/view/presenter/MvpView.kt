/*
 * Base view contract: the only duty is showing an error chosen by an integer message id.
 */
package com.lorroza.android.commerce.ui.view.presenter

interface MvpView {
    fun showErrorMessage(errorMessageId: Int)
}
