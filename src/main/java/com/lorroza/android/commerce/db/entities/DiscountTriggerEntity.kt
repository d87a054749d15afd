/*
 * Maps a discount_trigger row that links a discountId to a trigger type and an optional code. The
 * secondary constructors pin id to 0 so Room generates the key.
 */
package com.lorroza.android.commerce.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "discount_trigger")
data class DiscountTriggerEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val discountId: String,

    val code: String? = null,

    val type: String
) {
    constructor(discountId: String, code: String? = null, type: String) : this(
        id = 0,
        discountId = discountId,
        code = code,
        type = type
    )

    /**
     * Builds a trigger that has no code, for example one with only a type.
     */
    constructor(discountId: String, type: String) : this(
        id = 0,
        discountId = discountId,
        code = null,
        type = type
    )
}
