package com.lorroza.android.siteconfig.datamodel

/**
 * A template's page configuration for one collection type; the app only checks which collection
 * types have one.
 */
class PageConfig
