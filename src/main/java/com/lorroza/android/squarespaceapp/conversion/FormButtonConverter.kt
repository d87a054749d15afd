/*
 * Maps a form button's icon name to a drawable resource, for either a form button renderable or a
 * navigation renderable. Both converters use the button's icon, or its id when icon is null. They
 * pass that name to getDrawableForIcon, which lowercases it with the default locale and matches it
 * against fixed names.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.FormButton
import com.lorroza.android.squarespaceapp.ui.renderables.FormButtonRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.NavigationRenderable

import java.util.Locale

class FormButtonConverter {

    fun convertToRenderable(button: FormButton, onButtonPressed: () -> Unit): FormButtonRenderable {
        return FormButtonRenderable(
                buttonText = button.title,
                icon = getDrawableForIcon(button.icon ?: button.id),
                onButtonPressed = onButtonPressed
        )
    }

    fun convertToNavigation(button: FormButton, onButtonPressed: () -> Unit): NavigationRenderable {
        return NavigationRenderable(
                iconId = getDrawableForIcon(button.icon ?: button.id),
                onButtonPressed = onButtonPressed
        )
    }

    internal fun getDrawableForIcon(icon: String): Int? {
        // Matching ignores case, so "Device_Phone" gives ic_legacy_phone. "save" and "done" share
        // ic_done, "edit" and "manage" share ic_edit, and any name not listed gives
        // ic_error_unknown.
        return when (icon.lowercase(Locale.getDefault())) {
            "save" -> R.drawable.ic_done
            "cancel" -> R.drawable.ic_close
            "edit" -> R.drawable.ic_edit
            "done" -> R.drawable.ic_done
            "manage" -> R.drawable.ic_edit
            "device_desktop" -> R.drawable.ic_desktop
            "device_phone" -> R.drawable.ic_legacy_phone
            "settings" -> R.drawable.ic_settings
            else -> R.drawable.ic_error_unknown
        }
    }

    companion object {
        private val LOG = Logger(FormButtonConverter::class)
    }

}
