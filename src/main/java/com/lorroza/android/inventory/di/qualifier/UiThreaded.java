/*
 * Deprecated runtime-retained injection qualifier for separating bindings that share one type.
 */
package com.lorroza.android.inventory.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@Deprecated
public @interface UiThreaded {}
