package com.lorroza.android.tracker.api;

import java.util.List;

/**
 * Several events of one batch were rejected; each failure is attached as suppressed.
 */
public class CompositeEventValidationException extends RuntimeException {

    public CompositeEventValidationException(String message, List<Throwable> failures) {
        super(message);
        for (Throwable failure : failures) {
            addSuppressed(failure);
        }
    }
}
