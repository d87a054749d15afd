/*
 * Supplies the segment data for feature queries. The user segment is the account id, and the other
 * segment holds app and user attributes.
 */
package com.lorroza.android.squarespaceapp.internal.features

import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.features.segmentation.OtherFeatureSegment
import com.lorroza.android.features.segmentation.UserFeatureSegment
import javax.inject.Inject

/**
 *  Returns [FeatureSegment] for any queried features.
 */
class FeatureSegmentProvider @Inject constructor(
    private val userStore: UserStore,
    applicationInfo: ApplicationInfo
) : FeatureSegment {

    /**
     * This map is built once, on first read, so its email and install date stay as they were at
     * that moment.
     */
    private val defaultParams: Map<String, String> by lazy {
        mapOf(
                "email" to userStore.email.toString(),
                "appVersion" to applicationInfo.versionName,
                "platform" to "android",
                "build" to applicationInfo.versionCode.toString(),
                "app" to "${applicationInfo.appLabel}App",
                "installDate" to userStore.installDate.toString()
        )
    }

    /**
     * Read anew on each access, and null when the store has no account id.
     */
    override val user: UserFeatureSegment?
        get() = userStore.accountId?.let { UserFeatureSegment(it) }

    override val other: OtherFeatureSegment get() {
        // Adding to this read-only map makes a new map each time, so defaultParams itself never
        // changes.
        var ff = defaultParams
        // Each optional entry is added only when its value is positive. For example, websiteCount
        // 3 adds "websiteCount" → "3", while 0 leaves the key out.
        if (userStore.websiteCount > 0) {
            ff += mapOf("websiteCount" to userStore.websiteCount.toString())
        }
        if (userStore.accountCreationDate > 0) {
            ff += mapOf("accountCreationDate" to userStore.accountCreationDate.toString())
        }

        return OtherFeatureSegment(ff.toMap())
    }
}
