/*
 * Produces percent formatters for whatever locale the locale provider reports at the moment of the
 * call.
 */
package com.lorroza.android.squarespaceapp.internal.locale

import com.lorroza.android.localization.CurrentLocaleProvider
import java.text.NumberFormat
import javax.inject.Inject

class CurrentNumberFormatProvider @Inject constructor(
    private val currentLocaleProvider: CurrentLocaleProvider
) {
    
    /**
     * Each call builds a new formatter, so a locale change is picked up and callers never share
     * one instance.
     */
    fun getPercentFormat(): NumberFormat {
        return NumberFormat.getPercentInstance(currentLocaleProvider.locale)
    }
}
