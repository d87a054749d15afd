/*
 * Turns navigation requests into Intents started from the injected host Activity. Each show method
 * builds an Intent through the target screen's factory and hands it to transitionIn with an
 * animation type. The methods that take a requestCode forward it to transitionIn. Sharing and
 * external-app launches go to IntentUtils with the same host. The class implements RouteResolver
 * and holds no state beyond the host.
 */
package com.lorroza.android.inventory.legacy.common.util.navigation

import android.app.Activity

import com.lorroza.android.commerce.ui.util.IntentUtils
import com.lorroza.android.core.util.TransitionType.FADE_IN_FADE_OUT
import com.lorroza.android.core.util.TransitionType.NONE
import com.lorroza.android.core.util.TransitionType.SLIDE_IN_SLIDE_OUT
import com.lorroza.android.core.util.TransitionUtils.transitionIn
import com.lorroza.android.files.mime.MimeType
import com.lorroza.android.files.picker.PickerActivity
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsAction
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.inventory.legacy.product.details.description.ProductDescriptionActivity
import com.lorroza.android.inventory.legacy.product.details.variant.VariantDetailsActivity
import com.lorroza.android.inventory.legacy.product.share.composer.ui.ProductShareComposerActivity
import com.lorroza.android.mvvm.routing.RouteResolver
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants

import javax.inject.Inject

class Router
@Inject constructor(
    private val host: Activity
) : RouteResolver {

    /**
     * Close the host Activity
     */
    fun close(): Unit = host.finish()

    /**
     * Open [ProductDetailsActivity]
     */
    @JvmOverloads
    fun showProductDetails(productId: String, variantSku: String? = null) {
        // variantSku stays null when the caller omits it, and @JvmOverloads also gives Java
        // callers the one-argument form.
        val viewProductAction = ProductDetailsAction.ViewProduct(
            productId = productId,
            variantSku = variantSku
        )
        // The ids reach the details screen wrapped in the ViewProduct action rather than as
        // separate arguments.
        val intent = ProductDetailsActivity.createIntent(host, viewProductAction)
        // No request code is passed here, unlike the description and variant screens, so this call
        // does not ask for a result.
        transitionIn(
            from = host,
            intent = intent,
            transitionType = SLIDE_IN_SLIDE_OUT
        )
    }

    /**
     * Open [ProductDescriptionActivity]
     */
    fun showProductDescription(description: String, requestCode: Int) {
        val intent = ProductDescriptionActivity.createIntent(host, description)
        // This screen fades in rather than slides, and requestCode is forwarded so the caller can
        // match the result to this call.
        transitionIn(host, intent, FADE_IN_FADE_OUT, requestCode)
    }

    /**
     * Open [VariantDetailsActivity]
     */
    fun showVariantDetails(
        variant: ProductVariant,
        owningProduct: ProductWithVariants,
        requestCode: Int
    ) {
        val intent = VariantDetailsActivity.createIntent(
            context = host,
            variant = variant,
            owningProduct = owningProduct
        )
        // Uses the same fade transition and request code handling as the description screen.
        transitionIn(host, intent, FADE_IN_FADE_OUT, requestCode)
    }

    /**
     * Open [ProductShareComposerActivity]
     */
    fun showProductShareComposer(
        productId: String,
        optionName: String
    ) {
        val intent = ProductShareComposerActivity.createIntent(
            context = host,
            productId = productId,
            optionName = optionName
        )
        // Slides in like product details, with no request code.
        transitionIn(host, intent, SLIDE_IN_SLIDE_OUT)
    }

    /**
     * Open the system share chooser with the images (content [Uri]s as strings) and text
     */
    fun showSystemShareChooser(title: String, imageContent: List<String>, textContent: String?) {
        // The host serves as the context for the chooser, and a null textContent is passed through
        // unchanged.
        IntentUtils.showSystemShareChooser(host, title, imageContent, textContent)
    }

    /**
     * Open the external app named by [packageName] and [actionName] with the images and text
     */
    fun showExternalApp(packageName: String, actionName: String, imageContent: List<String>, textContent: String?) {
        IntentUtils.showExternalApp(host, packageName, actionName, imageContent, textContent)
    }

    /**
     * Open PickerActivity
     */
    fun showImagePicker(requestCode: Int) {
        // Restricts the picker to MimeType.IMAGE, and the boolean argument is passed to
        // PickerActivity.newIntent as given.
        val intent = PickerActivity.newIntent(host, MimeType.IMAGE, true)
        // Uses TransitionType.NONE, and the requestCode goes along with it.
        transitionIn(host, intent, NONE, requestCode)
    }
}
