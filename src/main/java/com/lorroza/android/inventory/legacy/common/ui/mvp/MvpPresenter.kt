package com.lorroza.android.inventory.legacy.common.ui.mvp

interface MvpPresenter {

    /**
     * Called when the presenter should begin executing.
     */
    fun start()

    /**
     * Default no-op, so presenters with nothing to release need not override it.
     */
    fun stop() = Unit
}
