/*
 * Turns an Address into display text, as several lines or as one comma-separated line, leaving out
 * each field that is null or blank. Every piece, separators included, goes through appendIf, and
 * each separator's condition checks which fields are present so none is left dangling. Both
 * formatters return an empty string when none of the six fields has content.
 */
package com.lorroza.android.commerce.common.util

import com.lorroza.android.commerce.model.Address

/**
 * A non-blank name becomes the first line but does not count as data, so an empty address returns
 * "" even with a name. Example: street1 "1 Main St", city "Springfield", region "IL", postalCode
 * "62701", country "US" gives "1 Main St\nSpringfield, IL 62701\nUS".
 */
@JvmOverloads
fun Address.formatAddress(name: String? = null): String {
    return if(!isAnyDataAvailable(this)){
        ""
    }
    else {
        // Templates such as "$street1$NEWLINE" are built before appendIf runs, yielding "null\n"
        // for a missing field; only the predicate keeps that text out.
        StringBuilder()
                .appendIf("$name$NEWLINE") { !name.isNullOrBlank() }
                .appendIf("$street1$NEWLINE") { isStreet1Available(this) }
                .appendIf("$street2$NEWLINE") { isStreet2Available(this) }
                .appendIf(city) { isCityAvailable(this) }
                .appendIf(", ") { isCityAvailable(this) && (isRegionAvailable(this) || isPostalCodeAvailable(this)) }
                .appendIf(region) { isRegionAvailable(this) }
                .appendIf(" ") { isRegionAvailable(this) && isPostalCodeAvailable(this) }
                .appendIf(postalCode) { isPostalCodeAvailable(this) }
                .appendIf("$NEWLINE") { isCountryAvailable(this) && (isCityAvailable(this) || isRegionAvailable(this) || isPostalCodeAvailable(this))}
                .appendIf(country) { isCountryAvailable(this) }
                .toString()
    }
}

/**
 * Each field gets a leading ", " when any earlier field is present, except that postal code
 * follows a region with a space. Example: city "Paris", postalCode "75001", country "FR" gives
 * "Paris, 75001, FR".
 */
fun Address.formatAddressSingleLine(): String {
    return if(!isAnyDataAvailable(this)){
        ""
    }
    else {
        StringBuilder()
                .appendIf(street1) { isStreet1Available(this) }
                .appendIf(if (isStreet1Available(this)) ", $street2" else street2) { isStreet2Available(this) }
                .appendIf(if (isStreet1Available(this) || isStreet2Available(this)) ", $city" else city) { isCityAvailable(this) }
                .appendIf(if (isStreet1Available(this) || isStreet2Available(this) || isCityAvailable(this)) ", $region" else region) { isRegionAvailable(this) }
                .appendIf(if (isRegionAvailable(this)) " " else ", ") { isPostalCodeAvailable(this) && (isRegionAvailable(this) || isCityAvailable(this) || isStreet1Available(this) || isStreet2Available(this)) }
                .appendIf(postalCode) { isPostalCodeAvailable(this) }
                .appendIf(", ") { isCountryAvailable(this) && (isStreet1Available(this) || isStreet2Available(this) || isCityAvailable(this) || isRegionAvailable(this) || isPostalCodeAvailable(this))}
                .appendIf(country) { isCountryAvailable(this) }
                .toString()
    }
}

private fun isAnyDataAvailable(address: Address): Boolean {
    return isStreet1Available(address) ||
            isStreet2Available(address) ||
            isCityAvailable(address) ||
            isRegionAvailable(address) ||
            isPostalCodeAvailable(address) ||
            isCountryAvailable(address)
}

/**
 * Blank includes whitespace only, so a field of spaces counts as absent.
 */
private fun isStreet1Available(address: Address) = !address.street1.isNullOrBlank()
private fun isStreet2Available(address: Address) = !address.street2.isNullOrBlank()
private fun isCityAvailable(address: Address) = !address.city.isNullOrBlank()
private fun isRegionAvailable(address: Address) = !address.region.isNullOrBlank()
private fun isPostalCodeAvailable(address: Address) = !address.postalCode.isNullOrBlank()
private fun isCountryAvailable(address: Address) = !address.country.isNullOrBlank()

/**
 * Appends nothing when the predicate is false or the text is null, and returns the same builder
 * for chaining.
 */
private fun StringBuilder.appendIf(text: String?, predicate: () -> Boolean) : StringBuilder {
    return this.append(text.takeIf { predicate() } ?: "")
}

private val NEWLINE = "\n"

/**
 * [formatAddress] for callers that pass the address as an argument.
 */
@JvmName("formatAddressOf")
fun formatAddress(address: Address, name: String? = null): String = address.formatAddress(name)
