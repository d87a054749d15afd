package com.lorroza.android.commerce.ui.supplementary

import android.graphics.Rect
import android.view.View

object SoftKeyboardWatcher {

    /**
     * Guesses from the window's visible frame whether the soft keyboard is up: it counts as shown
     * when it hides more than a third of the root view's height, the same estimate KeyboardWatcher
     * makes.
     */
    @JvmStatic
    fun keyboardIsShowing(view: View): Boolean {
        val visibleSpace = Rect()
        view.getWindowVisibleDisplayFrame(visibleSpace)
        val rootHeight = view.rootView.height
        return rootHeight - visibleSpace.height() > rootHeight / 3
    }
}
