package com.lorroza.android.squarespaceapi.model;

/**
 * Response body of the CopyCollection endpoint; no fields are read by the app yet.
 */
public class ContentCollection {
}
