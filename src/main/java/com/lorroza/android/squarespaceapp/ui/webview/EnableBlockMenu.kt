/*
 * Each invoke joins the EditorJs showBlockMenu and hideBlockMenu promise functions with vs into a
 * TernaryArguments value, with showBlockMenu first.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.lorroza.android.mobileweb.bridge.PromiseFunction
import com.lorroza.android.squarespaceapp.util.TernaryArguments
import com.lorroza.android.squarespaceapp.util.vs

internal object EnableBlockMenu : () -> TernaryArguments<PromiseFunction> {
    override fun invoke(): TernaryArguments<PromiseFunction> {
        return EditorJs.showBlockMenu() vs EditorJs.hideBlockMenu()
    }
}
