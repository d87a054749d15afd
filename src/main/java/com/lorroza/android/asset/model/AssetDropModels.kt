/*
 * Data models for an asset-drop job that Gson serializes to and from JSON: a create request, a
 * create response, job state, an update request and an error response. SerializedName maps each
 * enum constant to its wire value, with MediaType sent as "1" or "2". A create request fixes app
 * type, media type and selection count itself, so callers set only notification text and expiry.
 * AssetDropJobContext carries a website id and a job id as a Parcelable, so it can travel in a
 * Bundle or Intent.
 */
package com.lorroza.android.asset.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

object AssetDropModels {

    const val APP_TYPE = "SQUARESPACEAPP"
    private const val MEDIA_TYPE_IMAGE = 1
    private const val MAX_ASSET_COUNT = 1

    enum class JobStatus {
        @SerializedName("INITIATED")
        INITIATED,
        @SerializedName("PENDING")
        PENDING,
        @SerializedName("ACKNOWLEDGED")
        ACKNOWLEDGED,
        @SerializedName("IN_PROGRESS")
        IN_PROGRESS,
        @SerializedName("COMPLETED")
        COMPLETED,
        @SerializedName("EXPIRED")
        EXPIRED,
        @SerializedName("CANCELED")
        CANCELED,
        @SerializedName("ERROR")
        ERROR
    }

    /**
     * Gson writes IMAGE as "1" and VIDEO as "2", while JobCreateResponse keeps the media type as a
     * raw Int that defaults to 1.
     */
    enum class MediaType {
        @SerializedName("1")
        IMAGE,
        @SerializedName("2")
        VIDEO,
    }

    /**
     * These constants have no SerializedName, so Gson matches the JSON value against each constant
     * name exactly.
     */
    enum class JobUpdateError {
        JOB_ALREADY_ACKNOWLEDGED,
        JOB_ALREADY_COMPLETED,
        JOB_ALREADY_CANCELED,
        JOB_EXPIRED,
        INVALID_STATUS_REQUESTED,
        EMPTY_ASSET_ARRAY,
        NO_DEVICES,
        UNKNOWN,
    }

    data class JobUpdateErrorResponse(val errorCode: JobUpdateError)

    data class AssetDropJob(
        val id: String,
        val status: JobStatus,
        val assets: List<MediaUpload>? = null,
        val mediaType: MediaType,
        val maxAssetSelectionCount: Int
    )

    data class MediaUpload(val mediaUploadJobId: String)

    data class JobUpdateRequest(val status: JobStatus, val assets: List<MediaUpload>? = null)

    data class JobCreateRequest(
        val notificationTitle: String,
        val notificationBody: String,
        val expiresInSeconds: Int = 60 * 60 // 1 hour
    ) {
        /**
         * These are body properties rather than constructor parameters, so equals, hashCode, copy
         * and toString leave them out, but Gson still serializes them as fields.
         */
        val appType = APP_TYPE
        val mediaType = MediaType.IMAGE
        val maxAssetSelectionCount = MAX_ASSET_COUNT
    }

    data class JobDevices(
        val id: String,
        val operatingSystem: String
    )

    data class JobCreateResponse(
        val id: String,
        val devices: List<JobDevices>,
        val assets: List<MediaUpload>,
        val appType: String,
        val mediaType: Int = MEDIA_TYPE_IMAGE,
        val maxAssetSelectionCount: Int = MAX_ASSET_COUNT
    )

    data class AssetDropJobContext(
        val websiteId: String,
        val id: String
    ) : Parcelable {

        /**
         * Writes websiteId first and then id, and createFromParcel must read the two strings back
         * in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(websiteId)
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AssetDropJobContext> {
            override fun createFromParcel(parcel: Parcel): AssetDropJobContext =
                AssetDropJobContext(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<AssetDropJobContext?> =
                arrayOfNulls(size)
        }
    }

}
