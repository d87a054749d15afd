/*
 * Opens a form for adding a collection under a section. The companion's getIntent packs the
 * section id and optional parent details into extras, and onCreate reads them back and passes them
 * to the view model's start. The section id is required, while the parent collection id and its
 * type name may both be null.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.AddCollectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractFormActivity::class)
class AddCollectionActivity : Hilt_AddCollectionActivity() {

    companion object {

        private val TAG = "AddCollectionActivity"

        /**
         * Each key is prefixed with TAG so it stays distinct from extra keys used by other
         * activities.
         */
        private val EXTRA_SECTION_ID = "$TAG.sectionId"
        private val EXTRA_PARENT_COLLECTION_ID = "$TAG.parentCollectionId"
        private val EXTRA_PARENT_COLLECTION_TYPENAME = "$TAG.parentCollectionTypeName"

        /**
         * Null parent values are still put, so getStringExtra later returns null for them, the
         * same as if they had been left out.
         */
        fun getIntent(
            activity: Activity,
            sectionId: String,
            parentCollectionId: String? = null,
            parentCollectionTypeName: String? = null,
        ) = Intent(activity, AddCollectionActivity::class.java)
            .putExtra(EXTRA_SECTION_ID, sectionId)
            .putExtra(EXTRA_PARENT_COLLECTION_ID, parentCollectionId)
            .putExtra(EXTRA_PARENT_COLLECTION_TYPENAME, parentCollectionTypeName)
    }

    override val viewModel by viewModels<AddCollectionViewModel>()

    override val trackingName: String
        get() = "newPage"

    private fun getSectionId() = intent.getStringExtraOrThrow(EXTRA_SECTION_ID)

    private fun getParentCollectionId() = intent.getStringExtra(EXTRA_PARENT_COLLECTION_ID)

    private fun getParentCollectionTypeName() = intent.getStringExtra(EXTRA_PARENT_COLLECTION_TYPENAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so the Hilt base class has finished injecting before the
        // lazy viewModels delegate first creates the view model.
        viewModel.start(getSectionId(), getParentCollectionId(), getParentCollectionTypeName())
    }
}
