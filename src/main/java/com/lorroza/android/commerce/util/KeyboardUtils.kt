/*
 * Shows or hides the soft keyboard through the InputMethodManager from the view's context, and
 * moves focus along with it. The functions that take a view return it for chaining.
 */
package com.lorroza.android.commerce.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlin.jvm.JvmStatic

object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(view: View): View {

        inputManager(view).apply {
            toggleSoftInput(
                InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
        }

        // Not every view can hold focus nor
        // perform text selection (e.g. chips)
        view.apply {
            requestFocus()

            if (this is EditText) {
                // Puts the cursor after the existing text.
                setSelection(text.length)
            }
        }

        return view
    }

    @JvmStatic
    fun hideKeyboard(view: View): View {

        inputManager(view).apply {
            // A detached view has no window token, so nothing is hidden, though focus is still
            // cleared.
            view.windowToken?.let { hideSoftInputFromWindow(it, 0) }
        }

        view.apply {
            clearFocus()
        }

        return view
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Does nothing when no view in the activity has focus.
        activity.currentFocus?.run { hideKeyboard(this) }
    }

    private fun inputManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager

    private fun inputManager(view: View): InputMethodManager =
        inputManager(view.context)
}
