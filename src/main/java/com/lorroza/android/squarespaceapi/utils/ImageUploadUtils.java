package com.lorroza.android.squarespaceapi.utils;

import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

/**
 * Utilities class for validating images for upload to Squarespace
 */
public class ImageUploadUtils {

    /**
     * Holds both bare extensions and MIME types because a type can come from any of four sources.
     * Candidates are lowercased before lookup, so entries must stay lowercase.
     */
    private static final List<String> SUPPORTED_IMAGE_TYPES = Arrays.asList("png", "jpeg", "jpg", "gif",
            "image/png", "image/jpeg", "image/jpg", "image/gif");
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes. The value is computed in float, then truncated to long.
     */
    private static final long MAX_IMAGE_SIZE = (long) (20f * (1024f * 1024f));
    private static final long MAX_IMAGE_RESOLUTION = 60000000; // 60 megapixels

    private ImageUploadUtils() {
        // Noop
    }

    /**
     * Validate images files for upload to Squarespace.
     * <ul>
     * <li>File Size at most 20MB and not empty</li>
     * <li>File Resolution at most 60 Megapixels</li>
     * <li>Supported File Types: PNG, JPEG, JPG, GIF</li>
     * </ul>
     *
     * @param fileUpload The file upload to validate
     */
    public static void validateImageForUpload(ImageFileUploadRequest fileUpload) throws ImageResolutionTooLargeException,
            ImageTypeNotSupportedException, ImageSizeTooLargeException, ImageSizeTooSmallException {

        validateImageFile(fileUpload.getType(), fileUpload.getFile(), fileUpload.getFileName());
    }

    /**
     * Validate images files for upload to Squarespace.
     * <ul>
     * <li>File Size at most 20MB and not empty</li>
     * <li>File Resolution at most 60 Megapixels</li>
     * <li>Supported File Types: PNG, JPEG, JPG, GIF</li>
     * </ul>
     *
     * @param imageFile The image file to validate
     */
    public static void validateImageFile(String mimeType, File imageFile, String fileName)
            throws ImageTypeNotSupportedException, ImageSizeTooLargeException, ImageSizeTooSmallException,
            ImageResolutionTooLargeException {

        // Checks run in order: type, then size, then resolution. The first failure throws, so an
        // empty or oversized file is never decoded for its bounds.
        validateImageFileType(mimeType, imageFile, fileName);
        validateImageFileSize(imageFile);
        validateImageResolution(imageFile);
    }

    /**
     * Tries four sources in turn: the given MIME type, the path extension, the decoded file
     * header, then a guess from fileName. It throws only when none of them is in the supported
     * list.
     */
    private static void validateImageFileType(String mimeType, File imageFile, String fileName)
            throws ImageTypeNotSupportedException {
        // Check file mime type
        if (mimeType == null || !SUPPORTED_IMAGE_TYPES.contains(mimeType.toLowerCase())) {
            // Try and determine file type
            String imageFileType = getFileTypeFromExtension(imageFile);
            if (imageFileType == null || !SUPPORTED_IMAGE_TYPES.contains(imageFileType.toLowerCase())) {
                imageFileType = getFileTypeFromHeader(imageFile);
                if (imageFileType == null || !SUPPORTED_IMAGE_TYPES.contains(imageFileType.toLowerCase())) {
                    imageFileType = URLConnection.guessContentTypeFromName(fileName);
                    if (imageFileType == null || !SUPPORTED_IMAGE_TYPES.contains(imageFileType.toLowerCase())) {
                        throw new ImageTypeNotSupportedException();
                    }
                }
            }
        }
    }

    private static void validateImageFileSize(File imageFile)
            throws ImageSizeTooLargeException, ImageSizeTooSmallException {
        // File size upper bound
        if (imageFile.length() > MAX_IMAGE_SIZE) {
            throw new ImageSizeTooLargeException();
        }

        // Empty file
        if (imageFile.length() <= 0) {
            throw new ImageSizeTooSmallException();
        }
    }

    private static void validateImageResolution(File imageFile) throws ImageResolutionTooLargeException {
        // Resolution
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the dimensions without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // Width * height is compared to the pixel cap. For example, 8000 x 7500 = 60,000,000
        // passes, and one more row fails.
        if ((long) options.outWidth * options.outHeight > MAX_IMAGE_RESOLUTION) {
            throw new ImageResolutionTooLargeException();
        }
    }

    private static String getFileTypeFromExtension(File imageFile) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(imageFile.getAbsolutePath());
        String type = "";
        if (extension != null) {
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            type = myMime.getMimeTypeFromExtension(extension);
        }
        // When the extension has no MIME mapping, the bare extension is returned so it can still
        // match an entry like "jpg".
        return type != null ? type : extension;
    }

    /**
     * Reads the type from the file contents, not the name. outMimeType stays null if the header
     * cannot be decoded.
     */
    private static String getFileTypeFromHeader(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), options);
        return options.outMimeType;
    }
}
