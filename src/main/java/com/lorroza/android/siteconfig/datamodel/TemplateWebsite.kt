package com.lorroza.android.siteconfig.datamodel

/**
 * The template website a site was installed from.
 */
data class TemplateWebsite(val identifier: String)
