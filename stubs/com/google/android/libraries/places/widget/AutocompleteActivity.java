// Stand-in for the Google Places SDK and its Autocomplete widget (not served in a usable version): only the members this app calls.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

/**
 * The place search screen. The Places service it searches can't be reached here, so it returns at
 * once with no place picked (RESULT_CANCELED), as when the user backs out.
 */
public class AutocompleteActivity extends Activity {

    static final String EXTRA_MODE = "mode";
    static final String EXTRA_FIELDS = "fields";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
