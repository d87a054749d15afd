/*
 * Holds a collection's id and name and makes them Parcelable by hand.
 */
package com.lorroza.android.inventory.ui.fragments

import android.os.Parcel
import android.os.Parcelable

data class ProductPage(val collectionId: String, val collectionName: String) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductPage> = Creator()
    }

    class Creator : Parcelable.Creator<ProductPage> {
        override fun createFromParcel(parcel: Parcel): ProductPage {
            // Reads must match writeToParcel's order, id then name; !! throws if either string was
            // written as null.
            return ProductPage(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductPage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(collectionId)
        dest.writeString(collectionName)
    }
}
