package com.lorroza.android.commerce.business

import com.lorroza.android.commerce.db.dao.Deleter
import java.io.IOException
import javax.inject.Inject

/**
 * Clears what commerce keeps for the signed-out account: push registration, cached orders,
 * discounts, customers and products, the account row and the commerce preferences.
 */
class CommerceLogoutHelper @Inject constructor(
    private val deleter: Deleter
) {

    @Throws(IOException::class)
    fun logout() {
        deleter.deleteAll()
    }
}
