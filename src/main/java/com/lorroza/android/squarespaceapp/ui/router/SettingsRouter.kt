/*
 * Opens the settings screen for a chosen kind of site content. Each method builds an intent
 * through the target settings activity's getIntent, passing the injected activity as context plus
 * the identifiers that screen needs, and hands it to TransitionUtils.transitionDeeper with the
 * same activity. External links are addressed by an index path, blog posts and event items by
 * collection id plus item id, and every other kind by collection id alone.
 */
package com.lorroza.android.squarespaceapp.ui.router

import android.app.Activity
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.ui.activities.BlogPostSettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.BlogSettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.EventItemSettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.EventSettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.FolderSettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.GallerySettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.LinkSettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.PageSettingsActivity
import com.lorroza.android.squarespaceapp.ui.activities.ProductSettingsActivity
import com.lorroza.android.squarespaceapp.util.TransitionUtils
import javax.inject.Inject

/**
 * activity is public, so callers can reach the same activity this router starts screens from.
 */
class SettingsRouter @Inject constructor(val activity: Activity) {

    /**
     * indexPath is a list of positions rather than an id, and it is passed through unchanged.
     */
    fun forExternalLink(indexPath: List<Int>) {
        TransitionUtils.transitionDeeper(activity, LinkSettingsActivity.getIntent(activity, indexPath))
    }

    fun forFolder(collectionId: String) {
        TransitionUtils.transitionDeeper(activity, FolderSettingsActivity.getIntent(activity, collectionId))
    }

    fun forPage(collectionId: String) {
        TransitionUtils.transitionDeeper(activity, PageSettingsActivity.getIntent(activity, collectionId))
    }

    fun forBlog(collectionId: String) {
        TransitionUtils.transitionDeeper(activity, BlogSettingsActivity.getIntent(activity, collectionId))
    }

    /**
     * Needs both the blog's collection id and the post's item id, in that order.
     */
    fun forBlogPost(collectionId: String, contentItemId: String) {
        TransitionUtils.transitionDeeper(activity,
                BlogPostSettingsActivity.getIntent(activity, collectionId, contentItemId))
    }

    fun forGallery(collectionId: String) {
        TransitionUtils.transitionDeeper(activity, GallerySettingsActivity.getIntent(activity, collectionId))
    }

    fun forEvent(collectionId: String) {
        TransitionUtils.transitionDeeper(activity, EventSettingsActivity.getIntent(activity, collectionId))
    }

    /**
     * Like forBlogPost, the event's collection id comes first, then the item id.
     */
    fun forEventItem(collectionId: String, contentItemId: String) {
        TransitionUtils.transitionDeeper(activity,
                EventItemSettingsActivity.getIntent(activity, collectionId, contentItemId))
    }

    fun forProductPage(collectionId: String) {
        TransitionUtils.transitionDeeper(activity, ProductSettingsActivity.getIntent(activity, collectionId))
    }

    companion object {
        private val LOG = Logger(SettingsRouter::class)
    }
}
