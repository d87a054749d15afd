/*
 * Function object that returns fixed error text for a failed lookup of visible cards.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object EmitOrderedCardsErrorMessage : () -> String {
    override fun invoke(): String = "An error occurred looking up visible cards"
}
