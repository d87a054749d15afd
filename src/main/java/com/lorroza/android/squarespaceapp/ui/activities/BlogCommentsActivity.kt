/*
 * Opens the blog comments form for one collection: getIntent stores the collection id as an extra,
 * and onCreate reads it back and passes it to the view model.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lorroza.android.squarespaceapp.util.extensions.getStringExtraOrThrow
import com.lorroza.android.squarespaceapp.viewmodel.BlogCommentsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractFormActivity::class)
class BlogCommentsActivity : Hilt_BlogCommentsActivity() {

    override val viewModel: BlogCommentsViewModel by viewModels()
    override val trackingName = "blogComments"

    /**
     * Read from the intent on each access; the non-null String type means a missing extra never
     * reaches the view model as null.
     */
    private val collectionId: String
        get() = intent.getStringExtraOrThrow(EXTRA_COLLECTION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on every creation, including recreation, while viewModels() keeps the same view
        // model, so start gets the id again.
        viewModel.start(collectionId)
    }

    companion object {

        private const val TAG = "BlogCommentsActivity"
        /**
         * Gives the key "BlogCommentsActivity.collectionId", which only getIntent writes.
         */
        private val EXTRA_COLLECTION_ID = TAG + ".collectionId"

        fun getIntent(activity: Activity, collectionId: String): Intent {
            return Intent(activity, BlogCommentsActivity::class.java)
                .putExtra(EXTRA_COLLECTION_ID, collectionId)
        }
    }
}
