/*
 * A metadata key and optional value that TrackerImpl adds to tracked event attributes.
 */
package com.lorroza.android.tracker

interface TrackerMetaDataProvider {
    val metaDataKey: String
    val metaDataValue: String?
}
