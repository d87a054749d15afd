/*
 * An immutable pair of a job id and its checkStatusAfterMs value; equality compares both fields.
 */
package com.lorroza.android.asset.model

data class UploadJob(
    val jobId: String,
    val checkStatusAfterMs: Long,
)
