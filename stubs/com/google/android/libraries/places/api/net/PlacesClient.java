// Stand-in for the Google Places SDK and its Autocomplete widget (not served in a usable version): only the members this app calls.
package com.google.android.libraries.places.api.net;

/** A client of the Places service. The app only passes it around. */
public interface PlacesClient {
}
