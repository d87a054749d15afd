package com.lorroza.android.commerce.db.dao.discount

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorroza.android.commerce.db.entities.DiscountCriteriaEntity

/**
 * Rows belong to a discount, so every query and delete here is keyed on discountId.
 */
@Dao
interface DiscountCriteriaDao {
    /**
     * Default ABORT strategy: a clashing id throws, and the list insert rolls back as a whole.
     */
    @Insert
    fun addDiscountCriteria(discountCriteria: DiscountCriteriaEntity)

    @Insert
    fun addDiscountCriterias(discountCriterias: List<DiscountCriteriaEntity>)

    @Query("SELECT * FROM discount_criteria WHERE discountId = :discountId")
    fun fetchByDiscountId(discountId: String): List<DiscountCriteriaEntity>

    @Query("DELETE FROM discount_criteria WHERE discountId = :discountId")
    fun deleteByDiscountId(discountId: String)
}
