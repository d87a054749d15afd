/*
 * Opens the settings form for one event item. getIntent stores the event collection id and the
 * event item id as extras, and onCreate passes both, in that order, to the view model's start.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.extensions.name
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.EventItemSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractFormActivity::class)
class EventItemSettingsActivity : Hilt_EventItemSettingsActivity() {

    companion object {
        /**
         * The key prefix comes from the class's name extension, so both extra keys follow whatever
         * that extension returns.
         */
        private val TAG = EventItemSettingsActivity::class.name
        private val EXTRA_EVENT_COLLECTION_ID = "$TAG.eventCollectionId"
        private val EXTRA_EVENT_ITEM_ID = "$TAG.eventItemId"

        fun getIntent(activity: Activity, eventCollectionId: String, eventItemId: String): Intent {
            return Intent(activity, EventItemSettingsActivity::class.java)
                    .putExtra(EXTRA_EVENT_COLLECTION_ID, eventCollectionId)
                    .putExtra(EXTRA_EVENT_ITEM_ID, eventItemId)
        }
    }

    /**
     * Each access reads the intent again. getIntent is what puts both extras there, so other
     * launch paths must supply the same keys.
     */
    private val eventCollectionId: String get() = intent.getStringExtraOrThrow(EXTRA_EVENT_COLLECTION_ID)
    private val eventItemId: String get() = intent.getStringExtraOrThrow(EXTRA_EVENT_ITEM_ID)

    override val trackingName: String = "eventItemSettings"

    override val viewModel: EventItemSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start runs only after super.onCreate has set up the form activity.
        viewModel.start(eventCollectionId, eventItemId)
    }
}
