/*
 * Supplies feature segmentation from the current auth state: user is rebuilt from the account id
 * on each read, while other stays null.
 */
package com.lorroza.android.commerce.internal.features

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.features.segmentation.OtherFeatureSegment
import com.lorroza.android.features.segmentation.UserFeatureSegment

import javax.inject.Inject

class FeatureSegmentProvider @Inject constructor(val authStore: AuthStore) : FeatureSegment {
    /**
     * Never assigned in this class, so other is always null.
     */
    private var otherSegment: OtherFeatureSegment? = null

    override val other: OtherFeatureSegment?
        get() {
        return otherSegment
    }

    override val user: UserFeatureSegment?
        get() {
        // Read on every access, so the segment follows account changes; with no account id, user
        // is null.
        val accountId = authStore.currentAuthId.accountId
        return accountId?.let { UserFeatureSegment(it) }
    }
}
