/*
 * One Room row holding the whole site list and when it was stored, in milliseconds.
 */
package com.lorroza.android.sitelist.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorroza.android.squarespaceapi.model.Site

@Entity(tableName = "sites_list")
data class SitesListEntity(@PrimaryKey val id: Int, var siteList: List<Site>, val updatedAt: Long)
