/*
 * Builds an error log message naming the workflow state, produced only when invoked.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.squarespaceapp.ui.renderables.WorkflowState

private class OnSaveBlogPostErrorLog(
    private val workflowState: WorkflowState
) : () -> String {
    override fun invoke() = "Error storing blog post for workflowState $workflowState"
}
