/*
 * Feature API client that wraps two blocking HTTP clients in RxJava Singles. Each call is deferred
 * until subscription. The raw Retrofit response is then unwrapped by the extensions in
 * PraetorFeatureApiClientKt, so a non-success status or a missing body reaches the subscriber as
 * an error instead of a value. The Builder creates both underlying clients from one ApiClient, and
 * withSquarespaceClient must run before build.
 */
package com.lorroza.android.features.api.praetor

import com.lorroza.android.features.api.FeatureApiClient
import com.lorroza.android.features.api.memberaccount.MemberAccountApiClient
import com.lorroza.android.features.api.memberaccount.MemberAccountGuildsResponse
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.squarespaceapi.ApiClient
import io.reactivex.Single

class PraetorFeatureApiClient internal constructor(
    private val praetorApiClient: PraetorApiClient,
    private val memberAccountApiClient: MemberAccountApiClient
) : FeatureApiClient {

    override fun getAllFeatureValues(
        segment: FeatureSegment,
        isCircleUser: Boolean
    ): Single<PraetorExperimentsResponse> {
        val body = segment.toPraetorExperimentsBody(isCircleUser)
        // fromCallable delays the network call until subscription and turns thrown exceptions into
        // onError.
        return Single.fromCallable { praetorApiClient.getExperiments(body) }
            .map { it.responseOrThrow() }
    }

    override fun getMemberAccountGuilds(): Single<MemberAccountGuildsResponse> =
        Single.fromCallable { memberAccountApiClient.getMemberAccountGuilds() }
            .map { it.memberAccountGuildsResponseOrThrow() }

    class Builder {
        private var praetorApiClient: PraetorApiClient? = null
        private var memberAccountApiClient: MemberAccountApiClient? = null

        /**
         * Both clients share the same ApiClient instance.
         */
        fun withSquarespaceClient(client: ApiClient) = apply {
            praetorApiClient = PraetorApiClient(client)
            memberAccountApiClient = MemberAccountApiClient(client)
        }

        /**
         * checkNotNull throws IllegalStateException if withSquarespaceClient was never called.
         */
        fun build() = PraetorFeatureApiClient(
            praetorApiClient = checkNotNull(praetorApiClient),
            memberAccountApiClient = checkNotNull(memberAccountApiClient))
    }
}
