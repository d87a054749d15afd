/*
 * A named, typed change whose nullable nested changes can form a tree.
 */
package com.lorroza.android.analytics.model.traffic

data class AnomalyChanges (
        val change: Int,
        val name: String,
        val changes: List<AnomalyChanges>?,
        val type: String,
        val value: Int
)
