/*
 * Sends two status updates in turn for one asset drop job through the injected client and ignores
 * both results.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.asset.model.AssetDropModels

// Marks the pending job as acknowledged, then cancels it.
private suspend fun MainNavigationViewModel.acknowledgeAndCancelAssetDropJob(websiteId: String, jobId: String) {
    assetDropClient.get().updateJobStatus(
            websiteId,
            jobId,
            AssetDropModels.JobUpdateRequest(AssetDropModels.JobStatus.ACKNOWLEDGED)
    )

    // Runs only after the first update returns, so if that call throws, the cancel update is never
    // sent.
    assetDropClient.get().updateJobStatus(
            websiteId,
            jobId,
            AssetDropModels.JobUpdateRequest(AssetDropModels.JobStatus.CANCELED)
    )
}
