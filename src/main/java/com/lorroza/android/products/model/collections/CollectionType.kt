/*
 * Collection kinds with int codes. Gson maps them by numeric strings, while parcels carry the
 * constant name.
 */
package com.lorroza.android.products.model.collections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class CollectionType(val value: Int) :
    Parcelable {

    /**
     * Gson matches these JSON strings, not the names; a value with no entry, such as "9", yields
     * null.
     */
    @SerializedName("0") UNKNOWN(0),
    @SerializedName("1") GENERIC(1),
    @SerializedName("2") SUBSCRIPTION(2),
    @SerializedName("3") TWITTER(3),
    @SerializedName("4") FOURSQUARE(4),
    @SerializedName("5") INSTAGRAM(5),
    @SerializedName("6") GALLERY_BLOCK(6),
    @SerializedName("7") TEMPLATE_PAGE(7),
    @SerializedName("8") SPLASH_PAGE(8),
    @SerializedName("10") COLLECTION_TYPE_PAGE(10),
    @SerializedName("11") FIVEHUNDRED_PIX(11),
    @SerializedName("12") FLICKR(12),
    @SerializedName("13") PRODUCTS(13),
    @SerializedName("14") MOSAIC(14),
    @SerializedName("15") SLIDE_GALLERY(15),
    @SerializedName("16") SLIDE_ALBUM(16),
    @SerializedName("17") SLIDE_VIDEO(17),
    @SerializedName("18") ALBUM_BLOCK(18),
    @SerializedName("19") PROJECT(19),
    @SerializedName("20") SECTION_CATALOG(20),
    @SerializedName("21") PAGE_CATALOG(21),
    @SerializedName("22") ITEM_CATALOG(22),
    @SerializedName("23") PORTFOLIO(23);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so createFromParcel must rebuild the constant with valueOf.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CollectionType> {
        override fun createFromParcel(parcel: Parcel): CollectionType {
            // A name that matches no constant makes valueOf throw; a null string fails at the !!
            // assertion.
            return CollectionType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CollectionType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionType> = Creator()
    }
}
