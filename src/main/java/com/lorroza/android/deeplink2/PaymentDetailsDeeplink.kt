/*
 * Turns a payment id into a deep link that opens as an ACTION_VIEW intent and can travel in a
 * Parcel. The id is the only field written to the Parcel, so writeToParcel and Creator must stay
 * in step.
 */
package com.lorroza.android.deeplink2

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PaymentDetailsDeeplink(val paymentId: String) : Deeplink("squarespace-app", "payments") {
  override fun toIntent(): Intent {
    // The URI uses the inherited scheme and host, then the path payment followed by the id, so id
    // 42 gives /payment/42.
    return Intent(Intent.ACTION_VIEW, Uri.Builder()
        .scheme(scheme)
        .authority(host)
        .appendPath("payment")
        .appendPath(paymentId)
        .build()
    )
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(paymentId)
  }

  class Creator : Parcelable.Creator<PaymentDetailsDeeplink> {
    override fun createFromParcel(parcel: Parcel): PaymentDetailsDeeplink {
      // Throws if the string read back is null.
      return PaymentDetailsDeeplink(
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PaymentDetailsDeeplink?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PaymentDetailsDeeplink> = Creator()
  }
}
