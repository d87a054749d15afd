/*
 * Holds a collection id and name and can be passed in a Parcel. The two strings are written and
 * read back in the same order.
 */
package com.lorroza.android.commerce.ui.fragments

import android.os.Parcel
import android.os.Parcelable

data class ProductPage(val collectionId: String, val collectionName: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collectionId)
        parcel.writeString(collectionName)
    }

    companion object CREATOR : Parcelable.Creator<ProductPage> {
        override fun createFromParcel(parcel: Parcel): ProductPage {
            // The reads must match the write order, and !! throws if either string was written as
            // null.
            return ProductPage(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductPage?> {
            return arrayOfNulls(size)
        }
    }
}
