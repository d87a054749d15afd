package com.lorroza.android.asset.viewmodel

/**
 *  No-op callback action used when displaying an upload error message
 */
internal object NoOpErrorMessageCallback : () -> Unit {
    /** do nothing */
    override fun invoke() {
        // do nothing!
    }
}
