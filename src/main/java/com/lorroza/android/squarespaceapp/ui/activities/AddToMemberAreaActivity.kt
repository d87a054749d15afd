/*
 * Opens the form for adding pages to the member area. It takes one required parent collection id
 * from the launching intent and passes it to the view model's start in onCreate.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.AddToMemberAreaViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity to add pages to the member area.
 */
@AndroidEntryPoint(AbstractFormActivity::class)
class AddToMemberAreaActivity : Hilt_AddToMemberAreaActivity() {

    companion object {

        private val TAG = "AddToMemberAreaActivity"

        private val EXTRA_PARENT_COLLECTION_ID = "$TAG.parentCollectionId"

        fun getIntent(
            activity: Activity,
            parentCollectionId: String,
        ) = Intent(activity, AddToMemberAreaActivity::class.java)
            .putExtra(EXTRA_PARENT_COLLECTION_ID, parentCollectionId)
    }

    override val viewModel by viewModels<AddToMemberAreaViewModel>()

    /**
     * This reports the same tracking name as the add-collection form.
     */
    override val trackingName: String
        get() = "newPage"

    private fun getParentCollectionId() = intent.getStringExtraOrThrow(EXTRA_PARENT_COLLECTION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the activity is recreated, for example on a configuration
        // change. The viewModels delegate keeps the same view model, so start is called on it
        // again with the same id.
        viewModel.start(parentCollectionId = getParentCollectionId())
    }
}
