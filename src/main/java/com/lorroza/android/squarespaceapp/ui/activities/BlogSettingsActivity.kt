/*
 * Opens the settings form for one blog: getIntent stores the blog id as an extra, and onCreate
 * binds the form's view model and then starts it with that id read back from the launching intent.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.BlogSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractFormActivity::class)
class BlogSettingsActivity : Hilt_BlogSettingsActivity() {

    companion object {
        private const val TAG = "BlogSettingsActivity"
        /**
         * Resolves to "BlogSettingsActivity.blogId", the one key that both getIntent and the
         * blogId getter use.
         */
        private val EXTRA_BLOG_ID = "${TAG}.blogId"

        fun getIntent(activity: Activity, blogId: String): Intent {
            return Intent(activity, BlogSettingsActivity::class.java)
                    .putExtra(EXTRA_BLOG_ID, blogId)
        }
    }

    /**
     * Reads the intent again on every access instead of caching the value.
     */
    private val blogId: String get() = intent.getStringExtraOrThrow(EXTRA_BLOG_ID)
    override val viewModel: BlogSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(viewModel).start(blogId)
    }

    override val trackingName: String = "blogSettings"
}
