package com.lorroza.android.statsig.impl

import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.statsig.androidsdk.StatsigUser
import javax.inject.Inject

/**
 * Builds the Statsig user from the signed-in member's account.
 */
class StatsigUserProvider @Inject constructor(
    private val userStore: UserStore,
    private val applicationInfo: ApplicationInfo
) {

    /**
     * Read from the user store on every access, so a sign-in or sign-out shows in the next user.
     * While signed out the user has no ID.
     */
    val user: StatsigUser
        get() = StatsigUser(userStore.accountId).apply {
            email = userStore.email
            appVersion = applicationInfo.versionName
        }
}
