/*
 * Contract for one source: get emits a single model or completes empty.
 */
package com.lorroza.android.appmanagement.providers

import io.reactivex.Maybe

interface SourceProvider {
    fun get(): Maybe<ProviderModel>
    fun getProviderName(): String
}
