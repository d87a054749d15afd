// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.hardware;

import android.content.Context;
import android.util.Log;

/**
 * Pairs and manages card readers through Square's reader settings screen. There is no card reader
 * or Square screen here: asked to open the settings, it says that no reader is connected.
 */
public final class ReaderManager {

    public void startReaderSettingsActivity(Context context) {
        Log.i("ReaderSdk", "Reader settings: no card reader is connected.");
    }
}
