/*
 * Saves the signed-in member's account to the local database and to the auth store.
 */
package com.lorroza.android.commerce.business.user

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.business.CommerceConverter
import com.lorroza.android.commerce.db.dao.AccountDao
import com.lorroza.android.squarespaceapi.model.MemberAccount
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
    private val accountDao: AccountDao,
    private val authStore: AuthStore
) {

    fun saveUserAccount(memberAccount: MemberAccount): Completable {
        // Nothing is written until the Completable is subscribed, and anything thrown surfaces as
        // onError.
        return Completable.fromCallable { saveUserAccountInternal(memberAccount) }
    }

    private fun saveUserAccountInternal(memberAccount: MemberAccount) {
        val user = CommerceConverter.toAccount(memberAccount)
        // Clearing first leaves a single account row. If the insert throws, the auth store keeps
        // its previous account.
        accountDao.apply {
            deleteAll()
            insert(user)
        }
        authStore.account = memberAccount
    }
}
