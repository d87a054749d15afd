package com.lorroza.android.api.environments

/**
 * Supplies a client id (for example the OAuth client id) for each kind of environment.
 */
interface EnvironmentIdProvider {
    fun getProdClientId(): String
    fun getQAClientId(): String
    fun getStageClientId(): String
    fun getCustomClientId(): String
    fun getLocalClientId(): String
}
