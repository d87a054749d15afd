/*
 * Fixes the tracker metadata key to member_account_id; implementers supply only the value.
 */
package com.lorroza.android.tracker

interface MemberAccountIdProvider : TrackerMetaDataProvider {
    override val metaDataKey: String
        get() = "member_account_id"
}
