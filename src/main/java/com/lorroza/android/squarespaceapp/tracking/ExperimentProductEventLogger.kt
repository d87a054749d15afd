/*
 * Reports one "assign"/"test" interaction when a feature experiment is entered. It passes the
 * feature's value as content, its name as objectIdentifier and its segmentName as mode.
 */
package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.features.persistence.FeatureEntity
import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class ExperimentProductEventLogger @Inject constructor(
        private val uiTracker: UiTracker
) {

    fun onExperimentEntered(feature: FeatureEntity) {
        uiTracker.trackInteract(
                eventCategory = "assign",
                eventType = "test",
                section = "testing",
                relativeObject = "testing",
                content = feature.value,
                objectIdentifier = feature.name,
                mode = feature.segmentName
        )
    }
}
