/*
 * Holds the latest map from upload request to state, replayed to each new subscriber and initially
 * empty.
 */
package com.lorroza.android.commerce.product.upload

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ProductImageUploadBridge @Inject constructor() {

    val productImageUploadState: Subject<Map<ProductImageUploadRequest, ProductImageUploadState>> =
            BehaviorSubject.createDefault(mapOf())

}
