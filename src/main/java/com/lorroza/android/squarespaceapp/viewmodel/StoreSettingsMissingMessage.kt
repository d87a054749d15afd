/*
 * A fixed error message for store settings missing from site config.
 */
package com.lorroza.android.squarespaceapp.viewmodel

private object StoreSettingsMissingMessage : () -> String {
    override fun invoke(): String {
        return "Unable to get store settings from site config"
    }
}
