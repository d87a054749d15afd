/*
 * Builds a log message naming a failed job and its failure reason code.
 */
package com.lorroza.android.asset.viewmodel

import com.lorroza.android.asset.model.JobStatus

internal class PollJobFailedMessage(
    private val jobId: String,
    private val jobStatus: JobStatus
) : () -> String {
    override fun invoke(): String {
        // Requires a Failed status; any other status makes the cast throw.
        val code = (jobStatus as JobStatus.Failed).failureReasonCode
        return "Job $jobId, failed due to $code"
    }
}
