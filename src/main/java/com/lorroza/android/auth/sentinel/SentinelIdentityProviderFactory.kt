/*
 * Builds IdentityProvider values that differ by the API path their flow starts from. The three
 * social factories set only a path, while createForSquarespace also attaches a map of string flags
 * for the hosted sign-in page.
 */
package com.lorroza.android.auth.sentinel

/**
 * Provider for creating IdentityProvider instances.
 */
public object SentinelIdentityProviderFactory {
    public fun createForGoogle(): IdentityProvider = IdentityProvider(
        urlPath = "/api/1/login/oauth/third-party/google/initiate/standalone"
    )

    public fun createForFacebook(): IdentityProvider = IdentityProvider(
        urlPath = "/api/1/login/oauth/third-party/facebook/initiate/standalone"
    )

    public fun createForApple(): IdentityProvider = IdentityProvider(
        urlPath = "/api/1/login/oauth/third-party/apple/initiate/standalone"
    )

    /**
     * Each Boolean is sent as the string "true" or "false", and the account-creation flag fills
     * two keys. With defaults, mobileSocialEnabled is "true" and isCloseVisible is "false", and
     * force_login is always "true" whatever the arguments.
     */
    public fun createForSquarespace(
        isAccountCreationEnabled: Boolean = true,
        isSocialAuthEnabled: Boolean = true,
        isCloseButtonVisible: Boolean = false,
        confirmExistingLogin: Boolean = true
    ): IdentityProvider = IdentityProvider(
        urlPath = "/api/1/login/oauth/provider/authorize",
        customizations = mapOf(
            "mobileSocialEnabled" to isSocialAuthEnabled.toString(),
            "isCreateAccountViewActive" to isAccountCreationEnabled.toString(),
            "mobileSignupEnabled" to isAccountCreationEnabled.toString(),
            "isCloseVisible" to isCloseButtonVisible.toString(),
            "force_login" to true.toString(),
            "confirm_user" to confirmExistingLogin.toString()
        )
    )
}
