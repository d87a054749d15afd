/*
 * Shows the gallery settings form in the same way as the folder settings activity: getIntent
 * stores a gallery's collection id as an extra, and onCreate hands it to
 * GallerySettingsViewModel.start after base setup.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.GallerySettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_GallerySettingsActivity as a subclass of AbstractFormActivity, and this
 * class extends that generated class.
 */
@AndroidEntryPoint(AbstractFormActivity::class)
class GallerySettingsActivity : Hilt_GallerySettingsActivity() {

    companion object {
        private const val TAG = "GallerySettingsActivity"
        private const val EXTRA_COLLECTION_ID = "$TAG.collectionId"
        fun getIntent(activity: Activity, galleryId: String) = Intent(activity, GallerySettingsActivity::class.java)
            .putExtra(EXTRA_COLLECTION_ID, galleryId)
    }

    override val viewModel: GallerySettingsViewModel by viewModels()
    override val trackingName get() = "gallerySettings"
    /**
     * The getter reads the id from the launch intent on every access, so nothing is cached in a
     * field.
     */
    private val collectionId get() = intent.getStringExtraOrThrow(EXTRA_COLLECTION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start(collectionId)
    }

}
