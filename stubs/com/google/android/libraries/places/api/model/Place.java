// Stand-in for the Google Places SDK and its Autocomplete widget (not served in a usable version): only the members this app calls.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/** A place picked by the user, holding the fields that were asked for. */
public abstract class Place {

    public enum Field {
        LAT_LNG
    }

    /** Null when {@link Field#LAT_LNG} was not asked for. */
    @Nullable
    public abstract LatLng getLatLng();
}
