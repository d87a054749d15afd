/*
 * Each invoke joins the DESKTOP and MOBILE viewports with vs into a TernaryArguments value, with
 * DESKTOP placed first.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.lorroza.android.squarespaceapp.util.TernaryArguments
import com.lorroza.android.squarespaceapp.util.vs

internal object EnableDesktopView : () -> TernaryArguments<EditorBridge.Viewport> {
    override fun invoke(): TernaryArguments<EditorBridge.Viewport> {
        return EditorBridge.Viewport.DESKTOP vs EditorBridge.Viewport.MOBILE
    }
}
