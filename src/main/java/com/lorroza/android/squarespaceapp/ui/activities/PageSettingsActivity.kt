/*
 * Opens a form screen for one page's settings: getIntent stores the page id in the launch intent,
 * and onCreate reads it back and passes it to the view model's start.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.PageSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Activity for editing Page settings
 */
@AndroidEntryPoint(AbstractFormActivity::class)
class PageSettingsActivity : Hilt_PageSettingsActivity() {

    override val viewModel: PageSettingsViewModel by viewModels()

    /**
     * The id is read from the launching intent on every access, so the activity must be started
     * with the extra that getIntent sets.
     */
    private val pageId: String
        get() = intent.getStringExtraOrThrow(EXTRA_PAGE_ID)

    override val trackingName = "pageSettings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.start(pageId)
    }

    companion object {
        private const val TAG = "PageSettingsActivity"
        /**
         * The key is prefixed with TAG, giving "PageSettingsActivity.pageId", and getIntent writes
         * the same key that pageId reads.
         */
        private val EXTRA_PAGE_ID = "${TAG}.pageId"

        /**
         * Creates an [Intent] that directs the user to the Page Settings screen for the given [pageId].
         */
        fun getIntent(activity: Activity, pageId: String): Intent {
            return Intent(activity, PageSettingsActivity::class.java)
                .putExtra(EXTRA_PAGE_ID, pageId)
        }
    }

}
