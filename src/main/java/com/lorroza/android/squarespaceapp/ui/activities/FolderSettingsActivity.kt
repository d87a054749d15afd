/*
 * Shows the folder settings form: getIntent packs a folder's collection id into the launch intent,
 * and onCreate passes it to the view model's start once the base form activity has set up.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.FolderSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractFormActivity::class)
class FolderSettingsActivity : Hilt_FolderSettingsActivity() {

    companion object {
        private const val TAG = "FolderSettingsActivity"
        /**
         * Prefixed with the tag, giving "FolderSettingsActivity.collectionId", which keeps it
         * distinct from the gallery activity's key.
         */
        private const val EXTRA_COLLECTION_ID = "$TAG.collectionId"
        fun getIntent(activity: Activity, folderId: String) = Intent(activity, FolderSettingsActivity::class.java)
            .putExtra(EXTRA_COLLECTION_ID, folderId)
    }

    override val viewModel: FolderSettingsViewModel by viewModels()
    override val trackingName get() = "folderSettings"
    private val collectionId get() = intent.getStringExtraOrThrow(EXTRA_COLLECTION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels() keeps the view model across configuration changes while onCreate runs
        // again, so start receives the id again on each recreation.
        viewModel.start(collectionId)
    }

}
