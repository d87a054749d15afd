/*
 * A stateless router action that starts the mobile web editor, shared as one object.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.router.Router

private object MobileWebEditorFromStartRoute : (Router) -> Unit {
    override fun invoke(router: Router) {
        router.startMobileWebEditor()
    }
}
