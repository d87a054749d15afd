/*
 * Holds one immutable record of ids, two Long times, two maps, a list of demo collections and a
 * website, with no logic of its own.
 */
package com.lorroza.android.siteconfig.datamodel

/**
 * No field has a default, so every caller must supply all nine values.
 */
data class TemplateInstallation(
        val id: String,
        val templateId: String,
        val installedOn: Long,
        val updatedOn: Long,
        val homepageCollectionId: String,
        val collectionMappings: Map<String, String>,
        val blockTypeNotUsed: Map<String, Boolean>,
        val demoCollections: List<DemoCollection>,
        val templateWebsite: TemplateWebsite
)
