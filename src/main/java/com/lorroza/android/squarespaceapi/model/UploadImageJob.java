package com.lorroza.android.squarespaceapi.model;

/**
 * An entry of the image upload job progress endpoint; no fields are read by the app yet.
 */
public class UploadImageJob {
}
