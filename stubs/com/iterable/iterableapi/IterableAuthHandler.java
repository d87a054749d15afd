// Stand-in for the Iterable marketing SDK (not served by any registry): only the members this app calls.
package com.iterable.iterableapi;

/** Supplies the JWT the SDK authenticates its calls with. */
public interface IterableAuthHandler {
    String onAuthTokenRequested();
}
