/*
 * Internal contract for values that produce an R from an Android Context.
 */
package com.lorroza.android.mvvm.renderable.internal

import android.content.Context

internal interface ContextResolvable<R> {
    fun resolve(context: Context): R
}
