/*
 * Identifies unsaved work by account, site, collection and optional item, with type stored as a
 * raw string.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

data class UnsavedState(val accountId: String,
                        val siteId: String,
                        val type: String,
                        val collectionId: String,
                        val contentItemId: String?)
