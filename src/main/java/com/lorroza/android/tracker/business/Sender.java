/*
 * Splits the given events into legacy and v2 groups by each event's own flag and sends each
 * non-empty group as a separate batch, v2 first. Every sent batch ends at the retrier:
 * cancelRetries when the client reports it handled, handleRetry otherwise. Events are converted to
 * tracking events only when a batch is actually sent.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.api.TrackingClient;
import com.lorroza.android.tracker.model.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends stored events through the tracking client, legacy and v2 events in separate batches. A
 * handled batch is deleted; a failed one, or one that cannot be sent while offline, is left to the
 * retrier.
 */
public class Sender {
    private final static Logger LOG = new Logger(Sender.class);

    private final Retrier retrier;
    private final TrackingClient trackingClient;
    private final NetworkConnector networkConnector;

    public Sender(Retrier retrier, TrackingClient trackingClient, NetworkConnector networkConnector) {
        this.retrier = retrier;
        this.trackingClient = trackingClient;
        this.networkConnector = networkConnector;
    }

    public void sendBatch(List<Event> events) {
        List<Event> legacyEvents = new ArrayList<>();
        List<Event> v2Events = new ArrayList<>();
        for (Event event : events) {
            if (event.isLegacyEvent()) {
                legacyEvents.add(event);
            } else {
                v2Events.add(event);
            }
        }
        send(v2Events, false);
        send(legacyEvents, true);
    }

    private void send(List<Event> batch, boolean legacy) {
        if (batch.isEmpty()) {
            return;
        }
        // While offline the client is not called at all, and the whole batch goes straight to
        // handleRetry.
        if (networkConnector.isNotConnected()) {
            retrier.handleRetry(batch);
            return;
        }
        boolean handled;
        // A RuntimeException from the client is logged and counted as unhandled, so the batch is
        // retried rather than the exception reaching the caller.
        try {
            handled = legacy
                    ? trackingClient.recordLegacyBatch(Converter.toTrackingEvents(batch))
                    : trackingClient.recordBatch(Converter.toTrackingEvents(batch));
        } catch (RuntimeException e) {
            LOG.error("Failed to send events", e);
            handled = false;
        }
        if (handled) {
            retrier.cancelRetries(batch);
        } else {
            retrier.handleRetry(batch);
        }
    }
}
