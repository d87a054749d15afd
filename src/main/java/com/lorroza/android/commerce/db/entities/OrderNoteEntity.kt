/*
 * Room row for one note on an order that also implements Note, so a stored row can be used
 * directly wherever a Note is expected.
 */
package com.lorroza.android.commerce.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorroza.android.commerce.common.note.model.Note
import org.joda.time.DateTime

/**
 * The key is the note's own string id, not a generated one, so inserting the same id twice clashes
 * with the existing row.
 */
@Entity(tableName = "order_note")
data class OrderNoteEntity(@PrimaryKey override val id: String,
                           val orderId: String,
                           val contentType: String,
                           override val content: String,
                           override val authorName: String?,
                           override val createdOn: DateTime?) : Note
