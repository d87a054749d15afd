/*
 * Lets the user build a list of TokenRenderable tokens in a TokenCompleteTextView. Each token is
 * drawn from an inflated item layout that shows its name, free text typed by the user becomes a
 * token through defaultObject, and the keyboard's Done action completes the pending text.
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
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.TokenRenderable
import com.tokenautocomplete.TokenCompleteTextView

/**
 * This class allows the user to enter and select multiple
 * [com.lorroza.android.commerce.product.TokenRenderable] tokens.
 */
class TokenRenderableTextView : TokenCompleteTextView<TokenRenderable> {

    /**
     * The inflater is assigned in each constructor, since a val must be set on every construction
     * path.
     */
    private val inflater: LayoutInflater

    constructor(context: Context) : super(context) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflater = LayoutInflater.from(context)
    }

    override fun getViewForObject(token: TokenRenderable): View {
        // attachToRoot is false, so the parent only supplies layout params and the item is handed
        // back unattached.
        val tokenLayout = inflater.inflate(R.layout.layout_item_tag_token,
                parent as ViewGroup, false)

        tokenLayout.findViewById<TextView>(R.id.tagTokenText).text = token.name
        return tokenLayout
    }

    override fun defaultObject(completionText: String): TokenRenderable {
        return TokenRenderable(completionText)
    }

    override fun onEditorAction(view: TextView, action: Int, keyEvent: KeyEvent?): Boolean {
        if (action == EditorInfo.IME_ACTION_DONE) {
            performCompletion()
            requestFocus()
            return true
        }
        // Other actions are not consumed, which leaves them to default handling.
        return false
    }
}
