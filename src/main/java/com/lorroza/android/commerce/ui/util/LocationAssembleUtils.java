/*
 * Builds address text from optional parts and skips any part that is null or empty.
 * assembleLocationString joins locality, area and postal code as "Locality, Area Postal".
 * assembleInfoString concatenates name, address lines, location and country with no separators.
 * createStringWithNewRow yields a trimmed part ending in a newline, which suits that
 * concatenation.
 */
package com.lorroza.android.commerce.ui.util;

import android.text.TextUtils;

public class LocationAssembleUtils {

    public static String assembleLocationString(String locality, String administrativeArea, String postalCode) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(locality)) {
            builder.append(locality);
        }
        // The comma goes in only when something precedes the area. An empty locality with area
        // "ON" and postal "K1A" gives "ON K1A".
        if (builder.length() > 0 && !TextUtils.isEmpty(administrativeArea)) {
            builder.append(", ");
        }
        if (!TextUtils.isEmpty(administrativeArea)) {
            builder.append(administrativeArea);
        }
        // The space goes in after whatever came before, so a locality with no area and postal
        // "123" gives "Town 123".
        if (builder.length() > 0 && !TextUtils.isEmpty(postalCode)) {
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(postalCode)) {
            builder.append(postalCode);
        }
        return builder.toString();
    }

    public static String createStringWithNewRow(String info) {
        if (TextUtils.isEmpty(info)) {
            return "";
        }
        String trimmed = info.trim();
        // Whitespace-only input also gives an empty string, so no blank row is added.
        if (TextUtils.isEmpty(trimmed)) {
            return "";
        }
        return trimmed + "\n";
    }

    public static String assembleInfoString(String name, String address1, String address2, String location, String countryName) {
        StringBuilder builder = assembleShortInfoStringBuilder(name, address1, address2, location);
        if (!TextUtils.isEmpty(countryName)) {
            builder.append(countryName);
        }
        return builder.toString();
    }

    private static StringBuilder assembleShortInfoStringBuilder(String name, String address1, String address2, String location) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            builder.append(name);
        }
        if (!TextUtils.isEmpty(address1)) {
            builder.append(address1);
        }
        if (!TextUtils.isEmpty(address2)) {
            builder.append(address2);
        }
        if (!TextUtils.isEmpty(location)) {
            builder.append(location);
        }
        return builder;
    }
}
