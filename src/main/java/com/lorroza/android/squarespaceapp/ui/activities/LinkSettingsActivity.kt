/*
 * Shows the link settings form, which is identified by an index path of integers rather than an
 * id. getIntent stores the path as an integer ArrayList extra, and onCreate passes it to
 * LinkSettingsViewModel.start.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.viewmodel.LinkSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractFormActivity::class)
class LinkSettingsActivity: Hilt_LinkSettingsActivity() {

    companion object {
        private const val TAG = "LinkSettingsActivity"
        private const val EXTRA_INDEX_PATH = "$TAG.indexPath"
        /**
         * putIntegerArrayListExtra accepts only an ArrayList, so the path is copied into one; for
         * example, listOf(2, 0) travels as [2, 0].
         */
        fun getIntent(activity: Activity, indexPath: List<Int>) = Intent(activity, LinkSettingsActivity::class.java)
            .putIntegerArrayListExtra(EXTRA_INDEX_PATH, ArrayList(indexPath))
    }

    override val viewModel: LinkSettingsViewModel by viewModels()
    override val trackingName get() = "linkSettings"
    /**
     * A missing extra throws a NullPointerException that names the key, rather than passing null
     * to start.
     */
    private val indexPath: List<Int>
        get() = intent.getIntegerArrayListExtra(EXTRA_INDEX_PATH)
            ?: throw NullPointerException("Extra not found: $EXTRA_INDEX_PATH")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start(indexPath)
    }

}
