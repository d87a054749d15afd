/*
 * Returns fixed text saying no visible home cards were found on refresh.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object HandleEmptyCardListRefreshMessage : () -> String {
    override fun invoke(): String = "No visible home cards found on refresh"
}
