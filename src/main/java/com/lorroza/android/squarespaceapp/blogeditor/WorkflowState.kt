package com.lorroza.android.squarespaceapp.blogeditor

import com.google.gson.annotations.SerializedName

/**
 * Used to store the workflowState, which represents the published status of a blog post
 */
enum class WorkflowState(val rawState: Int) {
    @SerializedName("1")
    PUBLISHED(1),

    @SerializedName("2")
    SCHEDULED(2),

    @SerializedName("3")
    NEEDS_REVIEW(3),

    @SerializedName("4")
    DRAFT(4),

    @SerializedName("5")
    PRIVATE(5),

    @SerializedName("6")
    DELETED(6),
    ;

    companion object {
        /**
         * Returns null when no entry matches, e.g. for 0 or 7.
         */
        fun fromRawState(rawState: Int): WorkflowState? {
            return values().firstOrNull { it.rawState == rawState }
        }
    }
}
