package com.lorroza.android.livedata.util

/**
 * The lifecycle package's [com.lorroza.android.lifecycle.SingleLiveEvent] under the name older
 * code imports it by.
 */
typealias SingleLiveEvent<T> = com.lorroza.android.lifecycle.SingleLiveEvent<T>
