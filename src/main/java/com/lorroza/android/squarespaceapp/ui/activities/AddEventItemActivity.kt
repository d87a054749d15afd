/*
 * Opens the event-item form. getIntent stores a website id, an event collection id and an author
 * id as extras, and onCreate reads all three back and starts the view model with them. Unlike the
 * add-collection form, every value here is required and read with getStringExtraOrThrow.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.extensions.name
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.AddEventItemViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity to add an event item.
 */
@AndroidEntryPoint(AbstractFormActivity::class)
class AddEventItemActivity : Hilt_AddEventItemActivity() {

    companion object {

        private val TAG = AddEventItemActivity::class.name

        private val EXTRA_EVENT_COLLECTION_ID = "$TAG.eventCollectionId"
        private val EXTRA_WEBSITE_ID = "$TAG.websiteId"
        private val EXTRA_AUTHOR_ID = "$TAG.authorId"

        /**
         * The parameter order differs from the order of the putExtra calls. This does not matter
         * because extras are looked up by key.
         */
        fun getIntent(
            activity: Activity,
            websiteId: String,
            eventCollectionId: String,
            authorId: String,
        ) = Intent(activity, AddEventItemActivity::class.java)
            .putExtra(EXTRA_EVENT_COLLECTION_ID, eventCollectionId)
            .putExtra(EXTRA_WEBSITE_ID, websiteId)
            .putExtra(EXTRA_AUTHOR_ID, authorId)
    }

    override val trackingName: String
        get() = "eventItemSettings"

    override val viewModel by viewModels<AddEventItemViewModel>()

    private fun getEventCollectionId() = intent.getStringExtraOrThrow(EXTRA_EVENT_COLLECTION_ID)

    private fun getWebsiteId() = intent.getStringExtraOrThrow(EXTRA_WEBSITE_ID)

    private fun getAuthorId() = intent.getStringExtraOrThrow(EXTRA_AUTHOR_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Named arguments pass the event collection id as the view model's collectionId. The call
        // comes after super.onCreate, so injection has finished before the lazy view model is
        // created.
        viewModel.start(
            websiteId = getWebsiteId(),
            collectionId = getEventCollectionId(),
            authorId = getAuthorId(),
        )
    }
}
