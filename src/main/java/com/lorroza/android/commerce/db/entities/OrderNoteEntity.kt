package com.lorroza.android.commerce.db.entities

import com.lorroza.android.commerce.common.note.model.Note
import org.joda.time.DateTime

/**
 * The id is a String here, unlike the Long ids of the other order entities. orderId and
 * contentType are not Note members.
 */
data class OrderNoteEntity(override val id: String,
                           val orderId: String,
                           val contentType: String,
                           override val content: String,
                           override val authorName: String?,
                           override val createdOn: DateTime?) : Note
