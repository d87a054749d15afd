/*
 * Holds a map from reflected types to untyped values as one data-class value.
 */
package com.lorroza.android.squarespaceapp.external.module

import java.lang.reflect.Type

data class TypeAdapters(val map: Map<Type, Any>)
