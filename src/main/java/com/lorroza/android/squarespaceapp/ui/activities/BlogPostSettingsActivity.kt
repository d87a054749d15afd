/*
 * Opens the settings form for one blog post: getIntent stores the blog id and post id as two
 * extras, and onCreate reads both back and starts the view model with them. The activity needs
 * both extras, so it should be launched through getIntent.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.BlogPostSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractFormActivity::class)
class BlogPostSettingsActivity : Hilt_BlogPostSettingsActivity() {

    override val trackingName = "blogPostSettings"
    override val viewModel: BlogPostSettingsViewModel by viewModels()

    /**
     * Like postId, read from the intent on each access as a non-null String.
     */
    private val blogId: String
        get() = intent.getStringExtraOrThrow(EXTRA_BLOG_ID)

    private val postId: String
        get() = intent.getStringExtraOrThrow(EXTRA_POST_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Named arguments keep the two String ids from being swapped.
        viewModel.start(blogId = blogId, postId = postId)
    }

    companion object {
        private const val TAG = "BlogPostSettingsActivity"
        /**
         * Keys are prefixed with TAG, for example "BlogPostSettingsActivity.blogId", so they stay
         * distinct from the post id key.
         */
        private val EXTRA_BLOG_ID = TAG + ".blogId"
        private val EXTRA_POST_ID = TAG + ".postId"

        /**
         * Both ids are required, so the extras it sets match what onCreate reads.
         */
        fun getIntent(
            activity: Activity,
            blogId: String,
            postId: String
        ): Intent {
            return Intent(activity, BlogPostSettingsActivity::class.java)
                .putExtra(EXTRA_BLOG_ID, blogId)
                .putExtra(EXTRA_POST_ID, postId)
        }
    }
}
