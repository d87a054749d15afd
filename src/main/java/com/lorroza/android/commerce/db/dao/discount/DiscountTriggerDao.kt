/*
 * Stores, reads and removes trigger rows for discounts through Room. Reads match on discountId,
 * while deletes can target one discount, one row id, or the whole table.
 */
package com.lorroza.android.commerce.db.dao.discount

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorroza.android.commerce.db.entities.DiscountTriggerEntity

@Dao
interface DiscountTriggerDao {
    /**
     * IGNORE means a row whose key clashes with an existing row is skipped silently, and the
     * stored row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addDiscountTrigger(discountTrigger: DiscountTriggerEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addDiscountTriggers(discountTriggers: List<DiscountTriggerEntity>)

    @Query("SELECT * FROM discount_trigger WHERE discountId = :discountId")
    fun fetchByDiscountId(discountId: String): List<DiscountTriggerEntity>

    /**
     * Removes triggers for every discount, not just one.
     */
    @Query("DELETE FROM discount_trigger")
    fun deleteAll()

    @Query("DELETE FROM discount_trigger WHERE discountId = :discountId")
    fun deleteByDiscountId(discountId: String)

    /**
     * Targets a single trigger by its own id rather than by its discount.
     */
    @Query("DELETE FROM discount_trigger WHERE id = :id")
    fun deleteById(id: String)
}
