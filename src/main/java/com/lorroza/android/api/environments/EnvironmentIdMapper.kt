package com.lorroza.android.api.environments

/**
 * Picks the client id of an [EnvironmentIdProvider] for an environment name ([Env.name]).
 */
object EnvironmentIdMapper {

    @JvmStatic
    fun getIdForEnvironmentName(environmentName: String?, environmentIdProvider: EnvironmentIdProvider): String =
        when {
            environmentName == Env.PRODUCTION.name -> environmentIdProvider.getProdClientId()
            environmentName == Env.STAGING.name -> environmentIdProvider.getStageClientId()
            environmentName == Env.DEVELOPMENT.name -> environmentIdProvider.getLocalClientId()
            // QA environments are named "QA 1" to "QA 17"
            environmentName?.startsWith(Env.QA.name) == true -> environmentIdProvider.getQAClientId()
            else -> environmentIdProvider.getCustomClientId()
        }
}
