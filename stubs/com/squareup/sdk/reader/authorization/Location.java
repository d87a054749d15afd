// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.authorization;

/** The seller location the SDK is authorized for. */
public final class Location {

    private final String locationId;

    Location(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }

    @Override
    public String toString() {
        return "Location{locationId=" + locationId + "}";
    }
}
