/*
 * Describes an image upload that also names a collection and an item. The nested builder owns a
 * single request instance created along with it. Each builder method writes straight into that
 * instance through the inherited setters and returns the builder, and build hands back that same
 * instance.
 */
package com.lorroza.android.squarespaceapi.requests;

import com.lorroza.android.squarespaceapi.ProgressListener;

import java.io.File;

/**
 * ImageFileUploadRequest specific to uploading a main image, which requires a
 * few additional fields.
 */
public final class MainImageFileUploadRequest extends ImageFileUploadRequest {
    private String collectionId;
    private String itemId;

    // Should not instantiate directly, use the builder
    private MainImageFileUploadRequest() {}

    public String getCollectionId() {
        return collectionId;
    }

    public String getItemId() {
        return itemId;
    }

    public static class MainImageBuilder extends ImageFileUploadRequest.Builder {
        /**
         * There is one request per builder, so calling build twice returns the same object, and
         * builder calls made after build still change it.
         */
        private final MainImageFileUploadRequest request = new MainImageFileUploadRequest();

        public MainImageBuilder withCollectionId(String collectionId) {
            request.collectionId = collectionId;
            return this;
        }

        public MainImageBuilder withItemId(String itemId) {
            request.itemId = itemId;
            return this;
        }

        /**
         * No check is made here, so collectionId, itemId and the inherited fields stay null or
         * default if they were never set.
         */
        @Override
        public MainImageFileUploadRequest build() {
            return request;
        }

        /**
         * These overrides narrow the return type to MainImageBuilder, so a chain can continue into
         * withCollectionId or withItemId.
         */
        @Override
        public MainImageBuilder hasFileName(String name) {
            request.setFileName(name);
            return this;
        }

        @Override
        public MainImageBuilder withFile(File file) {
            request.setFile(file);
            return this;
        }

        @Override
        public MainImageBuilder withImageType(String type) {
            request.setType(type);
            return this;
        }

        @Override
        public MainImageBuilder withListener(ProgressListener listener) {
            request.setListener(listener);
            return this;
        }

        @Override
        public MainImageBuilder withNumberOfUpdates(int updates) {
            request.setNumberOfUpdates(updates);
            return this;
        }
    }
}
