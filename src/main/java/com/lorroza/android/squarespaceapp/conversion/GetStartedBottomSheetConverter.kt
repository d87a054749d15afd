/*
 * Builds the entries of the get-started and sell bottom sheets as compound list items. Each
 * factory fills in a fixed label, icon and type, then sets onClick on the result after
 * construction. All use the multi-line form with a sub-text, except createBlog, which is
 * single-line. The factories share no state and can be called in any order. Only createBlogPost
 * takes data, putting the blog's title into its sub-text as a format argument.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.renderables.CompoundListItemRenderable
import com.lorroza.android.squarespaceapp.ui.views.GetStartedBottomSheetType
import com.lorroza.android.squarespaceapp.ui.views.SellSheetItemType

import javax.inject.Inject

/**
 * The type field takes values from two enums: usePos tags its item with SellSheetItemType.POS,
 * while every other factory uses GetStartedBottomSheetType. createBlog and createBlogPost share
 * the BLOG type and the blog icon, so the type alone does not tell a new blog apart from a new
 * post.
 */
class GetStartedBottomSheetConverter @Inject constructor() {

    // Create Asset
    fun createImage(onClick: () -> Unit) = CompoundListItemRenderable.MultiLine(
            label = TextRenderable.StringRes(R.string.get_started_asset_upload_label),
            iconResource = R.drawable.ic_upload,
            type = GetStartedBottomSheetType.IMAGES,
            subText = TextRenderable.StringRes(R.string.get_started_asset_upload_label_sub_text)
    ).apply { this.onClick = onClick }

    // Create Discount Code
    fun createDiscount(onClick: () -> Unit) = CompoundListItemRenderable.MultiLine(
            label = TextRenderable.StringRes(R.string.action_sheet_create_discount_code_label),
            iconResource = R.drawable.ic_tag,
            type = GetStartedBottomSheetType.DISCOUNT,
            subText = TextRenderable.StringRes(R.string.action_sheet_create_discount_code_label_sub_text)
    ).apply { this.onClick = onClick }

    // Add Product
    fun createProduct(onClick: () -> Unit) = CompoundListItemRenderable.MultiLine(
            label = TextRenderable.StringRes(R.string.action_sheet_add_product_label),
            iconResource = R.drawable.ic_product,
            type = GetStartedBottomSheetType.PRODUCT,
            subText = TextRenderable.StringRes(R.string.action_sheet_add_product_label_sub_text)
    ).apply { this.onClick = onClick }

    // Sell Now
    fun usePos(onClick: () -> Unit) = CompoundListItemRenderable.MultiLine(
            label = TextRenderable.StringRes(R.string.commerce_sell_sheet_sell_label),
            iconResource = R.drawable.ic_currency,
            type = SellSheetItemType.POS,
            subText = TextRenderable.StringRes(R.string.commerce_sell_sheet_sell_sub_text)
    ).apply { this.onClick = onClick }

    // Blog - Add New Blog
    fun createBlog(onClick: () -> Unit) = CompoundListItemRenderable.SingleLine(
            label = TextRenderable.StringRes(R.string.suggested_action_add_blog_title),
            iconResource = R.drawable.ic_blog,
            type = GetStartedBottomSheetType.BLOG
    ).apply { this.onClick = onClick }

    // Blog - Add new post
    fun createBlogPost(blog: SiteLayoutNode.Collection, onClick: () -> Unit) =
            CompoundListItemRenderable.MultiLine(
                    label = TextRenderable.StringRes(R.string.get_started_add_blog_post_label),
                    iconResource = R.drawable.ic_blog,
                    type = GetStartedBottomSheetType.BLOG,
                    subText = TextRenderable.StringRes(
                            R.string.get_started_add_blog_post_label_sub_text,
                            blog.title
                    ))
                    .apply { this.onClick = onClick }
}
