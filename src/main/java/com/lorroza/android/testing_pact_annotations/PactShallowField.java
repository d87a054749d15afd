package com.lorroza.android.testing_pact_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field for which a simple {@link Object#equals(Object)} is sufficient
 * to verify equality, signalling that a shallow equality check should be
 * performed instead of a deep compare.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PactShallowField {
}
