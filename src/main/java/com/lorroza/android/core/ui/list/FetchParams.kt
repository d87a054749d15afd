/*
 * Wraps a map of named query values, any of which may be null.
 */
package com.lorroza.android.core.ui.list

data class FetchParams(val params: Map<String, Any?>)
