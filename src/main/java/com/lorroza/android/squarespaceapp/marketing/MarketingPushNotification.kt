/*
 * Wraps a marketing deeplink as a push notification and makes it Parcelable by writing only that
 * deeplink. writeToParcel and Creator.createFromParcel must stay symmetric: one Parcelable is
 * written and one is read back using this class's loader. CREATOR is a static field because of
 * @JvmField, and Android looks up a field with that name when it unparcels the object.
 */
package com.lorroza.android.squarespaceapp.marketing

import android.os.Parcel
import android.os.Parcelable
import com.lorroza.android.deeplink2.MarketingMessageDeeplink
import com.lorroza.android.push.PushNotification

data class MarketingPushNotification(
    val deeplink: MarketingMessageDeeplink,
) : PushNotification {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deeplink, flags)
    }

    class Creator : Parcelable.Creator<MarketingPushNotification> {
        override fun createFromParcel(parcel: Parcel): MarketingPushNotification {
            // The non-null assertion throws if the parcel yields null where the deeplink was
            // expected.
            parcel.readParcelable<MarketingMessageDeeplink>(MarketingPushNotification::class.java.classLoader)!!
                .let { return MarketingPushNotification(it) }
        }

        override fun newArray(size: Int): Array<MarketingPushNotification?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingPushNotification> = Creator()
    }
}
