/*
 * Maps editor toolbar override buttons to renderables, choosing an icon from the button's id while
 * the title and click handler pass through unchanged.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.EditorToolbarOverrideButton
import com.lorroza.android.squarespaceapp.ui.renderables.EditorToolbarOverrideButtonRenderable
import java.util.Locale
import javax.inject.Inject

class EditorToolbarButtonConverter @Inject constructor() {

    fun convertButton(button: EditorToolbarOverrideButton, onClick: () -> Unit): EditorToolbarOverrideButtonRenderable {
        return EditorToolbarOverrideButtonRenderable(button.id, button.title, button.getDrawableForIcon(), onClick)
    }

    /**
     * Ids are lowercased before matching, so "TOOLBAR_BACK" also gets the left arrow, and any
     * unrecognised id gets the unknown-error icon.
     */
    private fun EditorToolbarOverrideButton.getDrawableForIcon(): Int = when (id.lowercase(Locale.getDefault())) {
        "toolbar_back" -> R.drawable.ic_arrow_left
        "toolbar_cancel" -> R.drawable.ic_close
        "toolbar_viewport_mobile" -> R.drawable.ic_toggle_phone
        "toolbar_viewport_desktop" -> R.drawable.ic_toggle_desktop
        else -> R.drawable.ic_error_unknown
    }
}
