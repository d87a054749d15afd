package com.lorroza.android.core.util

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * Dialog sizing, action bar height and soft keyboard helpers.
 */
object VisualUtils {

    /**
     * Share of the screen width a dialog takes.
     */
    private const val DIALOG_WIDTH_RATIO = 0.9f

    /**
     * Height of the action bar in pixels, from the theme's actionBarSize; 0 if the theme has none.
     */
    @JvmStatic
    fun getActionbarHeight(context: Context): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        } else {
            0
        }
    }

    /**
     * Widens the dialog's window to a fixed share of the screen width, keeping its height wrapped.
     */
    @JvmStatic
    fun applyWidthToDialog(dialog: Dialog?, context: Context) {
        val window = dialog?.window ?: return
        val width = (context.resources.displayMetrics.widthPixels * DIALOG_WIDTH_RATIO).toInt()
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @JvmStatic
    fun hideKeyboard(view: View, context: Context?) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses the view and shows the keyboard for it after [delayMs], once the view is laid out.
     */
    @JvmStatic
    fun requestKeyboardDelayed(view: View, context: Context?, delayMs: Int) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        view.postDelayed({
            view.requestFocus()
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delayMs.toLong())
    }
}
