/*
 * Bind action that ignores its payloads and changes nothing on the row.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

internal object SectionDividerEmptyAction : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // No-op
    }

}
