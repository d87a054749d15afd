// Stand-in for the Google Places SDK and its Autocomplete widget (not served in a usable version): only the members this app calls.
package com.google.android.libraries.places.widget.model;

/** How the autocomplete screen is shown. */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
