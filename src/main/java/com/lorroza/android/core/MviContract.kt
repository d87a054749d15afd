/*
 * Wraps each flow value as Result.Content, emits Loading first, and turns an upstream exception
 * into a final Error.
 */
package com.lorroza.android.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.asResult(): Flow<Result<T>> =
    map<T, Result<T>> { Result.Content(it) }
        .onStart { emit(Result.Loading) }
        .catch { emit(Result.Error(it)) }
