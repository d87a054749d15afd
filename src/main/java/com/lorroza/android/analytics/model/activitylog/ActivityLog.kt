package com.lorroza.android.analytics.model.activitylog

import com.google.gson.annotations.SerializedName
import com.lorroza.android.analytics.model.DataModel

/**
 * One page of the activity log, newest hit first. lastId is where the next page starts
 * (exclusive).
 */
data class ActivityLog(
    val hits: List<ActivityLogHit>,
    @SerializedName("hasMoreRecords")
    val isHasMoreRecords: Boolean,
    val lastId: String?
) : DataModel
