/*
 * Fixes the metadata key to website_id; implementers supply only the value.
 */
package com.lorroza.android.tracker

interface WebsiteIdProvider : TrackerMetaDataProvider {
    override val metaDataKey: String
        get() = "website_id"
}
