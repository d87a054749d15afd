// Stand-in for the Google Places SDK and its Autocomplete widget (not served in a usable version): only the members this app calls.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/** Builds the intent for the place search screen ({@link AutocompleteActivity}). */
public final class Autocomplete {

    /** Where a search result intent holds the picked place's coordinates. */
    static final String EXTRA_PLACE_LAT_LNG = "place_lat_lng";

    private Autocomplete() {
    }

    /** The place a search returned in its result intent; throws when the intent holds none. */
    public static Place getPlaceFromIntent(Intent intent) {
        final LatLng latLng = intent.getParcelableExtra(EXTRA_PLACE_LAT_LNG);
        if (latLng == null) {
            throw new IllegalArgumentException("The intent holds no place");
        }
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = new ArrayList<>(fields);
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(AutocompleteActivity.EXTRA_MODE, mode)
                    .putExtra(AutocompleteActivity.EXTRA_FIELDS, new ArrayList<>(fields));
        }
    }
}
