package com.lorroza.android.inventory.legacy.product.share

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.common.util.Clipboard
import com.lorroza.android.inventory.legacy.common.util.navigation.Router
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject

/**
 * A wrapper for a product share action for a given product and [ProductShareOption].  Use
 * [Creator.createShareable] to build [ProductShareable] objects.
 */
class ProductShareable private constructor(
    private val shareAction: () -> Unit,
) {
    /**
     * Shares the product by running the share action.
     */
    fun share() {
        // The action was fixed by Creator. Any image caching already ran when this object was
        // created, not here.
        shareAction()
    }

    /**
     * Builds [ProductShareable] objects from [ProductShareOption], product information, and from
     * generic UI resources.
     */
    class Creator @Inject constructor(
        private val stringResolver: StringResolver,
        private val imageCacher: ProductShareImageCacher,
        private val clipboard: Clipboard,
        private val router: Router,
    ) {
        /**
         * Package and action names of an external app, both read from string resources.
         */
        private data class ThirdPartyNames(
            val packageName: String,
            val actionName: String,
        )

        companion object {
            private val LOG = Logger(Creator::class)
        }

        /**
         * Lazy, so the resources are resolved only on the first Instagram share and at most once
         * per Creator.
         */
        private val instagramFeedNames: ThirdPartyNames by lazy {
            ThirdPartyNames(
                packageName = stringResolver.getString(
                    R.string.third_party_instagram_feed_package_name
                ),
                actionName = stringResolver.getString(
                    R.string.third_party_instagram_feed_action_name
                ),
            )
        }

        /**
         * Creates a share action for the product.  The action can be run by calling
         * [ProductShareable.share].
         *
         * @param shareOption The app choice.  See [ProductShareOption].
         * @param productId The product ID.
         * @param imageUris The product image [Uri]s as strings.
         * @param text The text to share, if any.
         *
         * @return A [ProductShareable] instance, which can be shared by calling
         *    [ProductShareable.share].
         *
         * @throws IllegalArgumentException If [shareOption] can't be used with the given
         *    [imageUris] or [text].
         */
        fun createShareable(
            shareOption: ProductShareOption,
            productId: String,
            imageUris: List<String>,
            text: String? = null,
        ): ProductShareable = when (shareOption) {
            // The when is an expression over the enum, so a new ProductShareOption will not
            // compile until it is handled here.
            ProductShareOption.SYSTEM_CHOOSER ->
                shareToSystem(
                    productId = productId,
                    imageUris = imageUris,
                    text = text,
                )
            // Only text is used. productId and imageUris are ignored for this option.
            ProductShareOption.COPY_LINK ->
                copyText(
                    text = text,
                )
            // Text is dropped for this option, even when the caller passes it.
            ProductShareOption.INSTAGRAM_FEED ->
                shareToInstagramFeed(
                    productId = productId,
                    imageUris = imageUris,
                )
        }

        /**
         * Shares the product to the system chooser.
         *
         * If the product has no images or only one image, the images are cached and [text] is
         * passed along.
         *
         * Otherwise, the product will be shared using the composer interface, and [text] is
         * ignored.
         *
         * @param productId The product ID.
         * @param imageUris The list of remote [Uri] to the images, as strings.
         * @param text The text to share, if any.
         *
         * @return A [ProductShareable] instance, which can be shared by calling
         *    [ProductShareable.share].
         */
        private fun shareToSystem(
            productId: String,
            imageUris: List<String>,
            text: String?,
        ): ProductShareable {
            // An empty list is valid here, unlike for Instagram. It still goes through the cacher,
            // which then only clears its directory. Two or more images go to the composer, and
            // text is not used.
            return when (imageUris.size) {
                0, 1 ->
                    cacheAndShowChooser(
                        imageUris = imageUris,
                        text = text,
                    )
                else ->
                    showComposer(
                        productId = productId,
                        productShareOption = ProductShareOption.SYSTEM_CHOOSER,
                    )
            }
        }

        /**
         * Copies the text, if specified, to the clipboard.
         *
         * @param text The text to copy.
         *
         * @return A [ProductShareable] instance, which can be shared by calling
         *    [ProductShareable.share].
         *
         * @throws IllegalArgumentException If [text] is `null`.
         */
        private fun copyText(
            text: String?,
        ): ProductShareable {
            // Fails inside createShareable, before share() is ever called. An empty string passes
            // this check.
            require(text != null) {
                "Cannot copy link without text"
            }

            // The clipboard is written only when share() runs, not when the shareable is built.
            return ProductShareable(
                shareAction = {
                    clipboard.copyText(text)
                },
            )
        }

        /**
         * Shares a product to the Instagram Feed, either directly for a single image or through
         * the composer for more images.
         *
         * @param productId The product ID.
         * @param imageUris The list of remote [Uri] to the images, as strings.
         *
         * @return A [ProductShareable] instance, which can be shared by calling
         *    [ProductShareable.share].
         *
         * @throws IllegalArgumentException If [imageUris] is empty.
         */
        private fun shareToInstagramFeed(
            productId: String,
            imageUris: List<String>,
        ): ProductShareable = when (imageUris.size) {
            // Zero images are rejected here, while the system chooser path accepts them.
            0 -> throw IllegalArgumentException(
                "Must share to Instagram Feed with at least one image"
            )
            // Exactly one image is sent straight to the app named by instagramFeedNames, with no
            // composer step.
            1 ->
                cacheAndShowExternalApp(
                    thirdPartyNames = instagramFeedNames,
                    imageUris = imageUris,
                )
            else ->
                showComposer(
                    productId = productId,
                    productShareOption = ProductShareOption.INSTAGRAM_FEED,
                )
        }

        /**
         * Shows the product share composer.
         *
         * @param productId The product ID.
         * @param productShareOption The type of app to share to.
         *
         * @return A [ProductShareable] instance, which can be shared by calling
         *    [ProductShareable.share].
         */
        private fun showComposer(
            productId: String,
            productShareOption: ProductShareOption,
        ): ProductShareable = ProductShareable(
            shareAction = {
                router.showProductShareComposer(productId, productShareOption.name)
            },
        )

        /**
         * Caches the images locally for the system chooser.
         *
         * @param imageUris The list of remote [Uri] to the images, as strings.
         * @param text The text to share, if any.
         *
         * @return A [ProductShareable] instance, which can be shared by calling
         *    [ProductShareable.share].
         */
        private fun cacheAndShowChooser(
            imageUris: List<String>,
            text: String? = null,
        ): ProductShareable {
            // Caching runs synchronously while the shareable is created, so createShareable blocks
            // on downloads and must be called off the main thread.
            val imageContentUris = imageCacher.cacheImages(imageUris = imageUris)

            return ProductShareable(
                shareAction = {
                    router.showSystemShareChooser(
                        title = stringResolver.getString(R.string.product_share_title),
                        imageContent = imageContentUris,
                        textContent = text,
                    )
                },
            )
        }

        /**
         * Caches the images locally for sharing to a third-party app.
         *
         * @param thirdPartyNames The third-party app's names.
         * @param imageUris The list of remote [Uri] to the images, as strings.
         * @param text The text to share, if any.
         *
         * @return A [ProductShareable] instance, which can be shared by calling
         *    [ProductShareable.share].
         */
        private fun cacheAndShowExternalApp(
            thirdPartyNames: ThirdPartyNames,
            imageUris: List<String>,
            text: String? = null,
        ): ProductShareable {
            // As in cacheAndShowChooser, downloads and caching happen at creation time, before
            // share() is called.
            val imageContentUris = imageCacher.cacheImages(imageUris = imageUris)

            return ProductShareable(
                shareAction = {
                    router.showExternalApp(
                        packageName = thirdPartyNames.packageName,
                        actionName = thirdPartyNames.actionName,
                        imageContent = imageContentUris,
                        textContent = text,
                    )
                },
            )
        }
    }
}
