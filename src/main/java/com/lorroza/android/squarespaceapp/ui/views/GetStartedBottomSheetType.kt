/*
 * Enumerates five get-started bottom sheet kinds as CompoundListItemRenderableType values.
 */
package com.lorroza.android.squarespaceapp.ui.views

enum class GetStartedBottomSheetType : CompoundListItemRenderableType {
    POS,
    BLOG,
    PRODUCT,
    DISCOUNT,
    IMAGES,
}
