package com.lorroza.android.squarespaceapi;

/**
 * Told how far an upload has got, and asked whether to stop it.
 */
public interface ProgressListener {

    /**
     * @param progress the share of the upload sent so far, from 0 to 1
     */
    void update(double progress);

    boolean isCancelled();
}
