package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lorroza.android.inventory.databinding.LayoutItemTagTokenNewBinding
import com.lorroza.android.inventory.product.TokenRenderable
import com.tokenautocomplete.TokenCompleteTextView

/**
 * Wrapper class around the base [TokenCompleteTextView] library that renders each [TokenRenderable]
 * as a tag token view.
 *
 * If the view receives an IME_ACTION_DONE action from the keyboard, it performs a completion
 * over any leftover text and requests focus.
 */
class TokenRenderableTextView : TokenCompleteTextView<TokenRenderable> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getViewForObject(token: TokenRenderable): View {
        // The token view takes layout params from the parent but is not attached; the cast fails
        // if the view has no ViewGroup parent.
        val binding = LayoutItemTagTokenNewBinding.inflate(LayoutInflater.from(context), parent as ViewGroup, false).apply {
            tagTokenText.text = token.name
        }
        return binding.root
    }

    /**
     * Typed text that matches no suggestion becomes a new token with that text as its name.
     */
    override fun defaultObject(completionText: String): TokenRenderable = TokenRenderable(completionText)

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done turns leftover text into a token and keeps focus here; true marks the action
        // handled, other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            performCompletion()
            requestFocus()

            return true
        }

        return false
    }
}
