package com.lorroza.android.squarespaceapi.utils;

/**
 * Thrown by {@link ImageUploadUtils} when an image fails its checks: the image has more pixels than an upload allows.
 */
public class ImageResolutionTooLargeException extends Exception {

    public ImageResolutionTooLargeException() {
        super("The image has more pixels than an upload allows.");
    }
}
