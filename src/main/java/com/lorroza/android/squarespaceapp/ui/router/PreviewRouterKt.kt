/*
 * Adds checks on a New preview request: whether it targets a products page, and whether it targets
 * a single blog post.
 */
@file:JvmName("PreviewRouterKt")

package com.lorroza.android.squarespaceapp.ui.router

import com.lorroza.android.siteconfig.datamodel.TemplateItemType

fun PreviewContent.New.isProductPage(): Boolean {
    return type == TemplateItemType.PRODUCTS
}

/**
 * A blog request whose itemId is null returns false.
 */
fun PreviewContent.New.isBlogPost(): Boolean {
    return type == TemplateItemType.BLOG && collectionId != null && itemId != null;
}
