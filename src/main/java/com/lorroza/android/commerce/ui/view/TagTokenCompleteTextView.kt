/*
 * A token text field for TagToken values, built on TokenCompleteTextView. Text the user types
 * becomes a TagToken directly, and each token is drawn as an inflated chip layout showing its
 * text. The keyboard's Done action commits the pending text as a token.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lorroza.android.commerce.databinding.ItemTagTokenBinding
import com.lorroza.android.commerce.model.crm.TagToken
import com.tokenautocomplete.TokenCompleteTextView

class TagTokenCompleteTextView : TokenCompleteTextView<TagToken> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The token is built straight from the entered text, with no lookup or validation.
     */
    override fun defaultObject(completionText: String): TagToken {
        return TagToken(completionText)
    }

    override fun getViewForObject(token: TagToken): View {
        // The parent is passed only so the chip gets matching layout params; attachToRoot is
        // false, so it is not added to the parent. The cast assumes the parent is a ViewGroup.
        return ItemTagTokenBinding.inflate(LayoutInflater.from(context), parent as ViewGroup, false).apply {
            tagTokenText.text = token.text
        }.root
    }

    override fun onEditorAction(view: TextView, action: Int, keyEvent: KeyEvent?): Boolean {
        // Done commits the pending text and keeps focus in the field. Returning true consumes the
        // action, while any other action returns false and falls through to default handling.
        return if (action == EditorInfo.IME_ACTION_DONE) {
            performCompletion()
            requestFocus()
            true
        } else {
            false
        }
    }
}
