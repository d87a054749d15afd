/*
 * Holds no state, and its isEmpty always returns false.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

class RmaViewModel : ViewModel {

    override fun isEmpty() = false
}
