/*
 * Deprecated runtime-retained injection qualifier that tells apart bindings sharing one type.
 */
package com.lorroza.android.inventory.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface IoThreaded {}
