/*
 * Turns share options into view models for the chooser, dropping any option the device cannot
 * handle. Instagram is kept only if its app package has a launch intent, and it is disabled when
 * the product has no images. Each view model's click callback is bound to its own option before it
 * is returned.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser

import android.content.pm.PackageManager

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.share.ProductShareOption
import com.lorroza.android.inventory.legacy.product.share.ProductShareOption.COPY_LINK
import com.lorroza.android.inventory.legacy.product.share.ProductShareOption.INSTAGRAM_FEED
import com.lorroza.android.inventory.legacy.product.share.ProductShareOption.SYSTEM_CHOOSER
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject

class ProductShareOptionViewModelMapper @Inject constructor(
        private val packageManager: PackageManager,
        private val stringResolver: StringResolver
) {

    fun fromOptions(
            options: List<ProductShareOption>,
            numProductImages: Int,
            onClick: (ProductShareOption) -> Unit
    ): List<ProductShareOptionViewModel> = options.filter { isAvailableOnDevice(it) }
            .map { fromOption(it, numProductImages, onClick) }

    private fun fromOption(
            option: ProductShareOption,
            numProductImages: Int,
            onClick: (ProductShareOption) -> Unit
    ) =
            when (option) {
                INSTAGRAM_FEED ->
                    ProductShareOptionViewModel(
                            ShareIcon.INSTAGRAM,
                            stringResolver.getString(R.string.product_share_option_instagram_feed),
                            numProductImages >= 1
                    )

                COPY_LINK ->
                    ProductShareOptionViewModel(
                            ShareIcon.COPY_LINK,
                            stringResolver.getString(R.string.product_share_option_copy_link)
                    )

                SYSTEM_CHOOSER ->
                    ProductShareOptionViewModel(
                            ShareIcon.SYSTEM_CHOOSER,
                            stringResolver.getString(R.string.product_share_option_system_chooser)
                    )
            }.apply { this.onClick = { onClick(option) } }

    private fun isAvailableOnDevice(option: ProductShareOption): Boolean {
        when (option) {
            INSTAGRAM_FEED -> {
                val instagramPackageName =
                        stringResolver.getString(R.string.third_party_instagram_feed_package_name)

                // A null launch intent means no launchable app with that package is installed.
                return packageManager.getLaunchIntentForPackage(instagramPackageName) != null
            }

            else -> return true
        }
    }

}
