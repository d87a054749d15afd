/*
 * Wraps a table with an optional timestamp and hands the emptiness check to the table.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class DeviceTypeDetailsViewModel(
        val table: TableViewModel,
        val timestamp: String?
) : ViewModel {
    override fun isEmpty(): Boolean = table.isEmpty()
}
