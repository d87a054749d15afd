/*
 * Shows or hides the soft keyboard for a view through the InputMethodManager from the view's
 * context; the view overloads return the view for chaining.
 */
package com.lorroza.android.commerce.common.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import kotlin.jvm.JvmStatic

object KeyboardUtils {
    @JvmStatic fun showKeyboard(view: View): View {
        inputManager(view).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        view.requestFocus()

        (view as? EditText)?.let { it.setSelection(it.text.length) }

        return view
    }

    @JvmStatic fun hideKeyboard(view: View): View {
        val manager = inputManager(view)
        // A view that is not attached to a window has no token, so hiding is skipped but focus is
        // still cleared.
        view.windowToken?.let { manager.hideSoftInputFromWindow(it, 0) }
        view.clearFocus()
        return view
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Does nothing when no view in the activity has focus.
        activity.currentFocus?.let { hideKeyboard(it) }
    }

    private fun inputManager(context: Context)
            = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun inputManager(view: View) = inputManager(view.context)
}
