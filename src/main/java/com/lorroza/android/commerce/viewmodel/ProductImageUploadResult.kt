/*
 * Pairs a processed local image Uri with the server's upload response for one image.
 */
package com.lorroza.android.commerce.viewmodel

import android.net.Uri
import com.lorroza.android.products.model.ProductImageResponse

internal data class ProductImageUploadResult(
        val localProcessedUri: Uri,
        val remoteImageResponse: ProductImageResponse
)
