/*
 * Builds a multi-line display string from a shipping label address, skipping every null or blank
 * field. For example, name "A", street1 "1 Main", city "X", region "CA", postalCode "90001" and
 * countryCode "US" give "A\n1 Main\nX, CA 90001\nUS".
 */
package com.lorroza.android.commerce.ui.fragment.order

import com.lorroza.android.commerce.external.api.shipping.labels.Address
import javax.inject.Inject

class ShippingLabelAddressFormatter @Inject constructor() {

    fun formatForDisplay(address: Address): String {
        val stringBuilder = StringBuilder()
        if (!address.name.isNullOrBlank()) {
            stringBuilder.append(address.name)
        }
        // Every field after the name starts with a newline, so a blank name leaves the result
        // starting with "\n".
        address.street1.let { it ->
            if (!it.isNullOrBlank()) {
                stringBuilder.append("\n$it")
            }
        }
        if (!address.street2.isNullOrBlank()) {
            stringBuilder.append("\n${address.street2}")
        }
        if (!address.city.isNullOrBlank()) {
            stringBuilder.append("\n${address.city}")
        }
        if (!address.region.isNullOrBlank()) {
            // Region and postal code stay on the city's line; if the city is blank they attach to
            // the end of the street line instead.
            stringBuilder.append(", ${address.region}")
        }
        if (!address.postalCode.isNullOrBlank()) {
            stringBuilder.append(" ${address.postalCode}")
        }
        if (!address.countryCode.isNullOrBlank()) {
            stringBuilder.append("\n${address.countryCode}")
        }
        if (!address.phone.isNullOrBlank()) {
            stringBuilder.append("\n${address.phone}")
        }

        return stringBuilder.toString()
    }
}
