package com.lorroza.android.squarespaceapi;

/**
 * Client of the content endpoints of {@link Api}, on the site's identifier.
 */
public class ContentClient {

    private final SquarespaceClient squarespaceClient;

    ContentClient(Retrofitter retrofitter) {
        this.squarespaceClient = new SquarespaceClient(retrofitter);
    }
}
