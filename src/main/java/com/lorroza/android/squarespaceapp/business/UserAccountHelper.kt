package com.lorroza.android.squarespaceapp.business

import com.lorroza.android.authstore.UserSessionStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapp.marketing.IterableManager
import com.lorroza.android.squarespaceapp.util.InstallDateProvider
import com.lorroza.android.statsig.StatsigService
import io.reactivex.Completable
import javax.inject.Inject

class UserAccountHelper @Inject constructor(
    private val userStore: UserStore,
    private val userSessionStore: UserSessionStore,
    private val installDateProvider: InstallDateProvider,
    private val iterableManager: IterableManager,
    private val statsigService: StatsigService
) {
    /**
     * When the account is updated, update the member account information in the user session store and user store.
     *
     * In addition, register with the Iterable SDK.
     */
    fun onAccountUpdated(memberAccount: MemberAccount): Completable = Completable.fromAction {
        // Nothing runs until subscription, and each subscription repeats every step. If any step
        // throws, the remaining steps are skipped and the Completable errors.
        userSessionStore.updateMemberAccount(memberAccount)
        userStore.setAccountData(memberAccount)
        // The install date is rewritten on every account update, not only the first.
        userStore.installDate = installDateProvider.installDate
        // Init after updating user store
        iterableManager.register()
    }

    /**
     * The stores are cleared before unregistering, so a throw while clearing leaves the Iterable
     * registration in place.
     */
    fun onAccountCleared(): Completable = Completable.fromAction {
        userSessionStore.clearMemberAccount()
        userStore.clearAccountData()
        iterableManager.unregister()
    }
}
