package com.lorroza.android.squarespaceapi;

/**
 * Response body of the content item endpoints of {@link Api}; no fields are read by the app yet.
 */
public class RawItem {
}
