/*
 * Holds the fields parsed from an asset drop push and makes them Parcelable by hand. writeToParcel
 * writes the five strings, then the int, then the long, and CREATOR reads them back in exactly
 * that order, so the two must change together. The companion's KEY constants name the push data
 * entries that the handler reads.
 */
package com.lorroza.android.asset.push

import android.os.Parcel
import android.os.Parcelable

import com.lorroza.android.push.PushNotification

data class AssetDropPushNotification(
    val titleText: String,
    val bodyText: String,
    val websiteId: String,
    val jobId: String,
    val mediaType: String,
    val maxAssetSelectionCount: Int,
    val expiresOn: Long
) : PushNotification {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(bodyText)
        parcel.writeString(websiteId)
        parcel.writeString(jobId)
        parcel.writeString(mediaType)
        parcel.writeInt(maxAssetSelectionCount)
        parcel.writeLong(expiresOn)
    }

    companion object {
        /**
         * Each readString is asserted non-null, which holds for parcels written by writeToParcel
         * because every string field is non-nullable.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<AssetDropPushNotification> {
            override fun createFromParcel(parcel: Parcel): AssetDropPushNotification {
                return AssetDropPushNotification(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<AssetDropPushNotification?> {
                return arrayOfNulls(size)
            }
        }


        const val KEY_TITLE = "notificationTitle"
        const val KEY_BODY = "notificationBody"
        const val KEY_WEBSITE_ID = "websiteId"
        const val KEY_JOB_ID = "jobId"
        const val KEY_MEDIA_TYPE = "mediaType"
        const val KEY_MAX_ASSET_SELECTION_COUNT = "maxAssetSelectionCount"
        const val KEY_EXPIRES_ON = "expiresOn"
    }
}
