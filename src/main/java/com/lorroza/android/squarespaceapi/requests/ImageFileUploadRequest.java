/*
 * Built with its nested Builder, whose methods fill one request instance through package-private
 * setters and return the builder for chaining. build hands back that same instance, not a copy, so
 * builder calls made after build still change the request already returned. Nothing is validated:
 * every field left unset stays null, except numberOfUpdates, which stays 1.
 */
package com.lorroza.android.squarespaceapi.requests;

import com.lorroza.android.squarespaceapi.ProgressListener;

import java.io.File;

/**
 * An image file to upload, with the listener told of the upload's progress and how many progress
 * updates to give.
 */
public class ImageFileUploadRequest {

    private String fileName;
    private File file;
    private String type;
    private ProgressListener listener;
    /**
     * Defaults to 1, so a request built without withNumberOfUpdates asks for a single progress
     * update.
     */
    private int numberOfUpdates = 1;

    // Use the builder
    ImageFileUploadRequest() {
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    /**
     * The MIME type, or null when the builder was given none.
     */
    public String getType() {
        return type;
    }

    public ProgressListener getListener() {
        return listener;
    }

    public int getNumberOfUpdates() {
        return numberOfUpdates;
    }

    /**
     * Reads the file's length from disk on each call. File.length returns 0 for a missing file,
     * and a null file makes this throw.
     */
    public long getFileSize() {
        return file.length();
    }

    void setFileName(String fileName) {
        this.fileName = fileName;
    }

    void setFile(File file) {
        this.file = file;
    }

    void setType(String type) {
        this.type = type;
    }

    void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    void setNumberOfUpdates(int numberOfUpdates) {
        this.numberOfUpdates = numberOfUpdates;
    }

    public static class Builder {

        /**
         * Created together with the builder, so each Builder yields exactly one request object.
         */
        private final ImageFileUploadRequest request = new ImageFileUploadRequest();

        public Builder hasFileName(String name) {
            request.setFileName(name);
            return this;
        }

        public Builder withFile(File file) {
            request.setFile(file);
            return this;
        }

        public Builder withImageType(String type) {
            request.setType(type);
            return this;
        }

        public Builder withListener(ProgressListener listener) {
            request.setListener(listener);
            return this;
        }

        public Builder withNumberOfUpdates(int updates) {
            request.setNumberOfUpdates(updates);
            return this;
        }

        public ImageFileUploadRequest build() {
            return request;
        }
    }
}
