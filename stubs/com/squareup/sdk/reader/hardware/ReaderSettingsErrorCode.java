// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.hardware;

/** Why the reader settings screen failed. The app only names this type; no code is reported here. */
public enum ReaderSettingsErrorCode {
}
