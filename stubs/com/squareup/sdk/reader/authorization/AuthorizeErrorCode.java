// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.authorization;

/** Why authorization failed. Authorization never fails here, so there are no codes. */
public enum AuthorizeErrorCode {
}
