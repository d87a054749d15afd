/*
 * Supplies a fixed log message reporting that a WIP was deleted.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal object WipDeletedMessage: () -> String {
    override fun invoke(): String {
        return "WIP deleted successfully"
    }
}
