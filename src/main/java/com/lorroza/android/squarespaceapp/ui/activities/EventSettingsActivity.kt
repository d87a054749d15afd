/*
 * Opens a form screen for one event's settings. A caller builds the launch intent with getIntent,
 * which stores the event id as an extra, and onCreate reads that id back and passes it to the view
 * model once binding is done.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.EventSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractFormActivity::class)
class EventSettingsActivity : Hilt_EventSettingsActivity() {
    companion object {
        private const val TAG = "EventSettingsActivity"
        /**
         * The key is prefixed with TAG so it is unique to this activity's intents.
         */
        private val EXTRA_EVENT_ID = "$TAG.eventId"

        fun getIntent(activity: Activity, eventId: String) : Intent {
            return Intent(activity, EventSettingsActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventId)
        }
    }

    override val viewModel: EventSettingsViewModel by viewModels()
    override val trackingName: String
        get() = "event"

    /**
     * Read from the launch intent on every access, so the activity depends on being started
     * through getIntent.
     */
    private val eventId: String
        get() = intent.getStringExtraOrThrow(EXTRA_EVENT_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is bound before start runs with the event id.
        bind(viewModel).start(eventId)
    }
}
