/*
 * Gives Room access to cached traffic overviews: inserts replace any conflicting row, clear
 * empties the table, and observe streams one site's row.
 */
package com.lorroza.android.squarespaceapp.db.trafficoverview

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
interface TrafficOverviewDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(trafficOverview: TrafficOverviewEntity)

    @Query("DELETE FROM trafficOverview")
    fun clear()

    @Query("""
    SELECT * FROM trafficOverview
    WHERE websiteId = :websiteId
    """)
    /**
     * Room emits nothing while no row matches.
     */
    fun observe(websiteId: String): Flowable<TrafficOverviewEntity>
}
