/*
 * Common contract for stores that can wipe their persisted state.
 */
package com.lorroza.android.analytics.store

interface StoreCache {
    fun clear()
}
