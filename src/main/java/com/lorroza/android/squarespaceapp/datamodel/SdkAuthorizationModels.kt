/*
 * Groups authorization value types; IterableAuth pairs its jwt and publicKey strings.
 */
package com.lorroza.android.squarespaceapp.datamodel

object SdkAuthorizationModels {
    data class IterableAuth(val jwt: String,
                            val publicKey: String)
}
