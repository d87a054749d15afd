/*
 * Wraps image Uris in a push notification that Android can parcel. writeToParcel writes the count
 * and then each Uri, and Creator reads back the same count in the same order, so the two must
 * change together.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.lorroza.android.push.PushNotification

data class ImportImagePushNotification(val imageUris: List<Uri>) : PushNotification, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageUris.size)
        imageUris.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<ImportImagePushNotification> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ImportImagePushNotification {
            val size = parcel.readInt()
            val imageUris = List(size) {
                // Uses this class's class loader to unmarshal each Uri; readParcelable returns a
                // nullable value, hence the unchecked cast to List<Uri> below.
                parcel.readParcelable<Uri>(ImportImagePushNotification::class.java.classLoader)
            }
            return ImportImagePushNotification(imageUris as List<Uri>)
        }

        override fun newArray(size: Int): Array<ImportImagePushNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImportImagePushNotification> = Creator()
    }
}
