/*
 * Fixes the metadata key to website_template_identifier; implementers supply only the value.
 */
package com.lorroza.android.tracker

interface WebsiteTemplateIdProvider : TrackerMetaDataProvider {
    override val metaDataKey: String
        get() = "website_template_identifier"
}
