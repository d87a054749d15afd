/*
 * Text field that turns typed text into TagToken tokens. defaultObject wraps the completion text
 * in a TagToken, and each token is drawn as an inflated view showing its text. When the keyboard's
 * Done action fires, the pending text is completed into a token and the field keeps focus.
 */
package com.lorroza.android.inventory.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.lorroza.android.inventory.databinding.ItemTagTokenBinding
import com.lorroza.android.inventory.legacy.product.TagToken
import com.tokenautocomplete.TokenCompleteTextView

class TagTokenCompleteTextView: TokenCompleteTextView<TagToken> {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    override fun getViewForObject(token: TagToken): View {
        // The view is inflated against the parent without being attached, so its layout params
        // come from the parent. The parent must be a ViewGroup for the cast.
        val binding = ItemTagTokenBinding.inflate(LayoutInflater.from(context), parent as ViewGroup, false)

        return binding.root.apply { binding.tagTokenText.text = token.text }
    }

    override fun defaultObject(completionText: String): TagToken {
        return TagToken(completionText)
    }

    /**
     * Returning false for any other action leaves it to the default editor handling.
     */
    override fun onEditorAction(view: TextView, action: Int, keyEvent: KeyEvent?): Boolean {
        if (action == EditorInfo.IME_ACTION_DONE) {
            performCompletion()
            requestFocus()
            return true
        }
        return false
    }
}
