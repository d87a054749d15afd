/*
 * Room table that holds the whole cached site list as one row, with an id and an epoch-millisecond
 * update time.
 */
package com.lorroza.android.squarespaceapp.db.siteslist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.lorroza.android.squarespaceapi.model.Site

@Entity(tableName = "siteslist")
data class SitesListEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo
    var siteList: List<Site>,
    @ColumnInfo
    val updatedAt: Long
)
