/*
 * Adds to the error-showing base view the calls for listing selected and all tag tokens, showing
 * and dismissing progress, and reporting a tag update by message id.
 */
package com.lorroza.android.commerce.ui.view.presenter.crm

import com.lorroza.android.commerce.model.crm.TagToken
import com.lorroza.android.commerce.ui.view.presenter.MvpView

interface CustomerTagsView: MvpView{

    fun showTags(selectedTokens: List<TagToken>, allTokens: List<TagToken>)

    fun showProgress()

    fun dismissProgress()

    fun showTagsUpdate(messageId: Int)
}
