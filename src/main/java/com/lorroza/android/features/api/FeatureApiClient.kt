/*
 * Contract for fetching remote feature data as Singles: all feature values for a segment,
 * optionally for a circle user, and the member account's guilds.
 */
package com.lorroza.android.features.api

import com.lorroza.android.features.api.memberaccount.MemberAccountGuildsResponse
import com.lorroza.android.features.api.praetor.PraetorExperimentsResponse
import com.lorroza.android.features.segmentation.FeatureSegment
import io.reactivex.Single

interface FeatureApiClient {
    fun getAllFeatureValues(
        segment: FeatureSegment,
        isCircleUser: Boolean = false
    ): Single<PraetorExperimentsResponse>

    fun getMemberAccountGuilds(): Single<MemberAccountGuildsResponse>
}
