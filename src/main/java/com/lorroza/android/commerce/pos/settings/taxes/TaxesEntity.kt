/*
 * Room row that stores one latitude and longitude pair per website id in the pos_taxes table.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TaxesEntity.TABLE_NAME)
data class TaxesEntity(
    @PrimaryKey
    val websiteId: String,
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        const val TABLE_NAME = "pos_taxes"
    }
}
