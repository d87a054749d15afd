/*
 * A page path and name paired with an integer view value.
 */
package com.lorroza.android.analytics.model.traffic

data class AnomalyPageViews (
        val path: String,
        val name: String,
        val value: Int
)
