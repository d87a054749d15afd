package com.lorroza.android.tracker.api;

import java.util.List;

/**
 * Sends batches of tracking events; true means the batch was handled and need not be retried.
 */
public interface TrackingClient {

    boolean recordBatch(List<TrackingEvent> events);

    boolean recordLegacyBatch(List<TrackingEvent> events);
}
