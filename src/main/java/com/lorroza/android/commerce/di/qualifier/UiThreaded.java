/*
 * Runtime-retained, deprecated Dagger qualifier that sets apart another binding of a type.
 */
package com.lorroza.android.commerce.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@Deprecated
public @interface UiThreaded {
}
