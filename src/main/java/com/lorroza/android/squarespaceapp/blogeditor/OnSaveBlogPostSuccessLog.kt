/*
 * Builds a success log message naming the workflow state, produced only when invoked.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.squarespaceapp.ui.renderables.WorkflowState

private class OnSaveBlogPostSuccessLog(
    private val workflowState: WorkflowState
) : () -> String {
    override fun invoke() = "Success storing blog post for workflowState $workflowState"
}
