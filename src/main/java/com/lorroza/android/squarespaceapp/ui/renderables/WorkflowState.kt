/*
 * Lists the workflow states, each with a numeric code, a lowercase name and a display string
 * resource, and resolves a state from either the code or the name.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.StringRes
import com.lorroza.android.squarespaceapp.R

enum class WorkflowState(val rawState: Int,
                         val stateName: String,
                         @StringRes val titleRes: Int) {

  PUBLISHED(1, "published", R.string.workflow_state_published),
  SCHEDULED(2, "scheduled", R.string.workflow_state_scheduled),
  NEEDS_REVIEW(3, "needs_review", R.string.workflow_state_needs_review),
  DRAFT(4, "draft", R.string.workflow_state_draft),
  PRIVATE(5, "private", R.string.workflow_state_private),
  DELETED(6, "deleted", R.string.workflow_state_deleted);

  companion object {
    /**
     * Scans all six values in declaration order and returns the first state with this code, or
     * null for an unknown code such as 0 or 7.
     */
    fun fromRawState(rawState: Int): WorkflowState? {
      for (workflowState in WorkflowState.values()) {
        if (workflowState.rawState == rawState) {
          return workflowState
        }
      }
      return null
    }

    /**
     * The input is lowercased before the comparison, so "DRAFT" and "Draft" both resolve to DRAFT;
     * unmatched names give null.
     */
    fun fromStateName(stateName: String): WorkflowState? {
      for (workflowState in WorkflowState.values()) {
        if (workflowState.stateName == stateName.toLowerCase()) {
          return workflowState
        }
      }
      return null
    }
  }
}
