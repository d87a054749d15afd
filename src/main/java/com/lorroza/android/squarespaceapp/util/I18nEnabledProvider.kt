package com.lorroza.android.squarespaceapp.util

import javax.inject.Inject

/**
 * isEnabled is fixed at true; nothing changes it.
 */
class I18nEnabledProvider @Inject constructor() {
    /**
     * Return whether support for I18n is enabled in the application
     */
    val isEnabled: Boolean = true
}
