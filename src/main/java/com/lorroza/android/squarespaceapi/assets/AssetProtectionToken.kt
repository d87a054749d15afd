package com.lorroza.android.squarespaceapi.assets

/**
 * Body of the asset authorization endpoint: the JWT sent as the Bearer credential for protected
 * image assets.
 */
internal data class AssetProtectionToken(val token: String?)
