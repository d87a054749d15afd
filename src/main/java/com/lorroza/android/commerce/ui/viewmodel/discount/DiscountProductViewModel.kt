/*
 * Holds a product's display fields; the class is open and only imageUrl is nullable.
 */
package com.lorroza.android.commerce.ui.viewmodel.discount

open class DiscountProductViewModel(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val description: String,
    val unitsAndPrice: String
)
