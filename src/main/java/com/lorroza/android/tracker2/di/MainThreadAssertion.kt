package com.lorroza.android.tracker2.di

import android.os.Looper

/**
 * Throws when called on the main thread; the tracker's database, client and Gson are built off it.
 */
internal fun assertNotMainThread() {
    check(Looper.myLooper() != Looper.getMainLooper()) { "Must not be called on the main thread" }
}
