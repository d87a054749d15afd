/*
 * Stateless router callback that opens the legacy image picker through the given router.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.router.Router

internal object ShowMediaPickerAction : (Router) -> Unit {
    override fun invoke(router: Router) {
        router.showLegacyImagePicker()
    }
}
