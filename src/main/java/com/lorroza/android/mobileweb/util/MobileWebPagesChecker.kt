package com.lorroza.android.mobileweb.util

import com.lorroza.android.authstore.UserStore
import com.lorroza.android.featureflags.annotations.MobileWebPages70FeatureFlag
import com.lorroza.android.featureflags.annotations.MoreTabPagesFeatureFlag
import com.lorroza.android.squarespaceapi.model.SiteVersion
import javax.inject.Inject

/**
 * Centralized class for checking if a user is qualified for mobile web pages. For users on 7.0 or 7.1,
 * MobileWebPages are only shown if the corresponding feature flag is turned on.
 */
class MobileWebPagesChecker @Inject constructor(
  private val userStore: UserStore,
  @MobileWebPages70FeatureFlag private val mobileWebPages70Enabled: Boolean,
  @MoreTabPagesFeatureFlag private val moreTabPagesEnabled: Boolean
) {
  fun mobileWebPagesEnabled(): Boolean {
    val siteVersion = userStore.siteVersion
    // Each site version is gated by its own flag. Any other version returns false whatever the
    // flags are.
    return (siteVersion == SiteVersion.V7 && mobileWebPages70Enabled) ||
           (siteVersion == SiteVersion.V7_1 && moreTabPagesEnabled)
  }
}
