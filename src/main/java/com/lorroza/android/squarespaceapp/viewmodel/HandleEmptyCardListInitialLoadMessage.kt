/*
 * Returns fixed text saying no visible home cards were found on the initial load.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object HandleEmptyCardListInitialLoadMessage : () -> String {
    override fun invoke(): String = "No visible home cards found on initial load"
}
