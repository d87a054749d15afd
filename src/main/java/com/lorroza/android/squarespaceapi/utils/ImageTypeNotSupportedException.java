package com.lorroza.android.squarespaceapi.utils;

/**
 * Thrown by {@link ImageUploadUtils} when an image fails its checks: the image type is not supported for upload.
 */
public class ImageTypeNotSupportedException extends Exception {

    public ImageTypeNotSupportedException() {
        super("The image type is not supported for upload.");
    }
}
