package com.lorroza.android.squarespaceapi.utils;

/**
 * Thrown by {@link ImageUploadUtils} when an image fails its checks: the image file is empty.
 */
public class ImageSizeTooSmallException extends Exception {

    public ImageSizeTooSmallException() {
        super("The image file is empty.");
    }
}
