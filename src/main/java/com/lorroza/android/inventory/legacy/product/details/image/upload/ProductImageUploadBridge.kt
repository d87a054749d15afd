/*
 * Holds one activity-scoped BehaviorSubject of request-to-state maps, which both handlers push to.
 * A new subscriber receives the latest map at once, or an empty map before any push.
 */
package com.lorroza.android.inventory.legacy.product.details.image.upload

import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@ActivityScoped
class ProductImageUploadBridge @Inject constructor() {
    val productImageUploadState: Subject<Map<ProductImageUploadRequest, ProductImageUploadState>> =
            BehaviorSubject.createDefault(emptyMap<ProductImageUploadRequest, ProductImageUploadState>())
}
