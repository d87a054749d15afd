package com.lorroza.android.tracking.product

import javax.inject.Inject

/**
 * Records that a user was placed in an experiment as an "assign" interaction on "testing".
 */
class ExperimentProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker) {

    fun onExperimentEntered(featureName:String, featureValue: String, segmentName: String) {
        // The feature name becomes objectIdentifier, its value becomes objectValue and the segment
        // becomes objectDetail.
        tracker.trackInteract(action = "assign",
            clicked = "test",
            objectId = "testing",
            attributionId = "testing",
            objectValue = featureValue,
            objectIdentifier = featureName,
            objectDetail = segmentName)
    }
}
