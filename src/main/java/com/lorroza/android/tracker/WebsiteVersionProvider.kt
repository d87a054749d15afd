/*
 * Fixes the metadata key to website_version; implementers supply only the value.
 */
package com.lorroza.android.tracker

interface WebsiteVersionProvider : TrackerMetaDataProvider {
    override val metaDataKey: String
        get() = "website_version"
}
