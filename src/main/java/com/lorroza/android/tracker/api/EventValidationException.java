package com.lorroza.android.tracker.api;

/**
 * The tracking service rejected one event; the message is the service's reason.
 */
public class EventValidationException extends RuntimeException {

    private final TrackingEvent event;

    public EventValidationException(String reason, TrackingEvent event) {
        super(reason + "\n" + event);
        this.event = event;
    }

    public TrackingEvent getEvent() {
        return event;
    }
}
