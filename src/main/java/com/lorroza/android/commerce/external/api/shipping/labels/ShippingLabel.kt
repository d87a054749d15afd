/*
 * Bundles the addresses, parcels, chosen rate and label, with origin optional; Gson fills label
 * from the JSON key shippingLabel.
 */
package com.lorroza.android.commerce.external.api.shipping.labels

import com.google.gson.annotations.SerializedName

data class ShippingLabel(
    val originAddress: Address?,
    val destinationAddress: Address,
    val parcels: List<Parcel>,
    val rate: Rate,
    @SerializedName("shippingLabel")
    val label: Label)
