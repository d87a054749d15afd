/*
 * Holds fixed tracking metadata strings plus three lambdas that yield installation, session and
 * member account ids each time they are invoked.
 */
package com.lorroza.android.tracker2.model

data class TrackingEnvironmentInfo(
    val eventSource: String,
    val sourceEnvironment: String,
    val endUserAgent: String,
    val deviceCategory: String,
    val appVersion: String,
    val appBuildVersion: String,
    val provideInstallationId: () -> String,
    val provideSessionId: (() -> String),
    val ownerTeam: String,
    val provideMemberAccountId: (() -> String),
)
