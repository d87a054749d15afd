/*
 * Note contract: id and text required, creation time and author optional.
 */
package com.lorroza.android.commerce.common.note.model

import org.joda.time.DateTime

interface Note {
    val id: String
    val createdOn: DateTime?
    val authorName: String?
    val content: String
}
