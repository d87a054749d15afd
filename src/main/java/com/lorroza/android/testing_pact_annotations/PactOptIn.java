package com.lorroza.android.testing_pact_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applied to a provider method to opt into having a pact generated for it.
 * The {@link #producerName} parameter identifies the producer
 * to associate the pact with.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PactOptIn {
    /**
     * Name of the producer the generated pact is associated with; required, with no default.
     */
    String producerName();
}
