package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.mvvm.BaseView

/**
 * Lifecycle hooks of a presenter bound to one view. Anything started in activate is undone by
 * deactivate.
 */
interface ScopedPresenter<T : BaseView> {
    fun setView(view: T)

    fun activate()

    fun deactivate()
}
