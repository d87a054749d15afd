package com.lorroza.android.squarespaceapi.utils;

/**
 * Thrown by {@link ImageUploadUtils} when an image fails its checks: the image file is larger than an upload allows.
 */
public class ImageSizeTooLargeException extends Exception {

    public ImageSizeTooLargeException() {
        super("The image file is larger than an upload allows.");
    }
}
