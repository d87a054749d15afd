package com.lorroza.android.siteconfig.datamodel

/**
 * Model class for the ExternalLinks feature.
 */
data class ExternalLink(val newWindow: Boolean, val title: String, val url: String)
