package com.lorroza.android.media.picker.module

import android.view.MenuItem
import androidx.annotation.MenuRes

/**
 * Defines required attributes for a module supporting a specific picker type
 */
interface PickerModule {
    /**
     * Passed to PickerActivity together with the intent of the chosen option.
     */
    val requiredPermissions: Array<String>
    @get:MenuRes val menuResource: Int
    fun onMenuItemSelected(menuItem: MenuItem)
}
