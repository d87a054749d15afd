/*
 * Maps each share icon to the drawable resource the chooser displays for it.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser

import com.lorroza.android.inventory.R

enum class ShareIcon(val iconDrawable: Int) {

    SYSTEM_CHOOSER(R.drawable.ic_more),

    COPY_LINK(R.drawable.ic_copy),

    INSTAGRAM(R.drawable.ic_social_instagram)

}
