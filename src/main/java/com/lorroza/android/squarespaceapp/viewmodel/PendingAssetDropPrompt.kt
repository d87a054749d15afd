/*
 * Fetches pending asset drop jobs for a website and, on success with at least one job, logs a
 * confirmation prompt event and then shows an alert.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.R

private suspend fun MainNavigationViewModel.promptForPendingAssetDrop(websiteId: String) {
    assetDropClient.get().getPendingJobs(websiteId).apply {
        if (isSuccess) {
            // Only the first job is offered, and a null or empty result shows nothing.
            getOrNull()?.firstOrNull()?.also { job ->
                productEventLogger.assetUploader().onConfimationPrompt(
                        resources.getString(R.string.asset_drop_pending_dialog_body),
                        "mobile-asset-drop"
                )
                // The alert is shown after the prompt event has been logged.
                showPendingAssetDropAlert(websiteId, job.id)
            }
        }
    }
}
