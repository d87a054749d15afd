/*
 * Unwraps Retrofit responses, returning the body only for a successful status with a non-null
 * body.
 */
package com.lorroza.android.features.api.praetor

import com.lorroza.android.features.api.memberaccount.MemberAccountGuildsResponse
import retrofit2.Response

/**
 * A 2xx without a body, such as 204, also throws. For a 500 the message reads "Unexpected HTTP
 * failure (500)".
 */
internal fun Response<PraetorExperimentsResponse>.responseOrThrow() =
    (if (isSuccessful) this else null)?.body() ?: throw PraetorFeatureValueRetrievalException(
        code(),
        message()
    )

internal fun Response<MemberAccountGuildsResponse>.memberAccountGuildsResponseOrThrow() =
    (if (isSuccessful) this else null)?.body() ?: throw MemberAccountGuildsRetrievalException(
        code(),
        message()
    )
