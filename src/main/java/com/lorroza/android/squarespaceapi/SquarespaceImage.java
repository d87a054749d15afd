package com.lorroza.android.squarespaceapi;

/**
 * Response body of the image upload endpoint of {@link Api}; no fields are read by the app yet.
 */
public class SquarespaceImage {
}
