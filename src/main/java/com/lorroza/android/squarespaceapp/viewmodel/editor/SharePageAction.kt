/*
 * Router callback that shares a rendered page by passing its external URL, not the internal one,
 * to the router's external starter.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior

internal class SharePageAction(private val contentUrls: Behavior.ContentUrls.Rendered) : (Router) -> Unit {
    override fun invoke(router: Router) {
        router.startExternal().sharePage(contentUrls.externalUrl)
    }
}
