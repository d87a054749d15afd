package com.lorroza.android.analytics.model.popularcontent

/**
 * One page of the popular-content list: its title, its path on the site, its view count and its
 * share of all views as display text.
 */
data class PopularContentSummary(
    val page: String,
    val path: String,
    val count: Long,
    val percentage: String?
)
