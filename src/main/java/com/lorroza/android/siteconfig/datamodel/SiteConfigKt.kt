@file:JvmName("SiteConfigKt")

package com.lorroza.android.siteconfig.datamodel

/**
 * True only when comments are enabled site-wide and also on by default.
 */
fun WebsiteSettings.shouldEnableCommentingOnNewPost() = commentsEnabled && commentEnableByDefault

/**
 * Published only when there is no password and no owner login is shown.
 */
fun Website.isPublished() = !hasPassword && !showOwnerLogin

/**
 * First filter by non-demo collections that are of type [TemplateItemType.PRODUCTS]
 * Then sort them in descending order by last time they were updated
 */
fun SiteConfig.toSortedStoreCollectionList() = siteLayout
  .nodes()
  .filterIsInstance<SiteLayoutNode.Collection>()
  .filter { it.type == TemplateItemType.PRODUCTS }
  .filterNot { it.isDemo }
  .sortedByDescending { it.updatedOn }

/**
 * Because toCollectionList sorts newest first, this returns the most recently updated non-demo
 * blog, or null if none.
 */
fun SiteConfig.findBlog(): SiteLayoutNode.Collection? {
  return this
    .toCollectionList()
    .firstOrNull { collection ->
      collection.type == TemplateItemType.BLOG
    }
}

/**
 * Sorts the SiteConfig collections by the updated timestamp in descending order and filters out demo
 * collections
 */
fun SiteConfig.toCollectionList() = siteLayout
  .nodes()
  .filterIsInstance<SiteLayoutNode.Collection>()
  .filterNot { it.isDemo }
  .sortedByDescending { it.updatedOn }
