/*
 * Function object that returns fixed text for a successful lookup of visible home cards.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object EmitOrderedCardsSuccessMessage : () -> String {
    override fun invoke(): String = "Success looking up visible home cards"
}
