/*
 * Parcelable start actions for the inventory screen: create a product in a collection, or open a
 * product's details.
 */
package com.lorroza.android.commerce.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class InventoryAction : Parcelable {

    @Parcelize
    data class CreateProduct(val collectionId: String) : InventoryAction()

    @Parcelize
    data class ViewProductDetails(val productId: String) : InventoryAction()
}
