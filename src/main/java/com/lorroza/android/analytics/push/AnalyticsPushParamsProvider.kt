/*
 * Supplies push-messaging registration values. The Firebase instance id and token are read from
 * FirebaseInstanceId on every call. The application type and version are held in fields fixed when
 * the provider is built.
 */
package com.lorroza.android.analytics.push

import com.google.firebase.iid.FirebaseInstanceId
import com.lorroza.android.pushmessaging.PushParamsProvider
import javax.inject.Inject

private const val APPLICATION_TYPE = "squarespaceapp"

class AnalyticsPushParamsProvider @Inject constructor() : PushParamsProvider {

    private val applicationType = APPLICATION_TYPE
    private val applicationVersion = APPLICATION_VERSION_NAME

    override fun getId(): String {
        // The id is queried from the FirebaseInstanceId singleton on every call and is not cached
        // here.
        return FirebaseInstanceId.getInstance().id
    }

    @Deprecated("This way of accessing the token is a blocking call. Firebase now offers an async api that should" +
            " be used.")
    override fun getToken(): String? {
        // This can return null when Firebase has not produced a token yet.
        return FirebaseInstanceId.getInstance().token
    }

    override fun getApplicationType(): String {
        return applicationType
    }

    override fun getApplicationVersion(): String {
        return applicationVersion
    }
}
