// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.core;

/** A registered callback; {@link #clear()} unregisters it. */
public interface CallbackReference {
    void clear();
}
