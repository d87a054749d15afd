/*
 * Wraps a table with optional timestamp text.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PopularContentViewModel(
        val table: TableViewModel,
        val timestamp: String?
) : ViewModel {
    /**
     * Only the table decides emptiness, and the timestamp is ignored.
     */
    override fun isEmpty(): Boolean = table.isEmpty()
}
