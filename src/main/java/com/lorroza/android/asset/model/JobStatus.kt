/*
 * Models the reported state of a job as one of three variants. All variants share an id, library
 * id, status, active flag and retry delay. Complete also carries an AssetRecord, and Failed
 * carries a reason code and a retry flag. Nothing here ties the status field to the variant, so a
 * Complete could hold any Status.
 */
package com.lorroza.android.asset.model

import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.asset.external.JobStatusAdapter

/**
 * Gson hands all reading and writing of this type to JobStatusAdapter instead of using reflection.
 */
@JsonAdapter(JobStatusAdapter::class)
sealed class JobStatus {
    abstract val id: String
    abstract val libraryId: String
    abstract val status: Status
    abstract val isActive: Boolean
    abstract val retryAfterMs: Long

    data class InProgress(
        override val id: String,
        override val libraryId: String,
        override val status: Status,
        override val isActive: Boolean,
        override val retryAfterMs: Long,
    ) : JobStatus()

    /**
     * This is the only variant that carries the resulting AssetRecord.
     */
    data class Complete(
        override val id: String,
        override val libraryId: String,
        override val status: Status,
        override val isActive: Boolean,
        override val retryAfterMs: Long,
        val assetRecord: AssetRecord,
    ) : JobStatus()

    /**
     * The variant adds a raw reason code and a shouldRetry flag.
     */
    data class Failed(
        override val id: String,
        override val libraryId: String,
        override val status: Status,
        override val isActive: Boolean,
        override val retryAfterMs: Long,
        val failureReasonCode: String,
        val shouldRetry: Boolean,
    ) : JobStatus()
}
