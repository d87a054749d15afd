/*
 * Room access to the saved tax map position, keyed by website id. The Maybe read completes empty
 * when no row exists. The Flowable read emits again whenever the table changes. Insert replaces
 * any existing row for the same id.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class TaxesDao {

    @Query("SELECT * FROM ${TaxesEntity.TABLE_NAME} WHERE websiteId = :websiteId")
    abstract fun getTaxesLatLng(websiteId: String): Maybe<TaxesEntity>

    @Query("SELECT * FROM ${TaxesEntity.TABLE_NAME} WHERE websiteId = :websiteId")
    abstract fun observeTaxesLatLng(websiteId: String): Flowable<TaxesEntity>

    @Insert(onConflict = REPLACE)
    abstract fun insert(entity: TaxesEntity)
}
