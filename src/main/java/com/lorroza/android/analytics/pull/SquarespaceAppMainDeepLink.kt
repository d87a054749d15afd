package com.lorroza.android.analytics.pull

import com.lorroza.android.deeplink.DeepLink

/**
 * Deep link payload that routes to the app's "main" entry point.
 */
internal class SquarespaceAppMainDeepLink: DeepLink.Payload("main")
