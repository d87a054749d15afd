package com.lorroza.android.localization

import javax.inject.Inject

/**
 * Wraps the value of the optional build flag for internationalization (i18n)
 * so that it can be injected via DI.
 */
class I18nEnabledProvider @Inject constructor() {
    /**
     * Fixed by the build flag, so it never changes at runtime.
     */
    val isEnabled: Boolean = BuildConfig.IS_I18N_ENABLED
}
