/*
 * Outcome of the welcome flow: a code with an optional account and site URL, both null by default.
 */
package com.lorroza.android.onboarding.viewmodels

import com.lorroza.android.squarespaceapi.model.MemberAccount

data class WelcomeResult(
        val resultCode: Code,
        val memberAccount: MemberAccount? = null,
        val siteUrl: String? = null
) {
    enum class Code { SUCCESS, CANCELED }
}
