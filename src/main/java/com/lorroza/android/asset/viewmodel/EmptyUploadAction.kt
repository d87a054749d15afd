package com.lorroza.android.asset.viewmodel

/**
 * An action that does nothing.
 */
internal object EmptyUploadAction : () -> Unit {
    /**
     * Single shared instance. Invoking it has no effect and never throws.
     */
    override fun invoke() {}
}
