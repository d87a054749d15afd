/*
 * Stores and reads template rows tied to a discount through Room. Reads and deletes match on
 * discountId, and the plain inserts use Room's default abort handling, so a clashing primary key
 * makes the insert fail.
 */
package com.lorroza.android.commerce.db.dao.discount

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorroza.android.commerce.db.entities.DiscountTemplateEntity

@Dao
interface DiscountTemplateDao {
    @Insert
    fun addDiscountTemplate(discountTemplate: DiscountTemplateEntity)

    @Insert
    fun addDiscountTemplates(discountTemplates: List<DiscountTemplateEntity>)

    @Query("SELECT * FROM discount_template WHERE discountId = :discountId")
    fun fetchByDiscountId(discountId: String): List<DiscountTemplateEntity>

    /**
     * Clears every template of that discount in one statement.
     */
    @Query("DELETE FROM discount_template WHERE discountId = :discountId")
    fun deleteByDiscountId(discountId: String)
}
